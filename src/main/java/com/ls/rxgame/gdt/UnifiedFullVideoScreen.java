/*
 * Loads and shows one full-screen interstitial video ad through the com.qq.e SDK's
 * UnifiedInterstitialAD and reports the outcome to a one-shot finish callback.
 * initInsertFullScreen checks three gates. It then runs loadAd on the UI thread after 500 ms,
 * which reuses or rebuilds the static ad object and requests the ad. The SDK drives the rest
 * through this object's listener methods: onADReceive shows the ad, onRenderSuccess and onADClosed
 * set and clear shared show flags, and onNoAD or onRenderFail report failure with true.
 */
package com.ls.rxgame.gdt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.gdt.adapter.PosIdArrayAdapter;
import com.ls.rxgame.gdt.util.DemoBiddingC2SUtils;
import com.ls.rxgame.gdt.util.DownloadConfirmHelper;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.InsertManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RewardManager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One shared object from getInstance is both the ad listener given to the SDK and the media and
 * reward listener attached in onADReceive, so every event for the current ad lands here.
 */
public class UnifiedFullVideoScreen  implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, ADRewardListener, AdapterView.OnItemSelectedListener {

    private PosIdArrayAdapter arrayAdapter;
    static ViewGroup insertContainer;
    /**
     * Static, so it outlives instances; getIAD keeps it while the configured slot id stays the
     * same.
     */
    private static UnifiedInterstitialAD iad;
    /**
     * Replaced on each loadAd, so click and completion marks from an earlier ad are not carried
     * over; the click and video-complete events fill it in, and onADClosed sends it.
     */
    AdReordModel adReordModel;
    private static UnifiedFullVideoScreen instance;
    /**
     * Holds the caller's callback for the current request only; each path that calls it then sets
     * it to null, so it fires at most once, and a new initInsertFullScreen call replaces any
     * callback still waiting.
     */
    private rXGameCallBack.rxInsertFinishCallback callback;
    String posId;
    public static UnifiedFullVideoScreen getInstance() {
        if (instance == null) {
            instance = new UnifiedFullVideoScreen();
        }
        return instance;
    }

    public void initInsertFullScreen(rXGameCallBack.rxInsertFinishCallback callback) {
        this.callback=callback;
        // When the configured gdt_i value is "0", nothing is created or loaded and the caller is
        // told true at once; the two checks below end the same way.
        if (RXmanager.newInstance().advertiseModel.getGdt_i().equals("0")){
            if (this.callback != null) {//插屏回调
                callback.callback(true);
                this.callback = null;
            }
            return;
        }
        if (Util.isDevelopArea()) {
            if (this.callback != null) {//插屏回调
                callback.callback(true);
                this.callback = null;
            }
            return;
        }
        if (Util.isProvienceNotshow()) {
            if (this.callback != null) {//插屏回调
                callback.callback(true);
                this.callback = null;
            }
            return;
        }

        // The container is created once per process and attached over the activity content with
        // wrap-content size; later calls reuse it.
        if (insertContainer == null) {
            insertContainer = new LinearLayout(RXmanager.activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            RXmanager.activity.addContentView(insertContainer, params);
        }
        // Loading is delayed by 500 ms and then moved back to the UI thread, because the ad object
        // is created with the activity and shown from callbacks. The timer is cancelled once its
        // task has run, so its thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                RXmanager.activity . runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadAd();
                    }
                });
                timer.cancel();
            }
        }, 500);
    }

    /**
     * Builds a fresh record, gets the ad object for the configured slot, applies video options and
     * requests the ad; options are set before loadFullScreenAD so they apply to this load, and the
     * result arrives later through onADReceive or onNoAD.
     */
    public  void  loadAd(){
        adReordModel=new AdReordModel();
        iad = getIAD();
        setVideoOption();
        iad.loadFullScreenAD();//加载全屏广告
    }

    /**
     * Works on the static ad object, so iad must already be assigned; loadAd calls it right after
     * getIAD.
     */
    public static void setVideoOption() {
        VideoOption option =
            new VideoOption.Builder()
                .setAutoPlayMuted(false) // 设置自动播放是否静音
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) // 设置自动播放策略
                .setDetailPageMuted(true) // 设置退出详情页时的静音状态
                .build();
        iad.setVideoOption(option);
    }
    /**
     * Rebuilds the ad object only when the configured id differs from posId or no object exists.
     * Example: a first call with "A" finds posId null, so an ad is built; a second call with "A"
     * reuses it; a call with "B" builds a new one. The configured id must be non-null, since
     * equals is called on it.
     */
    private UnifiedInterstitialAD getIAD() {
        String fullVideoId = RXmanager.newInstance().advertiseModel.getGfullVideoId();
        // 广告位变化时重新创建广告对象
        boolean idChanged = !fullVideoId.equals(posId);
        posId = fullVideoId;
        if(idChanged||iad== null) {
            iad = new UnifiedInterstitialAD(RXmanager.activity, posId, this);

            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .build();
            iad.setServerSideVerificationOptions(options);

            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {


                }
            });

        }
        return iad;
    }

    /**
     * Closes the ad on screen if one exists; the object stays in iad, so a later load for the same
     * slot reuses it.
     */
    public static void close() {
        if (iad != null) {
            iad.close();
        }
    }



    // ///////////////////////////////////////////////////////
// ///////////////////////////////////////////////////////
//
//      以下为插屏原有接口回调
//
// ///////////////////////////////////////////////////////
// ///////////////////////////////////////////////////////
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        arrayAdapter.setSelectedPos(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Runs once the ad has loaded. The media and reward listeners are attached before showing, so
     * video events such as onVideoComplete reach this object; the bidding result is reported next,
     * and the ad is then shown on the activity.
     */
    @Override
    public void onADReceive() {

        MyLog.d(UnifiedInterstitialFullScreen.class.getName(),"广告加载成功 ！ ");

        iad.setMediaListener(this);
        iad.setRewardListener(this);
        MyLog.d(UnifiedInterstitialFullScreen.class.getName(),
                "onADReceive， eCPMLevel = " + iad.getECPMLevel() + ", ECPM: " + iad.getECPM() + ", videoduration="
                        + iad.getVideoDuration() + ", adPatternType=" + iad.getAdPatternType() + ", testExtraInfo:"
                        + iad.getExtraInfo().get("mp") + ", request_id:" + iad.getExtraInfo().get("request_id"));

        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            iad.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        //回传竞胜结果
        reportBiddingResult(iad);
        iad.showFullScreenAD(RXmanager.activity);

    }
    private void reportBiddingResult(UnifiedInterstitialAD iad) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(iad);
    }
    @Override
    public void onVideoCached() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoCached");
    }

    /**
     * Load failure clears the shown flag and reports true; no record is sent, because onADClosed
     * does not run for an ad that never loaded.
     */
    @Override
    public void onNoAD(AdError error) {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onNoAD===" + error.getErrorMsg());
        InsertManager.isShow = false;
        if (this.callback != null) {//插屏回调
            this.callback.callback(true);
            this.callback = null;
        }
    }

    @Override
    public void onADOpened() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onADOpened");
        if (ConstantData.isFrist) {
            ConstantData.isFrist = false;
        }
        Util.ymstart();
    }

    @Override
    public void onADExposure() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onADExposure");
    }

    @Override
    public void onADClicked() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onADClicked");
        if (adReordModel==null)return;
        adReordModel.setIsClick(1);
    }

    @Override
    public void onADLeftApplication() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onADLeftApplication");
    }

    /**
     * Clears the show flags and ends page timing, then the banner call runs and the caller hears
     * false. Last, the record is sent with a fixed ecpm of "0", type "interstitialFull" and slot
     * posId; with no record only this upload is skipped.
     */
    @Override
    public void onADClosed() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onADClosed");
        InsertManager.isShow = false;
        if (ConstantData.isYmAutoCount) {
            YmManager.newInstance().onPageEnd("gdtinsert");
        }
        ConstantData.InsertShowStatus=false;

        BannerManager.newInstance().show(false);
        if (this.callback != null) {//插屏回调
            this.callback.callback(false);
            this.callback = null;
        }
        if (adReordModel==null)return;
        adReordModel.setEcpm("0");
        adReordModel.setRitType("interstitialFull");
        adReordModel.setSdkname("gdt");
        adReordModel.setSoltId(posId);
        PrintAdInfo.getInstance().updateAdRecord(adReordModel);
    }

    /**
     * Marks the ad as on screen: flags are set and showTime holds whole seconds, for example
     * 12,345,678 ms becomes 12,345 after integer division by 1000. Page timing starts only when
     * isYmAutoCount is on.
     */
    @Override
    public void onRenderSuccess() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(), "onRenderSuccess");
        ConstantData.ISAUDIOINSERT = false;
        ConstantData.isFrist = false;
        ConstantData.showTime = System.currentTimeMillis()/1000;
        InsertManager.isShow = true;
        if (ConstantData.isYmAutoCount) {
            YmManager.newInstance().startPage("gdtinsert");
        }
        ConstantData.InsertShowStatus=true;
    }

    /**
     * On render failure the insert callback is told that nothing was shown; the reward-flow
     * callback is completed, with 0 and true, only when error callbacks are enabled.
     */
    @Override
    public void onRenderFail() {
        MyLog.d(UnifiedInterstitialFullScreen.class.getName(), "onRenderFail");
        InsertManager.isShow = false;
        if (this.callback != null) {
            this.callback.callback(true);
            this.callback = null;
        }
        if (ConstantData.ISERRORCALLBACK) {
            if (RXmanager.newInstance().callback != null) {
                RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward",   0, true);
                // Clearing the flag and the shared callback right after the call keeps the reward
                // result from being delivered twice.
                RewardManager.reWardToinsertIsCall = false;
                RXmanager.newInstance().callback = null;
            }
        }
    }

    // ///////////////////////////////////////////////////////
// ///////////////////////////////////////////////////////
//
//      全屏视频广告 回调
//
// ///////////////////////////////////////////////////////
// ///////////////////////////////////////////////////////
    @Override
    public void onVideoInit() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoLoading");
    }

    @Override
    public void onVideoReady(long videoDuration) {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoReady");
    }

    @Override
    public void onVideoStart() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoStart");
    }

    @Override
    public void onVideoPause() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoPause");
    }

    @Override
    public void onVideoComplete() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoComplete");
        // Marks the record as watched to the end; the mark is sent with the record in onADClosed.
        if(adReordModel==null)return;
        adReordModel.setIsComplete(1);
    }

    @Override
    public void onVideoError(AdError error) {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoError");
    }

    @Override
    public void onVideoPageOpen() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose() {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onVideoPageClose");
    }

    /**
     * Only logs; this class grants no reward from this event.
     */
    @Override
    public void onReward(Map<String, Object> info) {
        MyLog.d(UnifiedFullVideoScreen.class.getName(),"onReward");
    }



}
