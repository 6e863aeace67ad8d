package com.ls.rxgame.manager;

import android.app.Activity;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.BannerExpress;
import com.ls.rxgame.gdt.UnifiedBannerActivity;
import com.ls.rxgame.kuaishou.KsBannerManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.topon.ToponManager;
import com.ls.rxgame.topon.TopOnBannerManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

/**
 * Shows the banner, first through TopOn when configured, otherwise through a chain of in-house
 * networks: the one named by showType, then the other of CSJ and GDT, then KS. Each banner class
 * sets showType to the other network, so CSJ and GDT take turns.
 */
public class BannerManager {
    private static BannerManager instance;
    /**
     * Kept across calls; show(false) reuses whatever it holds, and only null or show(true) asks
     * ManagerUtil again.
     */
    public String showType;

    /**
     * Returns the same lazily created instance on every call, despite the name.
     */
    public static BannerManager newInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    /**
     * @param isChangeType true 重新按广告类型选择首个平台 false 沿用轮换的平台
     */
    public void show(boolean isChangeType) {
        Activity activity = RXmanager.activity;
        if (activity == null) return;
        // The game turned the banner off ("0"), so any banner on screen goes too.
        if (!ConstantData.isShowBanner) {
            close();
            return;
        }
        // Returns without closing, so a banner already on screen stays when these checks fail.
        if (!ManagerUtil.isShowBanner() || Util.isProvienceNotshow()) return;
        if (showType == null || isChangeType) {
            showType = ManagerUtil.checkAdBannerType();
        }
        MyLog.d(BannerManager.class.getName(), "show----showType----" + showType);
        // Whole seconds, not milliseconds: 1700000123456 ms is stored as 1700000123.
        ConstantData.showBannerTime = System.currentTimeMillis() / 1000;
        // Any showType other than the GDT constant starts the chain with CSJ.
        final char[] order = ConstantData.SHOEBANNERGDT.equals(showType)
                ? new char[]{AdType.gdtAd, AdType.csjAd, AdType.ksAd}
                : new char[]{AdType.csjAd, AdType.gdtAd, AdType.ksAd};
        // The old banner, TopOn's included, is closed before the next one is requested.
        close();
        if (ManagerUtil.checkIsTopOn()) {
            ToponManager.getInstance().showBanner(activity, new rXGameCallBack.topOnBanner() {
                @Override
                public void callback(boolean isFail) {
                    // A TopOn failure starts the in-house chain at its first network.
                    if (isFail) showRxBanner(activity, order, 0);
                }
            });
        } else {
            showRxBanner(activity, order, 0);
        }
    }

    /**
     * Tries the network at index of the order that show() worked out; a callback of true moves on
     * to the next one.
     */
    private void showRxBanner(final Activity activity, final char[] order, final int index) {
        // Past the last network the chain stops with no banner shown.
        if (index >= order.length) return;
        rXGameCallBack.rxBannerResultCallback next = new rXGameCallBack.rxBannerResultCallback() {
            @Override
            public void callback(boolean isFail) {
                // A callback of false ends the chain here.
                if (isFail) showRxBanner(activity, order, index + 1);
            }
        };
        if (order[index] == AdType.csjAd) {
            // 1 for portrait, 2 for landscape.
            BannerExpress.getInstance().adShow(Util.isScreenOriatationPortrait(activity) ? 1 : 2, next);
        } else if (order[index] == AdType.gdtAd) {
            UnifiedBannerActivity.getInstance().initBanner(next);
        } else {
            // Anything that is neither CSJ nor GDT goes to KS.
            KsBannerManager.getInstance().Show(activity, next);
        }
    }

    /**
     * Closes every network's banner, whichever one is showing.
     */
    public void close() {
        BannerExpress.getInstance().close();
        UnifiedBannerActivity.close();
        KsBannerManager.getInstance().close();
        TopOnBannerManager.getInstance().close();
    }
}
