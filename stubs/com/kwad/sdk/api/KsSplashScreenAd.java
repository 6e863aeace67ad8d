/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.StandIn;

/** A loaded splash: its view reports the start of the show, then its end. */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = StandIn.adView(context, "广告 快手 开屏", Color.rgb(255, 111, 0));
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdShowEnd();
            }
        });
        return view;
    }

    public int getECPM() {
        return 0;
    }
}
