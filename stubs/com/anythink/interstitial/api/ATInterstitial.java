/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInLoad;

import standin.StandIn;

/** Interstitial or full video: load reports loaded; show plays show, video start and end, close. */
public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInLoad.load(placementId, new StandInLoad.Result() {
            @Override
            public void filled() {
                ready = true;
                listener.onInterstitialAdLoaded();
            }

            @Override
            public void failed(AdError error) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * In this stub show runs its callbacks even when nothing was loaded and draws nothing in the
     * activity, unlike TopOn, which shows the loaded ad.
     */
    public void show(Activity activity) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdVideoEnd(info);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
