/*
 * Loads and shows one Tencent GDT native express ad full-screen inside a caller-supplied
 * container, driving a shared singleton through show → refreshAd → SDK callbacks. show first
 * checks a remote on/off switch and two region checks. When any of them fails, show reports at
 * once and stops. Otherwise refreshAd builds a NativeExpressAD from the activity intent's extras
 * and requests one ad. The SDK then calls back into onADLoaded, the render, click and close
 * callbacks, or onNoAD, which attach or clear the view and report through the stored callback and
 * RXmanager's static hooks. Results are shared with DialogInsertDoubleFullNativeManager through
 * its static nativeFullGdtLoadFail flag.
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

public class GdtNativeDoubleFullADUnified implements NativeExpressAD.NativeExpressADListener {
    /**
     * Created fresh by show only once every gate passes, so onRenderSuccess skips the record when
     * show returned early.
     */
    AdReordModel adReordModel;
    private static GdtNativeDoubleFullADUnified instance;
    /**
     * Intent extra key read by getVideoOption; the muted flags and PLAY_NETWORK below are read the
     * same way.
     */
    public static final String DETAIL_PAGE_MUTED = "detail_page_muted";
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    // 自动播放策略
    public static final String PLAY_NETWORK = "network";
    public static final String PLAY_MUTE = "mute";
    // 传递视频配置的 KEY
    public static final String NONE_OPTION = "none_option";

    /**
     * Lazily creates one shared instance on the first call and returns that same object
     * afterwards, so every caller shares the container, view and callback fields below.
     */
    public static GdtNativeDoubleFullADUnified getInstance(){
        if(instance == null){
            instance = new GdtNativeDoubleFullADUnified();
        }
        return instance;
    }

    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Set false before each request and true when onADLoaded runs.
     */
    private boolean mLoadSuccess;
    private ViewGroup container;
    private int adWidth;
    private int adHeight;
    private boolean isAdFullWidth;
    private boolean isAdAutoHeight;
    /**
     * Set true by refreshAd and cleared after the first render(), so a loaded view is rendered at
     * most once per request, whichever of onADLoaded or onVideoCached attaches it.
     */
    private boolean mIsLoadAndShow;
    /**
     * refreshAd resets this to false, so with the shown code onADLoaded adds and renders the view
     * directly instead of waiting for onVideoCached.
     */
    private boolean isPreloadVideo;


    /**
     * 原生全屏广告，区域或开关不允许时直接回调结束
     */
    public void show(ViewGroup viewGroup, float adWidth, float adHeight, rXGameCallBack.rXNativeFullCallback callback){
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"show");
        // Replaces any earlier pending callback; the last show call owns the result.
        this.rxFullBack =callback;
        if(callback !=null){
            rxFullBack = callback;
        }
        // Remote switch: when gdt_i equals "0", the ad is skipped and the callback gets flags
        // (true,false). The region gates below report (true,true) instead.
        if(RXmanager.newInstance().advertiseModel.getGdt_i().equals("0")){
            callbackCloseNative(false);
            DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
            if(callback !=null){
                callback.callback(ConstantData.NATIVEGDT,true,false);
                rxFullBack = null;
            }
            DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
            // When error callbacks are enabled and a game callback is registered, that callback
            // gets a getProps call. It is then cleared so it fires once, and the reward-to-insert
            // flag is reset.
            if(ConstantData.ISERRORCALLBACK && RXmanager.newInstance().callback != null ){
                RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
                RewardManager.reWardToinsertIsCall = false;
                RXmanager.newInstance().callback = null;
            }
            return;
        }
        if(Util.isProvienceNotshow()){
            if(callback !=null){
                callback.callback(ConstantData.NATIVEGDT,true,true);
                rxFullBack = null;
            }
            callbackCloseNative(false);
            DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
            DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
            if(ConstantData.ISERRORCALLBACK && RXmanager.newInstance().callback != null){
                RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
                RewardManager.reWardToinsertIsCall = false;
                RXmanager.newInstance().callback = null;
            }
            return;
        }
        if(Util.isDevelopArea()){
            callbackCloseNative(false);
            if(callback !=null){
                callback.callback(ConstantData.NATIVEGDT,true,true);
                rxFullBack = null;
            }
            DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
            if(ConstantData.ISERRORCALLBACK && RXmanager.newInstance().callback != null){
                RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
                RewardManager.reWardToinsertIsCall = false;
                RXmanager.newInstance().callback = null;
            }
            return;
        }
        // Reached only when all three gates pass; the float sizes are truncated, e.g. 720.9f ×
        // 1280f becomes 720 × 1280.
        adReordModel = new AdReordModel();
        refreshAd(viewGroup, (int) adWidth, (int)adHeight);
    }


    /**
     * Pending result listener; every call site clears it right after invoking it, so it fires at
     * most once per assignment.
     */
    private rXGameCallBack.rXNativeFullCallback rxFullBack;
    /**
     * Fires RXmanager's static close callback only when isFullclose is true and one is registered,
     * then clears it so it cannot fire twice.
     */
    private void callbackCloseNative(boolean isFullclose){
        if(isFullclose && (RXmanager.rxNativeCloseCallback !=null) ){
            RXmanager.rxNativeCloseCallback.callback();
            RXmanager.rxNativeCloseCallback =null;
        }
    }

    /**
     * Resets per-request state, stores the container that the load callbacks attach to, then
     * builds and starts the SDK request. This container must be set before onADLoaded runs,
     * because that callback dereferences it without a null check.
     */
    private void refreshAd(ViewGroup viewGroup,int adWidth,int adHeight) {
        mLoadSuccess = false;
        isPreloadVideo = false;
        mIsLoadAndShow = true;
        container = viewGroup;
        try {
            this.adWidth = adWidth;
            this.adHeight = adHeight;
            String biddingToken = getToken();
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"refreshAd: BiddingToken " + biddingToken);
            // A non-empty "token" intent extra selects the bidding constructor; a missing or empty
            // one uses the plain constructor.
            if (!TextUtils.isEmpty(biddingToken)) {
                nativeExpressAD = new NativeExpressAD(RXmanager.activity, getMyADSize(), getPosId(), this, biddingToken);
            } else {
                nativeExpressAD = new NativeExpressAD(RXmanager.activity, getMyADSize(), getPosId(), this);
            }
            VideoOption videoOption = getVideoOption(RXmanager.activity.getIntent());
            if (videoOption != null) {
                nativeExpressAD.setVideoOption(videoOption);
            }
            nativeExpressAD.setMinVideoDuration(getMinVideoDuration());
            nativeExpressAD.setMaxVideoDuration(getMaxVideoDuration());
            // Requests a single ad, which is why onADLoaded takes only list.get(0).
            nativeExpressAD.loadAD(1,getLoadAdParams("native_express"));
        } catch (NumberFormatException e) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"ad size invalid.");
            callbackCloseNative(false);
            DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
            if(rxFullBack !=null){
                rxFullBack.callback(ConstantData.NATIVEGDT,false,false);
                rxFullBack = null;
            }
        }
    }

    /**
     * Wraps the key in a one-entry dev-extra map under "custom_key"; refreshAd passes
     * "native_express".
     */
    static LoadAdParams getLoadAdParams(String key) {
        Map<String, String> testMap = new HashMap<>();
        testMap.put("custom_key", key);
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(testMap);
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"getLoadAdParams: " + key);
        return params;
    }
    /**
     * Both duration limits come from intent int extras and default to 0 when absent.
     */
    private int getMinVideoDuration() {
        return RXmanager.activity.getIntent().getIntExtra(MIN_VIDEO_DURATION, 0);
    }
    private int getMaxVideoDuration() {
        return RXmanager.activity.getIntent().getIntExtra(MAX_VIDEO_DURATION, 0);
    }

    /**
     * Returns null when the intent is missing or NONE_OPTION is true, and refreshAd then leaves
     * the SDK's video option unset. Otherwise the defaults are auto-play ALWAYS, auto-play muted
     * true and detail page muted false, each overridable by its intent extra.
     */
    public static VideoOption getVideoOption(Intent intent) {
        if (intent == null) {
            return null;
        }
        boolean noneOption = intent.getBooleanExtra(NONE_OPTION, false);
        return !noneOption ? (new VideoOption.Builder())
                .setAutoPlayPolicy(intent.getIntExtra(PLAY_NETWORK, VideoOption.AutoPlayPolicy.ALWAYS))
                .setAutoPlayMuted(intent.getBooleanExtra(PLAY_MUTE, true))
                .setDetailPageMuted(intent.getBooleanExtra(DETAIL_PAGE_MUTED, false)).build() : null;
    }

    /**
     * Slot id comes from the remote advertise model; it is used both for the request and for the
     * show record.
     */
    private String getPosId() {
        return RXmanager.newInstance().advertiseModel.getGgAndroidNativeID();
    }
    /**
     * Flags substitute the SDK's FULL_WIDTH/AUTO_HEIGHT sentinels; with both false, stored 720 ×
     * 1280 gives ADSize(720, 1280).
     */
    private ADSize getMyADSize() {
        int width = this.isAdFullWidth?ADSize.FULL_WIDTH:this.adWidth;
        int height = this.isAdAutoHeight?ADSize.AUTO_HEIGHT:this.adHeight;
        return new ADSize(width, height);
    }
    private String getToken() {
        return RXmanager.activity.getIntent().getStringExtra("token");
    }


    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        mLoadSuccess = true;
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onADLoaded: " + list.size());
        if(RXmanager.activity != null){
            Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());
        }
        DialogInsertDoubleFullNativeManager.getInstance().showNavtiveDialog(true);


        // Destroys the view from the previous load before replacing the field, so the old ad's
        // resources are released.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // The container may have been hidden by onADClosed, so it is made visible again.
        if (container.getVisibility() != View.VISIBLE){
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        nativeExpressADView = list.get(0);
        // Bidding win/loss is reported for the chosen view before it is shown.
        reportBiddingResult(nativeExpressADView);
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onADLoaded, video info: " + getAdInfo(nativeExpressADView)+ ", getAdNetWorkName: " + nativeExpressAD.getAdNetWorkName());
        // Only video ads get the media listener. Any other pattern forces isPreloadVideo false, so
        // those ads are always attached and rendered here.
        if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            nativeExpressADView.setMediaListener(mediaListener);
            if(isPreloadVideo){
                nativeExpressADView.preloadVideo();
            }
        } else {
            isPreloadVideo = false;
        }
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            if (mIsLoadAndShow) {
                nativeExpressADView.render();
                mIsLoadAndShow = false;
            }
        }


    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onRenderFail");
        DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
        if(rxFullBack !=null){
            rxFullBack.callback(ConstantData.NATIVEGDT,false,false);
            rxFullBack = null;
        }
        callbackCloseNative(false);
        if(ConstantData.ISERRORCALLBACK && RXmanager.newInstance().callback != null){
            RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus,"reward",0,true);
            RewardManager.reWardToinsertIsCall = false;
            RXmanager.newInstance().callback = null;
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // Stores the show moment in epoch seconds; e.g. 12345678 ms becomes 12345 s by integer
        // division.
        ConstantData.showTime = System.currentTimeMillis() / 1000L;
        ConstantData.showDialogNavTime = System.currentTimeMillis() / 1000L;
        ConstantData.ISAUDIOINSERT = false;
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"nativeExpressADView");
        // Skips the record when show never got past its gates; otherwise it logs a gdt "feed" show
        // with ecpm "0" and the current slot id.
        if(adReordModel ==null)return;
        adReordModel.setEcpm("0");
        adReordModel.setRitType("feed");
        adReordModel.setSdkname("gdt");
        adReordModel.setSoltId(getPosId());
        PrintAdInfo.getInstance().updateAdRecord(adReordModel);

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onADClicked");
        callbackCloseNative(true);
            close();
        if(rxFullBack !=null){
            rxFullBack.callback(ConstantData.NATIVEGDT,true,true);
            rxFullBack = null;
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onADClosed");
        callbackCloseNative(true);
        if(rxFullBack !=null){
            rxFullBack.callback(ConstantData.NATIVEGDT,true,true);
            rxFullBack = null;
        }
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {
        MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onNoAD: " + adError.getErrorMsg());
        DialogInsertDoubleFullNativeManager.nativeFullGdtLoadFail = true;
        if(rxFullBack !=null){
            rxFullBack.callback(ConstantData.NATIVEGDT,false,false);
            rxFullBack = null;
        }
        callbackCloseNative(false);
    }


    /**
     * Reports through the bidding helper the view that onADLoaded chose.
     */
    private void reportBiddingResult(NativeExpressADView nativeExpressADView){
        DemoBiddingC2SUtils.reportBiddingWinLoss(nativeExpressADView);

    }


    /**
     * Logs video lifecycle events. Only onVideoCached changes state, and it attaches a preloaded
     * ad once its video is cached.
     */
    private final NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView view) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoCached");
            // Uses the field set by onADLoaded rather than the callback's view argument. It acts
            // only in preload mode and clears the container first, so the ad is never added twice.
            if (isPreloadVideo && nativeExpressADView != null) {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
                if (mIsLoadAndShow) {
                    nativeExpressADView.render();
                    mIsLoadAndShow = false;
                }
            }
        }



        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(),"onVideoPageClose");
        }
    };

    /**
     * Builds a title/desc/pattern summary, plus video state for video ads, and logs ECPM and extra
     * info as a side effect. It returns null when the view has no bound data.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infoBuilder.append(", video info: ")
                        .append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            MyLog.d(GdtNativeDoubleFullADUnified.class.getName(), "eCPMLevel = " + adData.getECPMLevel() + ", ECPM: " + adData.getECPM()
                    + ", videoDuration = " + adData.getVideoDuration() + ", testExtraInfo:" + adData.getExtraInfo().get("mp")
                    + ", request_id:" + adData.getExtraInfo().get("request_id"));

            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * Formats as {state:S,duration:D,position:P}, or null when the ad has no video player.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{"
                    + "state:" + videoPlayer.getVideoState() + ","
                    + "duration:" + videoPlayer.getDuration() + ","
                    + "position:" + videoPlayer.getCurrentPosition()
                    + "}";
        }
        return null;
    }


    /**
     * Only empties the container. Visibility and callbacks are untouched, so onADClicked fires the
     * close callback itself before calling this.
     */
    public void close() {
            if (null != container && container.getChildCount() > 0) {
                container.removeAllViews();
            }
    }

}
