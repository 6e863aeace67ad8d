/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.StandIn;

/** Splash: fetch reports loaded; show puts a labelled block into the container and runs to dismissal. */
public class SplashAD {

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        fetchFullScreenAdOnly();
    }

    public void fetchFullScreenAdOnly() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noFill(posId)) {
                    listener.onNoAD(new AdError(5004, "no fill"));
                } else {
                    listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
                }
            }
        });
    }

    public void showAd(ViewGroup container) {
        showFullScreenAd(container);
    }

    /**
     * The GDT SDK runs a timed splash with a countdown. This stub instead sends one onADTick of 0
     * and dismisses right after exposure, and a tap on the block never reaches onADClicked.
     */
    public void showFullScreenAd(final ViewGroup container) {
        container.removeAllViews();
        container.addView(StandIn.adView(activity, "广告 GDT 开屏", Color.rgb(21, 101, 192)));
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADExposure();
                listener.onADTick(0);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        });
    }

    public Map<String, Object> getExtraInfo() {
        return new AdData(posId).getExtraInfo();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }
}
