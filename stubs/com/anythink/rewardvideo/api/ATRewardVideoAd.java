/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInLoad;

import java.util.Map;

import standin.StandIn;

/** Reward video: load reports loaded; show plays it to its end and reward, then closes; a close before the end gives no reward. */
public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub; in TopOn these extras go with the following load.
     */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void load() {
        StandInLoad.load(placementId, new StandInLoad.Result() {
            @Override
            public void filled() {
                ready = true;
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void failed(AdError error) {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        listener.onRewardedVideoAdPlayStart(info);
        final Runnable closed = new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdClosed(info);
            }
        };
        StandIn.playVideo(activity, "广告 TopOn 激励视频", Color.rgb(46, 125, 50), new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }
        }, closed, closed);
    }
}
