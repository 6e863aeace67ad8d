/*
 * Loads and shows a plain interstitial ad through the com.qq.e SDK, keeping all state in static
 * fields that the static entry point and any created instance share. initInsertFullScreen stores
 * the finish callback, applies three gates, and after 500 ms loads on the UI thread through
 * getIAD. The single static listener insertCallback then shows the ad from onRenderSuccess via
 * showFullScreenVideoAD. The callback gets true when nothing is shown and false once the ad is
 * closed, and it is nulled after its first use.
 */
package com.ls.rxgame.gdt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.InsertManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Timer;
import java.util.TimerTask;

public class UnifiedInterstitialFullScreen {
    private static UnifiedInterstitialAD iad;
    static ViewGroup insertContainer;
    /**
     * When set, the gdt_i and province gates in initInsertFullScreen are skipped, so loading goes
     * ahead anyway.
     */
    static rXGameCallBack.rxRewardCallback rxRewardCallback;
    /**
     * Only logged, on load failure.
     */
    static rXGameCallBack.rxInsertCallback rxInsertCallback;
    private static Activity activity;

    private static UnifiedInterstitialFullScreen instance;
    /**
     * Static one-shot callback for the current request; a new request replaces it, and every path
     * that calls it also clears it.
     */
    private static rXGameCallBack.rxInsertFinishCallback callback;
    static String posId;
    /**
     * Created in showFullScreenVideoAD, so there is one record per show attempt; click marks land
     * on it and onADClosed sends it.
     */
    public static AdReordModel adReordModel;
    public static UnifiedInterstitialFullScreen getInstance() {
        if (instance == null) {
            instance = new UnifiedInterstitialFullScreen();
        }
        return instance;
    }
    public static void initInsertFullScreen(final Activity act, rXGameCallBack.rxInsertFinishCallback callback) {
        UnifiedInterstitialFullScreen.callback=callback;

        if (activity != null) {
            activity = act;
        }
        // The develop-area check below has no such exception and stops the load even when a reward
        // callback is set.
        if (RXmanager.newInstance().advertiseModel.getGdt_i().equals("0")&&rxRewardCallback==null){
            if (UnifiedInterstitialFullScreen.callback != null) {//插屏回调
                callback.callback(true);
                UnifiedInterstitialFullScreen.callback = null;
            }
            return;
        }
         if (Util.isDevelopArea()) {
            if (UnifiedInterstitialFullScreen.callback != null) {//插屏回调
                callback.callback(true);
                UnifiedInterstitialFullScreen.callback = null;
            }
            return;
        }
        if (Util.isProvienceNotshow()&&rxRewardCallback==null) {
            if (UnifiedInterstitialFullScreen.callback != null) {//插屏回调
                callback.callback(true);
                UnifiedInterstitialFullScreen.callback = null;
            }
            return;
        }

        if (insertContainer == null) {
            insertContainer = new LinearLayout(RXmanager.activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            RXmanager.activity.addContentView(insertContainer, params);
        }
        // The load runs once, 500 ms later, on the UI thread, and the timer's thread then ends.
        // Showing is triggered from onRenderSuccess, not here.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                RXmanager.activity . runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // iad is assigned first because setVideoOption reads the static field.
                        iad = getIAD();
                        setVideoOption();
                        iad.loadAD();

                    }
                });
                timer.cancel();
            }
        }, 500);
    }

    public static void setVideoOption() {
        VideoOption option =
                new VideoOption.Builder()
                        .setAutoPlayMuted(false) // 设置自动播放是否静音
                        .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) // 设置自动播放策略
                        .setDetailPageMuted(true) // 设置退出详情页时的静音状态
                        .build();
        iad.setVideoOption(option);
    }
    /**
     * Reuses the ad object while the configured insert slot id matches posId. When it differs, for
     * example posId "A" and config "B", the old object is closed and destroyed before a new one is
     * built for "B", so only one ad object is kept. The configured id must be non-null.
     */
    private static UnifiedInterstitialAD getIAD() {
        String insertId = RXmanager.newInstance().advertiseModel.getGinsertID();
        // 广告位变化时销毁旧广告并重新创建
        boolean idChanged = !insertId.equals(posId);
        posId = insertId;
        if(iad== null||idChanged) {
            if(iad!=null) {
                iad.close();
                iad.destroy();
                iad = null;
            }

            iad = new UnifiedInterstitialAD(RXmanager.activity, posId, insertCallback);

        }
        return iad;
    }
    /**
     * One static listener serves every ad object that getIAD builds, so all events update the same
     * static callback, record and flags.
     */
    static   UnifiedInterstitialADListener insertCallback=new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onADReceive--");
        }
        @Override
        public void onVideoCached() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onVideoCached--");
        }
        // Load failure clears the shown flag and reports true; no record is sent here.
        @Override
        public void onNoAD(AdError error) {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onNoAD--"+error.getErrorMsg());
            MyLog.d("GDT UnifiedInterstitialFullScreen---rxRewardCallback"+rxRewardCallback);
            MyLog.d("GDT UnifiedInterstitialFullScreen---rxInsertCallback"+rxInsertCallback);
            InsertManager.isShow = false;
            if (callback != null) {//插屏回调
                callback.callback(true);
                callback = null;
            }
        }
        @Override
        public void onADOpened() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onADOpened--");
            if (ConstantData.isFrist) {
                ConstantData.isFrist = false;
            }
            Util.ymstart();


        }
        @Override
        public void onADExposure() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onADExposure--");
        }
        @Override
        public void onADClicked() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onADClicked--");
            if (adReordModel==null)return;
            adReordModel.setIsClick(1);
        }
        @Override
        public void onADLeftApplication() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onADLeftApplication--");
        }
        // Clears both show-status flags and ends page timing. The banner call then runs and the
        // caller hears false. Last, the record, if any, is sent with ecpm "0", type
        // "interstitialFull" and slot posId.
        @Override
        public void onADClosed() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onADClosed--");
            InsertManager.isShow = false;
            ConstantData.InsertShowStatus=false;
            if (ConstantData.isYmAutoCount) {
                YmManager.newInstance().onPageEnd("gdtinsert");
            }
            ConstantData.INSERTSHOWSTATUS = false;
            BannerManager.newInstance().show(false);
            if (callback != null) {//插屏回调
                callback.callback(false);
                callback = null;
            }
            if (adReordModel==null)return;
            adReordModel.setEcpm("0");
            adReordModel.setRitType("interstitialFull");
            adReordModel.setSdkname("gdt");
            adReordModel.setSoltId(posId);
            PrintAdInfo.getInstance().updateAdRecord(adReordModel);
        }
        // Sets the show flags and showTime in whole seconds, then shows the ad.
        // showFullScreenVideoAD sets InsertShowStatus to false, so the assignment at the end of
        // this method is what leaves it true.
        @Override
        public void onRenderSuccess() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onRenderSuccess--");
            ConstantData.showTime = System.currentTimeMillis()/1000;
            ConstantData.ISAUDIOINSERT = false;
            ConstantData.isFrist = false;
            ConstantData.INSERTSHOWSTATUS = true;
            InsertManager.isShow = true;
            showFullScreenVideoAD();
            if (ConstantData.isYmAutoCount) {
                YmManager.newInstance().startPage("gdtinsert");
            }
            ConstantData.InsertShowStatus=true;
        }
        // Render failure reports true; unlike the full-video class, this class leaves the reward
        // callback in RXmanager untouched.
        @Override
        public void onRenderFail() {
            MyLog.d("GDT UnifiedInterstitialFullScreen--onRenderFail--");
            InsertManager.isShow = false;
            if (callback != null) {//插屏回调
                callback.callback(true);
                callback = null;
            }
        }
    };




    /**
     * Makes a new record first, even when showing then fails. A null or no-longer-valid ad makes
     * the caller hear true; only a valid ad is shown.
     */
    private static void showFullScreenVideoAD() {
        ConstantData.InsertShowStatus=false;
        adReordModel=new AdReordModel();
        if (iad == null) {//插屏回调
            if (callback != null) {
                callback.callback(true);
                callback = null;
            }
            return;
        }
        if (iad.isValid()) {
            iad.show();
        } else {
            if (callback != null) {//插屏回调
                callback.callback(true);
                callback = null;
            }
        }
    }
    /**
     * Closes the current ad without destroying it; getIAD destroys it only when the slot id
     * changes.
     */
    public static void close() {
        if (iad != null) {
            iad.close();
        }
    }
}
