/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.StandIn;

/** A loaded banner: its view reports the show once built; a tap is a click. */
public class KsBannerAd {

    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onAdShowError(int code, String msg);
    }

    public View getView(Context context, final BannerAdInteractionListener listener, KsAdVideoPlayConfig config) {
        View view = StandIn.adView(context, "广告 快手 Banner", Color.rgb(255, 111, 0));
        StandIn.onClick(view, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        return view;
    }

    public void setBidEcpm(int ecpm) {
    }

    public void setBidEcpm(int ecpm, int secondEcpm) {
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
    }
}
