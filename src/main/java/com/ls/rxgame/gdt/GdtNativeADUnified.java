/*
 * Requests one native express ad from the com.qq.e ad SDK and places it in a view group passed in
 * by the caller, through a single shared instance that is also the SDK's load and render listener.
 * show checks a config flag and two region checks, then refreshAd builds the ad request from the
 * intent extras (size, position id, optional bidding token, video options) and loads it.
 * onADLoaded puts the new view in the container and renders it, or waits for onVideoCached when
 * preloading. Render success writes show times and an ad record. Failures go to the caller's
 * native callback or to the global reward callback in RXmanager.
 */
package com.ls.rxgame.gdt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.gdt.util.DemoBiddingC2SUtils;
import com.ls.rxgame.gdt.util.DownloadConfirmHelper;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.DialogInsertDoubleFullNativeManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RewardManager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the SDK listener for every load it starts, so the outcome of each request arrives
 * through the methods below and changes the fields shared across calls.
 */
public class GdtNativeADUnified implements NativeExpressAD.NativeExpressADListener {
    private int adWidth;
    private int adHeight;
    private boolean isAdFullWidth;
    private boolean isAdAutoHeight;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Created on the first getInstance call; every caller then shares the container, callback and
     * flags held below.
     */
    private static GdtNativeADUnified instance;
    /**
     * Set true on each refresh and cleared after the first render, so a loaded view renders once
     * per request.
     */
    private boolean mIsLoadAndShow;
    /**
     * Reset to false before each load and set true once onADLoaded runs.
     */
    private boolean mLoadSuccess;
    /**
     * The view group from the latest show call; onADLoaded, onVideoCached, onADClosed and close
     * all work on it.
     */
    private ViewGroup container;
    /**
     * Kept across calls: a null callback argument to show leaves the previous one in place. It
     * receives ConstantData.NATIVECSJ on no-ad and on render failure.
     */
    rXGameCallBack.rxNativeCallback callback;


    /**
     * Replaced on each show that passes the checks, and filled in by onRenderSuccess.
     */
    AdReordModel adReordModel;

    public static GdtNativeADUnified getInstance(){
        if (instance==null){
            instance=new GdtNativeADUnified();
        }
        return instance;
    }



    /**
     * Any of three checks can block the request: the gdt_i config value "0",
     * Util.isProvienceNotshow, or Util.isDevelopArea. A blocked request calls
     * callbackCloseNative(false), which leaves the close callback alone. When
     * ConstantData.ISERRORCALLBACK is set, it then sends getProps(..., "reward", 0, true) to the
     * global callback, clears reWardToinsertIsCall and drops that callback so it fires only once.
     * The float sizes are cast to int, which truncates.
     */
    public void show(ViewGroup container,float adWidth,float adHeight, rXGameCallBack.rxNativeCallback callback){
        if (callback!=null){
            this.callback=callback;
        }
        if (RXmanager.newInstance().advertiseModel.getGdt_i().equals("0")) {
            callbackCloseNative(false);
            if (ConstantData.ISERRORCALLBACK){
                if (RXmanager.newInstance().callback!=null){
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
                    RewardManager.reWardToinsertIsCall=false;
                    RXmanager.newInstance().callback=null;
                }
            }
            return;
        }else if (Util.isProvienceNotshow()){
            callbackCloseNative(false);
            if (ConstantData.ISERRORCALLBACK){
                if (RXmanager.newInstance().callback!=null){
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
                    RewardManager.reWardToinsertIsCall=false;
                    RXmanager.newInstance().callback=null;
                }
            }
            return;
        }else if (Util.isDevelopArea()){
            callbackCloseNative(false);
            if (ConstantData.ISERRORCALLBACK){
                if (RXmanager.newInstance().callback!=null){
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
                    RewardManager.reWardToinsertIsCall=false;
                    RXmanager.newInstance().callback=null;
                }
            }
            return;
        }else {
            // A new record for each attempt, so values from an earlier render are not reused.
            adReordModel=new AdReordModel();
            refreshAd( container, (int) adWidth, (int) adHeight);
        }

    }

    /**
     * Fires and clears the static close callback only when isClose is true. A false argument
     * leaves it untouched.
     */
    private  void callbackCloseNative(boolean isClose){
        if (isClose&& RXmanager.rxNativeCloseCallback !=null) {
            RXmanager.rxNativeCloseCallback.callback();
            RXmanager. rxNativeCloseCallback =null;
        }
    }


    /**
     * Resets the per-request flags before loading, because the listener methods read them for this
     * request. The video option and the duration limits are set on the ad object before loadAD so
     * that they apply to the request. A load count of 1 means onADLoaded works only with the view
     * at index 0.
     */
    private void refreshAd(ViewGroup container,int adWidth,int adHeight) {
        mLoadSuccess = false;
        isPreloadVideo = false;
        mIsLoadAndShow = true;
        this.container=container;
        try {
            this.adWidth = adWidth;
            this.adHeight = adHeight;
            String token = getToken();
            MyLog.d(GdtNativeADUnified.class.getName(), "refreshAd: BiddingToken " + token);
            // An absent or empty token extra selects the constructor without a bidding token.
            if (!TextUtils.isEmpty(token)) {
                nativeExpressAD = new NativeExpressAD(RXmanager.activity, getMyADSize(), getPosId(), this, token);
            } else {
                nativeExpressAD = new NativeExpressAD(RXmanager.activity, getMyADSize(), getPosId(), this);
            }
            VideoOption videoOption = getVideoOption(RXmanager.activity.getIntent());
            if (videoOption != null) {
                nativeExpressAD.setVideoOption(videoOption);
            }
            nativeExpressAD.setMinVideoDuration(getMinVideoDuration());
            nativeExpressAD.setMaxVideoDuration(getMaxVideoDuration());
            nativeExpressAD.loadAD(1, getLoadAdParams("native_express"));

        } catch (NumberFormatException e) {
            MyLog.d(GdtNativeADUnified.class.getName(), "ad size invalid.");
            callbackCloseNative(false);
        }
    }

    /**
     * Builds dev extras with a single entry, for example custom_key mapped to "native_express" for
     * this class's load.
     */
    static LoadAdParams getLoadAdParams(String commonValue) {
        Map<String, String> map = new HashMap<>();
        map.put("custom_key", commonValue);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(map);
        return loadAdParams;
    }

    /**
     * Both duration getters return 0 when the intent has no such extra.
     */
    private int getMinVideoDuration() {
        return RXmanager.activity.getIntent().getIntExtra(MIN_VIDEO_DURATION, 0);
    }


    private int getMaxVideoDuration() {
        return RXmanager.activity.getIntent().getIntExtra(MAX_VIDEO_DURATION, 0);
    }

    /**
     * Keys of intent extras read from the host activity's intent by getVideoOption and the
     * duration getters.
     */
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final String NONE_OPTION = "none_option";
    public static final String PLAY_NETWORK = "network";
    public static final String PLAY_MUTE = "mute";
    public static final String DETAIL_PAGE_MUTED = "detail_page_muted";

    /**
     * Returns null for a null intent or when none_option is true, and refreshAd then leaves the
     * SDK's own video settings in place. Otherwise any missing extra takes its default: autoplay
     * ALWAYS, muted autoplay true, detail page not muted.
     */
    public static VideoOption getVideoOption(Intent intent) {
        if (intent == null) {
            return null;
        }
        boolean isNoneOption = intent.getBooleanExtra(NONE_OPTION, false);
        if (isNoneOption) {
            return null;
        }
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(intent.getIntExtra(PLAY_NETWORK, VideoOption.AutoPlayPolicy.ALWAYS));
        builder.setAutoPlayMuted(intent.getBooleanExtra(PLAY_MUTE, true));
        builder.setDetailPageMuted(intent.getBooleanExtra(DETAIL_PAGE_MUTED, false));
        return builder.build();
    }

    private String getPosId() {
        return RXmanager.newInstance().advertiseModel.getGgAndroidNativeID();
    }

    /**
     * While both flags are false, the stored size is used as it is: show(c, 300.7f, 200f, cb)
     * gives ADSize(300, 200). A true flag replaces that side with FULL_WIDTH or AUTO_HEIGHT.
     */
    private ADSize getMyADSize() {
        int width = isAdFullWidth ? ADSize.FULL_WIDTH : adWidth;
        int height = isAdAutoHeight ? ADSize.AUTO_HEIGHT : adHeight;
        return new ADSize(width, height);
    }

    private String getToken() {
        return RXmanager.activity.getIntent().getStringExtra("token");
    }




    /**
     * Shows the native dialog, destroys the previous ad view, makes the container visible again
     * (onADClosed may have set it to GONE) and clears it. It then takes the first ad and reports
     * the bidding result. Finally it either adds and renders the view now or, when preloading a
     * video ad, leaves that to onVideoCached.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        mLoadSuccess = true;
        MyLog.d(GdtNativeADUnified.class.getName(), "onADLoaded: " + adList.size());
        if (RXmanager.activity != null) {
            Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());
        }

        DialogInsertDoubleFullNativeManager.getInstance().showNavtiveDialog(true);


        // The old view is destroyed before its field is overwritten, because after the
        // reassignment below nothing here refers to it.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        nativeExpressADView = adList.get(0);
        reportBiddingResult(nativeExpressADView);
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        MyLog.d(GdtNativeADUnified.class.getName(), "onADLoaded, video info: " + getAdInfo(nativeExpressADView) + ", getAdNetWorkName: " + nativeExpressAD.getAdNetWorkName());
        // Only video ads get the media listener. A non-video ad clears isPreloadVideo, so it is
        // always added and rendered right away.
        if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            nativeExpressADView.setMediaListener(mediaListener);
            if (isPreloadVideo) {
                nativeExpressADView.preloadVideo();
            }
        } else {
            isPreloadVideo = false;
        }
        // mIsLoadAndShow makes render run once per refresh, even if a later callback reaches this
        // path again.
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            if (mIsLoadAndShow) {
                nativeExpressADView.render();
                mIsLoadAndShow = false;
            }
        }
    }

    /**
     * When a caller callback exists it receives ConstantData.NATIVECSJ. Otherwise the failure
     * follows the same global reward-callback path as a request blocked in show.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeADUnified.class.getName(), "onRenderFail");

        if (callback!=null){
            callback.callback(ConstantData.NATIVECSJ);
        }else {
            callbackCloseNative(false);
            if (ConstantData.ISERRORCALLBACK){
                if (RXmanager.newInstance().callback!=null){
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
                    RewardManager.reWardToinsertIsCall=false;
                    RXmanager.newInstance().callback=null;
                }
            }
        }

    }

    /**
     * Saves the show times in whole seconds (5,999 ms gives 5) and clears ISAUDIOINSERT. Returns
     * before writing the record if show never created one.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        ConstantData.showTime= System.currentTimeMillis()/1000;
        ConstantData.showDialogNavTime= System.currentTimeMillis()/1000;
        ConstantData.ISAUDIOINSERT=false;
        MyLog.d(GdtNativeADUnified.class.getName(), "nativeExpressADView");
        if (adReordModel==null){
            return;
        }
        // The record always gets ecpm "0", type "feed", sdk "gdt" and the current position id
        // before it is passed to PrintAdInfo.
        adReordModel.setEcpm("0");
        adReordModel.setRitType("feed");
        adReordModel.setSdkname("gdt");
        adReordModel.setSoltId(getPosId());
        PrintAdInfo.getInstance().updateAdRecord(adReordModel);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeADUnified.class.getName(), "onADExposure");

    }

    /**
     * Fires and clears the close callback, then empties the container, whose visibility stays as
     * it is.
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeADUnified.class.getName(), "onADClicked");

        callbackCloseNative(true);
        close();



    }

    /**
     * Unlike a click, a close also sets the container to GONE, but only when it still has child
     * views.
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeADUnified.class.getName(), "onADClosed");

        callbackCloseNative(true);
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);

        }


    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    /**
     * Only the caller's native callback is told here. Passing false leaves the close callback in
     * place, and the global reward callback is not touched, unlike in onRenderFail.
     */
    @Override
    public void onNoAD(AdError adError) {
        MyLog.d(GdtNativeADUnified.class.getName(), "adError: " + adError.getErrorMsg());
        if (callback!=null){
            callback.callback(ConstantData.NATIVECSJ);

        }
        callbackCloseNative(false);

    }

    private void reportBiddingResult(NativeExpressADView adView) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(adView);
    }


    /**
     * Produces "title:T,desc:D,patternType:P", with video state appended for video ads, and logs
     * eCPM and extra-info fields along the way. Returns null when no data is bound.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:");
            infoBuilder.append(adData.getTitle());
            infoBuilder.append(",");
            infoBuilder.append("desc:");
            infoBuilder.append(adData.getDesc());
            infoBuilder.append(",");
            infoBuilder.append("patternType:");
            infoBuilder.append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infoBuilder.append(", video info: ");
                infoBuilder.append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            MyLog.d(GdtNativeADUnified.class.getName(), "eCPMLevel = " + adData.getECPMLevel() + ", ECPM: " + adData.getECPM() + ", videoDuration = " + adData.getVideoDuration() + ", testExtraInfo:" + adData.getExtraInfo().get("mp") + ", request_id:" + adData.getExtraInfo().get("request_id"));
            return infoBuilder.toString();
        }
        return null;
    }


    /**
     * Formats the player as "{state:S,duration:D,position:P}"; a null player gives null.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder videoPlayerBuilder = new StringBuilder();
            videoPlayerBuilder.append("{state:");
            videoPlayerBuilder.append(videoPlayer.getVideoState());
            videoPlayerBuilder.append(",");
            videoPlayerBuilder.append("duration:");
            videoPlayerBuilder.append(videoPlayer.getDuration());
            videoPlayerBuilder.append(",");
            videoPlayerBuilder.append("position:");
            videoPlayerBuilder.append(videoPlayer.getCurrentPosition());
            videoPlayerBuilder.append("}");
            return videoPlayerBuilder.toString();
        }
        return null;
    }


    /**
     * Reset to false on each refresh. While it is true, onADLoaded leaves adding and rendering to
     * onVideoCached.
     */
    private boolean isPreloadVideo;
    /**
     * Attached in onADLoaded only to video ads. Apart from onVideoCached, every callback only
     * logs.
     */
    private final NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoCached");
            // Uses the loaded ad view held by the outer instance, not the callback argument
            if (isPreloadVideo && GdtNativeADUnified.this.nativeExpressADView != null) {
                // The container is emptied first so that the cached ad is its only child.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(GdtNativeADUnified.this.nativeExpressADView);
                if (mIsLoadAndShow) {
                    GdtNativeADUnified.this.nativeExpressADView.render();
                    mIsLoadAndShow = false;
                }
            }
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoError");

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeADUnified.class.getName(), "onVideoPageClose");
        }
    };


    /**
     * Removes the ad views but leaves the container visible and the ad view not destroyed.
     * onADLoaded destroys it on the next load.
     */
    public void close() {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }



}
