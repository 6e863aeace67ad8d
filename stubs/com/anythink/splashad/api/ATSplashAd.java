/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInLoad;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

import standin.StandIn;

/** Splash: loadAd reports loaded; show puts a labelled block into the container, shows it and dismisses it. */
public class ATSplashAd {

    private final Context context;
    private final String placementId;
    private ATSplashExListener listener;
    private boolean ready;

    /**
     * The timeout argument is ignored, and loading never goes to an ad network; the TopOn SDK
     * fetches the ad and uses the timeout to bound that fetch.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout, String config) {
        this(context, placementId, listener, timeout);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener statusListener) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        StandInLoad.load(placementId, new StandInLoad.Result() {
            @Override
            public void filled() {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(false);
                }
            }

            @Override
            public void failed(AdError error) {
                if (listener != null) {
                    listener.onNoAdError(error);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    /**
     * The skip view and its interval are dropped here, and the tick fires once with zero remaining
     * instead of counting down at each interval as the TopOn SDK does.
     */
    public void show(Activity activity, ViewGroup container, final ATSplashSkipInfo skipInfo) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        container.removeAllViews();
        container.addView(StandIn.adView(context, "广告 TopOn 开屏", Color.rgb(46, 125, 50)));
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(info);
                }
                if (skipInfo != null) {
                    skipInfo.listener.onAdTick(skipInfo.duration, 0);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDismiss(info, new ATSplashAdExtraInfo(2));
                }
            }
        });
    }
}
