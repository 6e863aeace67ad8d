/*
 * Loads a Kuaishou splash ad into the activity's splash_ad_container and reports to the caller's
 * callback: true when the switch is off, there is no slot id, or the ad fails to load or show, and
 * false when the ad ends or is skipped. show checks the ad_o switch and makes the ks layout of
 * SplashActivity the only visible one. It then copies launch flags and bid responses from the
 * intent into static fields and calls requestSplashScreenAd. That method builds a KsScene from the
 * slot id and bid response, and once the ad loads, addView obtains its view with an interaction
 * listener and places it in the container. The container and intent values are set by show and
 * read later by the request and its listeners.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.ls.rxgame.R;
import com.ls.rxgame.kuaishou.splash.SplashAd;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxlog.MyLog;

public class KSSplashManager {

    private static final String TAG = KSSplashManager.class.getName() + "xyzz";

    /**
     * Intent extra keys. show reads every one of them except KEY_USER_AGREE_PRIVACY.
     */
    public static final String KEY_USER_AGREE_PRIVACY = "user_agree_privacy";
    public static final String KEY_CLOSE_SPLASH_V_PLUS = "close_splash_v_plus";
    public static final String KEY_BID_RESPONSE = "KEY_BID_RESPONSE";
    public static final String KEY_BID_RESPONSE_V2 = "KEY_BID_RESPONSE_V2";
    public static final String KEY_IS_COLD_START = "cold_start";


    /**
     * Static, set in show and kept hidden until an ad loads.
     */
    private static ViewGroup mSplashAdContainer;
    private boolean mIsPaused;
    private static String mBidResponse;
    private static String mBidResponseV2;
    private static final int TIME_STAY = 2000;
    private static boolean mColdStart;
    private static boolean mCloseSplashVPlus;
    private static boolean mGotoMainActivity;
    private static boolean mNeedShowMiniWindow;
    private static KSSplashManager instance;
    public static KSSplashManager getInstance(){
        if (instance==null){
            instance = new KSSplashManager();
        }
        return instance;
    }

    public static void show(Activity activity, rXGameCallBack.rxSplashFinishCallback callback){
        Log.d(TAG, "show: ====");
        RXmanager rManager = RXmanager.newInstance();
        // createAdTypeModel is called when no model exists yet, before the switch is read.
        if (rManager.advertiseModel == null) {
            ManagerUtil.createAdTypeModel();
        }
        // With the switch on, or no model at all, the ad proceeds. Otherwise the callback gets
        // true and the next platform is tried instead.
        if (rManager.advertiseModel == null || rManager.advertiseModel.getAd_o().equals("1") ){//开关打开 不直接跳过
        }else if (callback != null) {
            callback.callback(true);
            return;
        }

        // Of the three platform layouts, only the Kuaishou one is left visible.
        SplashActivity.ks_layout.setVisibility(View.VISIBLE);
        SplashActivity.csj_layout.setVisibility(View.GONE);
        SplashActivity.gdt_layout.setVisibility(View.GONE);
        // With no extras present, close_splash_v_plus defaults to false and cold_start to true, so
        // mNeedShowMiniWindow later works out to false.
        mCloseSplashVPlus = activity.getIntent().getBooleanExtra(KEY_CLOSE_SPLASH_V_PLUS, false);
        mColdStart = activity.getIntent().getBooleanExtra(KEY_IS_COLD_START, true);
        mBidResponse = activity.getIntent().getStringExtra(KEY_BID_RESPONSE);
        mBidResponseV2 = activity.getIntent().getStringExtra(KEY_BID_RESPONSE_V2);
        mSplashAdContainer = activity.findViewById(R.id.splash_ad_container);
        mSplashAdContainer.setVisibility(View.GONE);
        requestSplashScreenAd(activity,callback);
    }


    /**
     * Static slot id. It keeps its earlier value unless a ksplash slot exists, and it is then
     * passed through setTestLongData for kssplash.
     */
    static long splashId=0;
    public static void requestSplashScreenAd(Activity activity, rXGameCallBack.rxSplashFinishCallback callback){
        if(!KuaishouManager.getInstance().isEmpty(Tpye.ksplash)){
            splashId= RXmanager.newInstance().advertiseModel.getKsplash();
        }
        splashId= ManagerUtil.setTestLongData(AdType.kssplash,splashId);
        // A zero slot id is answered with callback(true) instead of a load.
        if(splashId==0&&callback!=null){
            callback.callback(true);
            return;
        }
        MyLog.d(KSSplashManager.class.getName(),"requestSplashScreenAd---splashId"+splashId);
        // Example: with cold_start false and close_splash_v_plus false, this is true && true =
        // true. onAdClicked copies this value into mGotoMainActivity.
        mNeedShowMiniWindow = !mColdStart && !mCloseSplashVPlus;
        KsScene.Builder  mSceneImplBuilder = new KsScene.Builder(splashId);
        // The first bid response takes precedence; V2 is used only when the first is null or
        // empty, because TextUtils.isEmpty treats null and "" the same way.
        if (!TextUtils.isEmpty(mBidResponse)) {
            mSceneImplBuilder.setBidResponse(mBidResponse);
        } else if (!TextUtils.isEmpty(mBidResponseV2)) {
            mSceneImplBuilder.setBidResponseV2(mBidResponseV2);
        }
        KsScene scene = mSceneImplBuilder.build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyLog.d(KSSplashManager.class.getName(),"------onError-------");
                // A failed load hides the container and reports true, so the caller moves on
                // without an ad.
                mSplashAdContainer.setVisibility(View.GONE);
                showTips("开屏广告请求失败" + code + msg);
                if(callback!=null) {
                    callback.callback(true);
                }
            }
            @Override
            public void onRequestResult(int adNumber) {
                MyLog.d(KSSplashManager.class.getName(),"------onRequestResult-------");
                showTips("开屏广告广告填充" + adNumber);
            }
            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                MyLog.d(KSSplashManager.class.getName(),"------onSplashScreenAdLoad-------");
                mSplashAdContainer.setVisibility(View.VISIBLE);
                showTips("开始数据返回成功");
                addView(ksSplashScreenAd,activity,callback);
                // Stored after addView, and cleared again on click, show error, end or skip, so a
                // non-null value means an ad that is still live.
                SplashAd.ksSplashScreenAd=ksSplashScreenAd;
            }
        });
    }


    /**
     * The ad view is attached only while the activity is not finishing. removeAllViews clears any
     * earlier ad view, and MATCH_PARENT makes the ad fill the container.
     */
    private static void addView(KsSplashScreenAd ksSplashScreenAd,Activity activity,rXGameCallBack.rxSplashFinishCallback callback) {
        View mView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("开屏广告点击");
                mGotoMainActivity = mNeedShowMiniWindow;
                SplashAd.ksSplashScreenAd=null;
            }
            @Override
            public void onAdShowError(int code, String extra) {
                showTips("开屏广告显示错误 " + code + " extra " + extra);
                SplashAd.ksSplashScreenAd=null;
                if(callback!=null) {
                    callback.callback(true);
                }
            }
            @Override
            public void onAdShowEnd() {
                showTips("开屏广告显示结束");
                // Logs the shown splash with its eCPM, the SDK name and the slot id, each passed
                // as a string.
                PrintAdInfo.getInstance().updateAdRecord("splash",ksSplashScreenAd.getECPM()+"","ks",splashId+"");
                SplashAd.ksSplashScreenAd=null;
                if(callback!=null) {
                    callback.callback(false);
                }
            }
            @Override
            public void onAdShowStart() {
                showTips("开屏广告显示开始");
            }
            @Override
            public void onSkippedAd() {
                showTips("用户跳过开屏广告");
                SplashAd.ksSplashScreenAd=null;
                // A skip reports false, the same as a normal end, while show errors report true.
                if(callback!=null) {
                    callback.callback(false);
                }
            }
            @Override
            public void onDownloadTipsDialogShow() {
                showTips("开屏广告显示下载合规弹窗");
            }
            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("开屏广告关闭下载合规弹窗");
            }
            @Override
            public void onDownloadTipsDialogCancel() {
                showTips("开屏广告取消下载合规弹窗");
            }
        });
        if (!activity.isFinishing()) {
            ViewGroup mSplashLayout  = activity.findViewById(R.id.splash_ad_container);
            mSplashLayout.removeAllViews();
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSplashLayout.addView(mView);
        }
    }

    /**
     * Only writes to the Android log under TAG, with no on-screen output.
     */
    static void showTips(String content) {
        Log.d(TAG, "showTips " + content);
    }

}
