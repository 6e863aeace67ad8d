/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInLoad;

import standin.StandIn;

/** Banner view: loadAd fills it with a labelled block, then reports loaded and shown; a tap is a click. */
public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoad.load(placementId, new StandInLoad.Result() {
            @Override
            public void filled() {
                final ATAdInfo info = new ATAdInfo(placementId);
                removeAllViews();
                addView(StandIn.adView(getContext(), "广告 TopOn Banner", Color.rgb(46, 125, 50)));
                StandIn.onClick(getChildAt(0), new Runnable() {
                    @Override
                    public void run() {
                        listener.onBannerClicked(info);
                    }
                });
                listener.onBannerLoaded();
                listener.onBannerShow(info);
            }

            @Override
            public void failed(AdError error) {
                listener.onBannerFailed(error);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
