/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.StandIn;

/**
 * Interstitial and full-screen video. loadAD: receive, cached, rendered; show: opened, exposure,
 * closed. loadFullScreenAD: receive; showFullScreenAD: rendered, opened, exposure, video start and
 * end, reward, closed.
 */
public class UnifiedInterstitialAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load(new Runnable() {
            @Override
            public void run() {
                listener.onVideoCached();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess();
            }
        });
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load(final Runnable... after) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noFill(posId)) {
                    listener.onNoAD(new AdError(5004, "no fill"));
                    return;
                }
                valid = true;
                listener.onADReceive();
                StandIn.post(after);
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void show() {
        valid = false;
        StandIn.post(opened(), exposed(), closed());
    }

    public void showFullScreenAD(Activity activity) {
        valid = false;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess();
            }
        }, opened(), exposed(), new Runnable() {
            @Override
            public void run() {
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                    mediaListener.onVideoComplete();
                }
                if (rewardListener != null) {
                    rewardListener.onReward(getExtraInfo());
                }
            }
        }, closed());
    }

    private Runnable opened() {
        return new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
            }
        };
    }

    private Runnable exposed() {
        return new Runnable() {
            @Override
            public void run() {
                listener.onADExposure();
            }
        };
    }

    private Runnable closed() {
        return new Runnable() {
            @Override
            public void run() {
                listener.onADClosed();
            }
        };
    }

    public void close() {
        valid = false;
    }

    public void destroy() {
        valid = false;
    }

    /**
     * Ignored here, since nothing plays. The GDT SDK applies these autoplay and mute settings to
     * the video.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener feedbackListener) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Ignored here, so no confirmation step comes before a download. The GDT SDK instead hands
     * this listener a callback to confirm the download.
     */
    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }

    public Map<String, Object> getExtraInfo() {
        return new AdData(posId).getExtraInfo();
    }

    public int getECPMLevel() {
        return 0;
    }

    /**
     * Fixed at 0 here, while the GDT SDK returns the ad's price for bidding.
     */
    public int getECPM() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getAdPatternType() {
        return 2;
    }
}
