/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.nativead.api;

import android.graphics.Color;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

import standin.StandIn;

/** A loaded native ad: prepare puts a labelled block into the ad view and reports the impression; a tap is a click. */
public class NativeAd {

    private final String placementId;
    private ATNativeEventExListener eventListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void destory() {
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, Object render) {
        view.removeAllViews();
        view.addView(StandIn.adView(view.getContext(), "广告 TopOn", Color.rgb(46, 125, 50)));
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo info) {
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        StandIn.onClick(view, new Runnable() {
            @Override
            public void run() {
                eventListener.onAdClicked(view, adInfo);
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                eventListener.onAdImpressed(view, adInfo);
            }
        });
    }
}
