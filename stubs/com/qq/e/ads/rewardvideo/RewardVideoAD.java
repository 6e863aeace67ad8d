/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.StandIn;

/** Reward video: loadAD gives load then cached; showAD plays it through to the reward and close. */
public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean valid;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
    }

    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noFill(posId)) {
                    listener.onError(new AdError(5004, "no fill"));
                    return;
                }
                listener.onADLoad();
                valid = true;
                listener.onVideoCached();
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * This stub plays no video, while the GDT SDK opens a full-screen player. It queues show,
     * expose, reward with completion, and close back to back on the main thread, and never calls
     * onADClick.
     */
    public void showAD() {
        valid = false;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADExpose();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onReward(getExtraInfo());
                listener.onVideoComplete();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADClose();
            }
        });
    }

    public int getRewardAdType() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return new AdData(posId).getExtraInfo();
    }

    public void setBidECPM(int price) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener feedbackListener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }
}
