/*
 * Shows a Kuaishou splash screen ad and closes itself once the ad is done or cannot be shown.
 * onCreate reads launch options from the intent, hides the ad container and calls
 * requestSplashScreenAd, which looks up the splash slot id, builds a KsScene and loads the ad. On
 * load, addView gets the ad's view with an interaction listener and places it in the container. No
 * slot id, a load error, a show error, show end and skip all end in gotoMainActivity, while a
 * click can put off closing until the next onResume.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.os.Bundle;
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
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.PrintAdInfo;

public class KsSplashScreenViewActivity extends Activity {
    public static final String KEY_CLOSE_SPLASH_V_PLUS = "close_splash_v_plus";
    // 是否为冷启动
    public static final String KEY_IS_COLD_START = "cold_start";
    public static final String KEY_BID_RESPONSE = "KEY_BID_RESPONSE";
    public static final String KEY_USER_AGREE_PRIVACY = "user_agree_privacy";
    public static final String KEY_BID_RESPONSE_V2 = "KEY_BID_RESPONSE_V2";

    private static final String TAG = "splash_test";
    private static final int TIME_STAY = 2000;
    private ViewGroup mSplashAdContainer;

    private boolean mGotoMainActivity;
    private boolean mIsPaused;
    private boolean mNeedShowMiniWindow;
    private boolean mColdStart;
    private boolean mCloseSplashVPlus;
    private String mBidResponse;
    private String mBidResponseV2;
    /**
     * Slot id for the splash ad; it stays 0 when no splash slot is configured, and then
     * requestSplashScreenAd finishes at once.
     */
    long splashId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_splash_screen);
        // With no extras, the launch counts as a cold start without the close flag, so
        // mNeedShowMiniWindow ends up false.
        mCloseSplashVPlus = getIntent().getBooleanExtra(KEY_CLOSE_SPLASH_V_PLUS, false);
        mColdStart = getIntent().getBooleanExtra(KEY_IS_COLD_START, true);
        mBidResponse = getIntent().getStringExtra(KEY_BID_RESPONSE);
        mBidResponseV2 = getIntent().getStringExtra(KEY_BID_RESPONSE_V2);
        mSplashAdContainer = findViewById(R.id.splash_ad_container);
        // Kept hidden until an ad actually loads, so a failed request never shows an empty
        // container.
        mSplashAdContainer.setVisibility(View.GONE);
        requestSplashScreenAd();
    }


    public void requestSplashScreenAd() {
        // isEmpty returns true when the ad model is null, so getKsplash is only read when the
        // model exists; with no model the id stays 0 and the activity finishes.
        if (!KuaishouManager.getInstance().isEmpty(Tpye.ksplash)) {
            splashId = RXmanager.newInstance().advertiseModel.getKsplash();
        }

        if (splashId == 0) {
            gotoMainActivity();
            return;
        }

        // Only a warm start without the close flag sets this; it later decides whether a click
        // puts off closing until onResume.
        mNeedShowMiniWindow = !mColdStart && !mCloseSplashVPlus;
        KsScene.Builder builder = new KsScene.Builder(splashId);
        // The first bid response wins: when both extras are present, only mBidResponse is passed
        // to the builder.
        if (!TextUtils.isEmpty(mBidResponse)) {
            builder.setBidResponse(mBidResponse);
        }
        else if (!TextUtils.isEmpty(mBidResponseV2)) {
            builder.setBidResponseV2(mBidResponseV2);
        }

        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                mSplashAdContainer.setVisibility(View.GONE);
                showTips("开屏广告请求失败" + code + msg);
                gotoMainActivity();
            }

            @Override
            public void onRequestResult(int adNumber) {
                showTips("开屏广告广告填充" + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                mSplashAdContainer.setVisibility(View.VISIBLE);
                showTips("开始数据返回成功");
                addView(ksSplashScreenAd);
                // The loaded ad is also kept in a shared static; click, show-error, end and skip
                // clear it.
                SplashAd.ksSplashScreenAd = ksSplashScreenAd;

            }
        });
    }

    private void addView(final KsSplashScreenAd ksSplashScreenAd) {
        View view = ksSplashScreenAd.getView(KsSplashScreenViewActivity.this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("开屏广告点击");
                // When mNeedShowMiniWindow is true, the activity finishes on the next onResume,
                // after the user comes back from the clicked target; otherwise this stays false
                // and the click alone does not close the screen.
                mGotoMainActivity = mNeedShowMiniWindow;
                SplashAd.ksSplashScreenAd = null;
            }

            @Override
            public void onAdShowError(int code, String extra) {
                showTips("开屏广告显示错误 " + code + " extra " + extra);
                SplashAd.ksSplashScreenAd = null;
                gotoMainActivity();
            }

            @Override
            public void onAdShowEnd() {
                showTips("开屏广告显示结束");
                // Records the shown ad's eCPM and slot id under the splash and ks labels before
                // closing.
                PrintAdInfo.getInstance().updateAdRecord("splash", ksSplashScreenAd.getECPM() + "", "ks", splashId + "");
                SplashAd.ksSplashScreenAd = null;
                gotoMainActivity();
            }

            @Override
            public void onAdShowStart() {
                showTips("开屏广告显示开始");
            }

            @Override
            public void onSkippedAd() {
                showTips("用户跳过开屏广告");
                SplashAd.ksSplashScreenAd = null;
                gotoMainActivity();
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
        // Skips attaching when the activity is already finishing; otherwise the container is
        // cleared first, so it holds just this one full-size ad view.
        if (!isFinishing()) {
            ViewGroup mSplashAdContainer = findViewById(R.id.splash_ad_container);
            mSplashAdContainer.removeAllViews();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            mSplashAdContainer.addView(view);
        }
    }


    void showTips(String msg) {
        Log.d(TAG, "showTips " + msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        // Completes a close put off by onAdClicked.
        if (mGotoMainActivity) {
            gotoMainActivity();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Only finishes this activity; it does not start any other screen itself.
     */
    private void gotoMainActivity() {
        finish();
    }
}
