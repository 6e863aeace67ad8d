/*
 * Loads one template feed ad from the ad SDK into a caller-supplied FrameLayout and shows it
 * there, through one shared instance. show() checks a gate, keeps the per-show callback, bounds
 * the requested size and starts an asynchronous load. The load listener takes the first ad and
 * binds click, show, render, dislike and (for download ads) download listeners before rendering
 * it. A successful render puts the view in the container and reports a show record. On gate, load
 * or render failure, the per-show callback is told NATIVEGDT, or a pending reward callback on
 * RXmanager is settled when ConstantData.ISERRORCALLBACK is on.
 */
package com.ls.rxgame.csj;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.csj.dialog.DislikeDialog;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.DialogInsertDoubleFullNativeManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RewardManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.List;

public class CsjNativeExpress {

    /**
     * Single shared instance, created on the first getInstance call; every show reuses its fields,
     * so a second show before the first finishes replaces the first's state.
     */
    private static CsjNativeExpress instance;
    /**
     * Ad from the latest load; listeners are bound to it, it is rendered, and onDestroy releases
     * it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render so that onRenderFail can log how many milliseconds rendering took.
     */
    private long startTime = 0;
    /**
     * Never reset, so only the first download-active event in this instance's lifetime is logged,
     * even across later ads.
     */
    private boolean mHasShowDownloadActive = false;
    private TTAdNative mTTAdNative;
    /**
     * Container set by each load; the listeners clear it and add the rendered view into it, and
     * close checks it for null.
     */
    private FrameLayout mExpressContainer;
    /**
     * Created fresh by show and filled in by onRenderSuccess before it is passed to PrintAdInfo.
     */
    AdReordModel adReordModel;
    /**
     * Per-show fallback callback; each failure path calls it once and then sets it to null, so it
     * fires at most once per store. A null argument to show leaves an earlier unused callback in
     * place.
     */
    rXGameCallBack.rxNativeCallback callback;
    /**
     * Slot id read at load time and reported as the slot id of the show record.
     */
    String ccAndroidNativeID;

    public static CsjNativeExpress getInstance() {
        if (instance == null) {
            instance = new CsjNativeExpress();
        }
        return instance;
    }

    public void show(FrameLayout framelayout, float ExpressViewWidth, float ExpressViewHeight, rXGameCallBack.rxNativeCallback rxNativeCallback) {
        // When the gate says the ad must not show, no load starts: with ISERRORCALLBACK on, a
        // pending reward callback is answered with getProps(..., 0, true) and cleared.
        if (ManagerUtil.checkCsjNativeIsNotShow()) {
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            callbackNativeClose(false);
            return;
        }
        if (rxNativeCallback != null) {
            callback = rxNativeCallback;
        }
        // Sizes of 30 dp or less fall back to 400; for example 320 x 25 becomes 320 x 400, and
        // exactly 30 also becomes 400 because the test is strict.
        float w = ExpressViewWidth > 30 ? ExpressViewWidth : 400;
        float h = ExpressViewHeight > 30 ? ExpressViewHeight : 400;
        // A new record for each show, so a render from this load does not reuse fields set for the
        // previous one.
        adReordModel = new AdReordModel();
        loadExpressAd(framelayout, w, h);
    }

    /**
     * Only a click-type close (isClick true) runs RXmanager.rxNativeCloseCallback, once, and then
     * clears it; with false the method has no effect, so the failure paths that pass false fire no
     * close callback.
     */
    private void callbackNativeClose(boolean isClick) {
        if (isClick) {
            if (RXmanager.rxNativeCloseCallback != null) {
                RXmanager.rxNativeCloseCallback.callback();
                RXmanager.rxNativeCloseCallback = null;
            }
        }
    }

    /**
     * 加载模板信息流广告
     */
    private void loadExpressAd(FrameLayout mExpressContainer, float ExpressViewWidth, float ExpressViewHeight) {
        // Kept in a field because the interaction and dislike listeners run later and need the
        // same container.
        this.mExpressContainer = mExpressContainer;
        // A new TTAdNative is made from RXmanager.activity on each load, and the permission
        // request uses the same activity.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(RXmanager.activity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(RXmanager.activity);
        //创建广告请求参数AdSlot
        mExpressContainer.removeAllViews();
        // Stored for the show record; the AdSlot below reads the same getter again for its code
        // id.
        ccAndroidNativeID = RXmanager.newInstance().advertiseModel.getCcAndroidNativeID();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(RXmanager.newInstance().advertiseModel.getCcAndroidNativeID())
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(ExpressViewWidth, ExpressViewHeight) //期望模板广告view的size,单位dp
                .build();
        //请求广告，调用feed信息流广告异步请求接口加载广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The container is emptied, then the per-show callback (if any) is told NATIVEGDT
                // and cleared; the reward callback is settled separately, so both can run for one
                // error.
                MyLog.d(CsjNativeExpress.class.getName(), "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
                if (callback != null) {
                    callback.callback(ConstantData.NATIVEGDT);
                    callback = null;
                } else {
                    callbackNativeClose(false);
                }
                if (ConstantData.ISERRORCALLBACK) {
                    if (RXmanager.newInstance().callback != null) {
                        RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                        RewardManager.reWardToinsertIsCall = false;
                        RXmanager.newInstance().callback = null;
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Stays false when no activity is set; the dialog below is shown before the result
                // is checked, so it also appears for an empty list.
                boolean isPortrait = false;
                if (RXmanager.activity != null) {
                    isPortrait = Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());
                }
                DialogInsertDoubleFullNativeManager.getInstance().showNavtiveDialog(isPortrait);
                // An empty result is answered as a load error.
                if (ads == null || ads.size() == 0) {
                    onError(0, "no ad");
                    return;
                }
                // Only the first ad is used, matching the count of 1 that was requested.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // Rendering finishes asynchronously through onRenderSuccess or onRenderFail of the
                // listener bound above.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MyLog.d(CsjNativeExpress.class.getName(), "广告被点击 ");
                // A click empties the container and fires the close callback, because isClick is
                // true.
                mExpressContainer.removeAllViews();
                callbackNativeClose(true);
            }

            @Override
            public void onAdShow(View view, int type) {
                // Times are kept in whole seconds, so 12,345 ms gives 12.
                ConstantData.ISAUDIOINSERT = false;
                ConstantData.showTime = System.currentTimeMillis() / 1000;
                ConstantData.showDialogNavTime = System.currentTimeMillis() / 1000;
                MyLog.d(CsjNativeExpress.class.getName(), "广告展示 ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the time elapsed since render started; the callbackNativeClose(false) below
                // fires nothing.
                MyLog.d(CsjNativeExpress.class.getName(), "render fail:" + (System.currentTimeMillis() - startTime));
                callbackNativeClose(false);
                // The per-show callback switches to GDT; without one, the pending reward callback
                // is settled.
                if (callback != null) {
                    callback.callback(ConstantData.NATIVEGDT);
                    callback = null;
                } else if (ConstantData.ISERRORCALLBACK && RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MyLog.d(CsjNativeExpress.class.getName(), "渲染成功 ");
                // Clearing first keeps exactly one ad view in the container, even if an earlier
                // view is still there.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                // The guard only skips reporting; the view has already been added by this point.
                if (adReordModel == null) {
                    return;
                }
                // The record always reports ecpm "0", type "feed", SDK name "pangle" and the slot
                // id captured at load.
                adReordModel.setEcpm("0");
                adReordModel.setRitType("feed");
                adReordModel.setSdkname("pangle");
                adReordModel.setSoltId(ccAndroidNativeID);
                PrintAdInfo.getInstance().updateAdRecord(adReordModel);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告绑定下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Download callbacks only log; the only shared state they change is
        // mHasShowDownloadActive.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLog.d(CsjNativeExpress.class.getName(), "点击开始下载 ");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLog.d(CsjNativeExpress.class.getName(), "下载中，点击暂停 ");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d(CsjNativeExpress.class.getName(), "下载暂停，点击继续 ");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d(CsjNativeExpress.class.getName(), "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLog.d(CsjNativeExpress.class.getName(), "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLog.d(CsjNativeExpress.class.getName(), "点击安装");
            }
        });
    }

    /**
     * bindAdListener passes false, so the default SDK dislike callback is what gets installed; the
     * custom dialog branch binds nothing unless there is a non-empty filter-word list.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(RXmanager.activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    MyLog.d(CsjNativeExpress.class.getName(), "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(RXmanager.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyLog.d(CsjNativeExpress.class.getName(), "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // A forced removal by the SDK is only logged; the container was already cleared
                // above.
                if (enforce) {
                    MyLog.d(CsjNativeExpress.class.getName(), "NativeExpressActivity 模版信息流 sdk强制移除View  ");
                }
            }

            @Override
            public void onCancel() {
                MyLog.d(CsjNativeExpress.class.getName(), "点击取消");
                // Cancelling the dislike menu fires the close callback, while choosing a reason
                // only clears the container.
                callbackNativeClose(true);
            }

            @Override
            public void onShow() {

            }
        });
    }

    // 关闭广告
    public void close() {
        // Removes a view that is still present, and destroys the ad either way.
        if (mExpressContainer != null) {
            if (mExpressContainer.getChildCount() > 0) {
                mExpressContainer.removeAllViews();
            }
            // onDestroy runs only after a load has set the container, so close before any show
            // does nothing.
            onDestroy();
        }

    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Releases the ad from the latest load; the field still holds the reference afterwards.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
