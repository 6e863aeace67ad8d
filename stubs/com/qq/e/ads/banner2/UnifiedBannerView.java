/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/** Banner: loadAD fills the view with a labelled block, then reports receive and exposure. */
public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignored here, so the banner never reloads by itself. In the GDT SDK it sets the auto-refresh
     * interval in seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noFill(posId)) {
                    listener.onNoAD(new AdError(5004, "no fill"));
                    return;
                }
                removeAllViews();
                addView(StandIn.adView(getContext(), "广告 GDT Banner", Color.rgb(21, 101, 192)));
                StandIn.onClick(getChildAt(0), new Runnable() {
                    @Override
                    public void run() {
                        listener.onADClicked();
                    }
                });
                listener.onADReceive();
                StandIn.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADExposure();
                    }
                });
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
