/* Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: only what the project calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import standin.StandIn;

/** A loaded splash: showSplashView renders it into the container, shows it and closes at the end of its countdown. */
public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    private final View view;
    private final TTAdNative.CSJSplashAdListener loadListener;
    private SplashAdListener listener;

    CSJSplashAd(Context context, TTAdNative.CSJSplashAdListener loadListener) {
        this.loadListener = loadListener;
        view = StandIn.adView(context, "广告 CSJ 开屏", Color.rgb(198, 40, 40));
    }

    public void showSplashView(ViewGroup container) {
        final CSJSplashAd ad = this;
        container.removeAllViews();
        container.addView(view);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onSplashRenderSuccess(ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdShow(ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdClose(ad, 2);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports interaction type 3 whatever the ad is; the CSJ SDK returns the loaded
     * creative's own type.
     */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public View getSplashView() {
        return view;
    }

    /**
     * The click-eye listener and showSplashClickEyeView do nothing here, so no click-eye callback
     * ever fires.
     */
    public void setSplashClickEyeListener(SplashClickEyeListener clickEyeListener) {
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }
}
