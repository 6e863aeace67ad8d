/*
 * Loads a GDT unified banner into a RelativeLayout added over the activity content and reports
 * through a result callback: true when no banner is loaded (already showing, switched off, develop
 * area or no fill) and false when one is received. initBanner does these checks and then, on the
 * UI thread, creates the container and calls getBanner, which replaces any earlier banner view and
 * starts a load. The shared listener keeps isShow up to date. close empties and drops the
 * container, and adShow then reloads in place or goes back through initBanner when the container
 * is gone.
 */
package com.ls.rxgame.gdt;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * 广点通横幅广告的加载与展示
 */
public class UnifiedBannerActivity  {
    /**
     * Created on the first getInstance call; all state is in static fields, so every instance
     * shares it.
     */
    private static UnifiedBannerActivity instance;

    public static UnifiedBannerActivity getInstance(){
        if(instance == null ){
            instance = new UnifiedBannerActivity();
        }
        return instance;
    }

    /**
     * True from onADReceive until onNoAD, onADClosed or close; while it is true initBanner answers
     * callback(true) without loading.
     */
    private static boolean isShow;
    private static final String TAG = UnifiedBannerActivity.class.getSimpleName();
    public static UnifiedBannerView bannerView;
    private static RelativeLayout bannerContainer;
    static rXGameCallBack.rxBannerResultCallback callback;
    public  void initBanner(rXGameCallBack.rxBannerResultCallback bannerCallback) {
        callback = bannerCallback;
        // showType is set before the early exits, so it changes even when no banner is loaded.
        BannerManager.newInstance().showType = ConstantData. SHOEBANNERCSJ;
        Util.getLocalAndTelephonyManager(RXmanager.activity);
// Each of these three exits answers callback(true) and returns before any view is created.
if(isShow){
    if(callback != null){
        callback.callback(true);
    }
return;
}else if(RXmanager.newInstance().advertiseModel.getGdt_b().equals("0")){
    if(callback != null){
        callback.callback(true);
    }
        return;
    }else if(Util.isDevelopArea()){
    if(callback != null){
        callback.callback(true);
    }
        return;
    }

        // With no activity, nothing is loaded and the callback is never called.
        if (RXmanager.activity != null) {
            RXmanager.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each call that passes the checks adds a new container to the activity
                    // content, placed by the gravity constants.
                    bannerContainer = new RelativeLayout(RXmanager.activity);

                    FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    mainParams.gravity = ConstantData.LOCAL_V_BANNER | ConstantData.LOCAL_H_BANNER;
                    RXmanager.activity.addContentView(bannerContainer, mainParams);
                    // getBanner has to run after the container exists, because it adds the new
                    // view to bannerContainer.
                    getBanner().loadAD();
                }
            });
        }

    }
    /**
     * isShow is cleared at once, but the views are removed on the UI thread and only when the
     * container has children.
     */
    public static void close(){
        isShow = false;
        if (bannerContainer != null) {
            if (bannerContainer.getChildCount() > 0) {
                if (RXmanager.activity != null) {
                    RXmanager.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bannerContainer.removeAllViews();
                            YmManager.newInstance().onPageEnd("gdtbanner");
                            // Nulling the container makes a later refresh set up a new one
                            // through initBanner.
                            bannerContainer = null;
                        }
                    });
                }
            }
        }
    }
    public static String posId;

    private static UnifiedBannerView getBanner() {
        // The old view is taken out of the container and destroyed first, so the container holds
        // at most one banner.
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
        posId = RXmanager.newInstance().advertiseModel.getGbannerID();
        // Every banner view reports to the single static listener, which writes the shared isShow
        // and callback state.
        bannerView = new UnifiedBannerView(RXmanager.activity, posId, bannerCallback);

        //设置广告刷新时间为30s
        bannerView.setRefresh(30);
        bannerContainer.addView(bannerView, getUnifiedBannerLayoutParams());
        return bannerView;
    }


    /**
     * 创建BannerView的布局参数
     */
    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // The width and height come from constants.
        return new FrameLayout.LayoutParams(ConstantData.GDTBANNERWIDTH,
                ConstantData.GDTBANNERHIGH);
    }

    /**
     * Shared by every banner view built in getBanner.
     */
    static UnifiedBannerADListener bannerCallback = new UnifiedBannerADListener() {
        @Override
        public void onNoAD(AdError adError) {
            // No fill answers callback(true) but leaves the container and the empty view in place.
            isShow= false;
            MyLog.d( "UnifiedBannerActivity onNoAD: " + adError.getErrorMsg());
            if(callback != null){
                callback.callback(true);
            }
        }

        @Override
        public void onADReceive() {
            MyLog.d( "UnifiedBannerActivity onADReceive: " );
            isShow =true;
            if(callback != null){
                // Tracking starts on receive, and onADClosed or close ends it with
                // onPageEnd("gdtbanner").
                callback.callback(false);
            }
            if(ConstantData.isYmAutoCount){
                YmManager.newInstance().startPage("gdtbanner");
            }
        }

        @Override
        public void onADExposure() {
            MyLog.d( "UnifiedBannerActivity onADExposure: " );
        }

        @Override
        public void onADClosed() {
            isShow =false;
            MyLog.d( "UnifiedBannerActivity onADClosed: " );
            // The close time is stored in whole seconds since the epoch.
            ConstantData.showBannerTime =System.currentTimeMillis() / 1000;
            if(ConstantData.isYmAutoCount){
                YmManager.newInstance().onPageEnd("gdtbanner");
            }
        }

        @Override
        // 广告被点击后关闭横幅
        public void onADClicked() {
            MyLog.d( "UnifiedBannerActivity onADClicked: " );
            close();
        }

        @Override
        public void onADLeftApplication() {
            MyLog.d( "UnifiedBannerActivity onADLeftApplication: " );
        }
    };

    /**
     * The argument is ignored; this reloads the banner in the existing container, or sets up a new
     * one after close.
     */
    public void adShow(RXmanager orientation) {
        doRefreshBanner();
    }


    /**
     * Reuses the last stored callback; when the container is still present, the reload skips the
     * isShow and switch checks in initBanner.
     */
    private void doRefreshBanner() {
        if (bannerContainer == null) {
            initBanner(callback);
            return;
        }
        getBanner().loadAD();
    }

}
