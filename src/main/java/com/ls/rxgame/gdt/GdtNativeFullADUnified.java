/*
 * Loads one GDT native express ad into a caller-supplied ViewGroup and routes the outcome back to
 * the game's callbacks. show first checks the config and region gates, then refreshAd builds a
 * NativeExpressAD with options read from the activity's intent and requests one ad, with this
 * object as the SDK listener. onADLoaded swaps the returned view into the container and renders
 * it, or leaves that to onVideoCached when preloading. A render failure or a missing ad goes to
 * the supplied native callback, or else settles a pending reward callback. The container, the
 * current view, the load flags and the callback all live in the one shared instance that
 * getInstance returns, so each new show overwrites the previous ad's state.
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
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广点通原生全屏广告
 */
public class GdtNativeFullADUnified implements NativeExpressAD.NativeExpressADListener {

    /**
     * Intent extra keys that getVideoOption, getMinVideoDuration and getMaxVideoDuration read from
     * the host activity's launch intent.
     */
    public static final String PLAY_NETWORK = "network";
    public static final String PLAY_MUTE = "mute";
    public static final String NONE_OPTION = "none_option";
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final String DETAIL_PAGE_MUTED = "detail_page_muted";
    /**
     * Created on first getInstance call and then reused, so every caller shares the fields below.
     */
    private static  GdtNativeFullADUnified instance;
    /**
     * The ad view currently held; onADLoaded destroys it before taking the next one, and
     * onVideoCached adds it to the container.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    private ViewGroup container;
    private int adWidth;
    private int adHeight;
    /**
     * Reset to false at the start of each load and set to true once onADLoaded fires.
     */
    private boolean mLoadSuccess;// 是否加载成功
    /**
     * Set to true on each refresh and cleared after the first render(), so a loaded ad is rendered
     * at most once.
     */
    private boolean mIsLoadAndShow;// 拉取完视频后是否直接展示
    /**
     * When true, onADLoaded only preloads a video ad and leaves adding and rendering to
     * onVideoCached.
     */
    private boolean isPreloadVideo; //视频广告是否预加载
    /**
     * Created anew by each show call; onRenderSuccess fills it in only when it is non-null.
     */
    AdReordModel adReordModel;

    //插屏全屏自动宽高
    private boolean isAdFullWidth; //自动宽充满全屏
    /**
     * When true, getMyADSize uses WRAP_CONTENT instead of the passed height.
     */
    private boolean isAdAutoHeight;//自动高充满全屏

    /**
     * Receives ConstantData.NATIVECSJ on a render failure or when no ad is returned; show replaces
     * it only when given a non-null argument.
     */
    rXGameCallBack.rxNativeCallback callback;

    public static  GdtNativeFullADUnified getInstance() {
        if (instance == null) {
            instance = new GdtNativeFullADUnified();
        }
        return instance;
    }

    /**
     * 展示广告
     * @param container
     * @param rxNativeCallback
     */
    public void show(ViewGroup container, float width, float height, rXGameCallBack.rxNativeCallback rxNativeCallback) {
        // A null argument keeps the callback from an earlier show, so it can still fire for this
        // request.
        if (rxNativeCallback != null) {
            this.callback = rxNativeCallback;
        }
        // A getGdt_i value of "0" stops the load. callbackCloseNative(false) leaves the close
        // callback untouched, and only the reward callback is settled below.
        if (RXmanager.newInstance().advertiseModel.getGdt_i().equals("0")) {
            callbackCloseNative(false);
            // The pending reward callback is answered with getProps and then cleared, so a later
            // failure path cannot call it a second time.
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    //铂金豆的在播发激励，关闭时的回调
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            return;
        }

        //限制地区不展示广告
        if (Util.isProvienceNotshow()) {
            callbackCloseNative(false);
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    //铂金豆的在播放激励，关闭时的回调
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            return;
        }
        //处于开发地区，不展示广告
        if (Util.isDevelopArea()) {
            callbackCloseNative(false);
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    //铂金豆的在播放激励，关闭时的回调
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            return;
        }

        //创建广告记录保存的对象
        adReordModel = new AdReordModel();
        // The float size is truncated by the int cast; for example, 320.9f becomes 320.
        refreshAd(container, (int) width, (int) height);
    }

    /**
     *
     * @param isClose 是否必须回调原生广告关闭
     */
    private void callbackCloseNative(boolean isClose) {
        if (isClose) {
            if (RXmanager.rxNativeCloseCallback != null) {
                RXmanager.rxNativeCloseCallback.callback();
                RXmanager.rxNativeCloseCallback = null;
            }
        }
    }

    /**
     * Resets the per-load flags, then builds and fires a single ad request; the result arrives
     * asynchronously via onADLoaded or onNoAD.
     */
    private void refreshAd(ViewGroup container, int width, int height) {
        mLoadSuccess = false;
        isPreloadVideo = false;
        mIsLoadAndShow = true;
        this.container = container;
        try {
            adWidth = width;
            adHeight = height;
            // 1.初始化NativeExpressAD
            String token = getToken();

            MyLog.d(GdtNativeFullADUnified.class.getName(), "refreshAd: BiddingToken " + token);
            if (!TextUtils.isEmpty(token)) {
                nativeExpressAD = new NativeExpressAD(RXmanager.activity, getMyADSize(), getPosId(), this, token);
            } else {
                nativeExpressAD = new NativeExpressAD(RXmanager.activity, getMyADSize(), getPosId(), this);
            }
            // 2.设置视频播放相关的参数
            VideoOption videoOption = getVideoOption(RXmanager.activity.getIntent());
            if (null != videoOption) {
                nativeExpressAD.setVideoOption(videoOption);
            }

            // 3.设置本次拉回的视频最小时长和最大时长
            nativeExpressAD.setMinVideoDuration(getMinVideoDuration());
            nativeExpressAD.setMaxVideoDuration(getMaxVideoDuration());

            // 4.调用loadAD方法，参数是需要拉回的广告数目
            nativeExpressAD.loadAD(1, getLoadAdParams("native_express"));
        } catch (NumberFormatException e) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "ad size invalid.");
            callbackCloseNative(false);
        }
    }

    /**
     * 获取 LoadAdParams 对象
     *
     * @param customExtra 自定义扩展字段
     * @return LoadAdParams 对象
     */
    static LoadAdParams getLoadAdParams(String customExtra) {
        Map<String, String> devExtra = new HashMap<>();
        devExtra.put("custom_key", customExtra);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(devExtra);
        return loadAdParams;
    }

    /**
     * 获取本次拉回的视频最小时长和最大时长
     */
    private int getMinVideoDuration() {
        return RXmanager.activity.getIntent().getIntExtra(MIN_VIDEO_DURATION, 0);
    }

    private int getMaxVideoDuration() {
        return RXmanager.activity.getIntent().getIntExtra(MAX_VIDEO_DURATION, 0);
    }

    /**
     * 设置视频播放相关的参数
     *
     * @param intent 构造VideoOption需要的参数数据源
     * @return 返回VideoOption对象供创建NativeExpressAD使用
     */
    public static VideoOption getVideoOption(Intent intent) {
        if (null == intent) {
            return null;
        }

        if (!intent.getBooleanExtra(NONE_OPTION, false)) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(intent.getIntExtra(PLAY_NETWORK, VideoOption.AutoPlayPolicy.ALWAYS));
            builder.setAutoPlayMuted(intent.getBooleanExtra(PLAY_MUTE, true));
            builder.setDetailPageMuted(intent.getBooleanExtra(DETAIL_PAGE_MUTED, false));
            return builder.build();
        }
        return null;
    }

    /**
     * 获取广告位ID
     *
     * @return
     */
    private String getPosId() {
        return RXmanager.newInstance().advertiseModel.getGgAndroidNativeID();
    }

    /**
     * With both flags false, adWidth 320 and adHeight 480 give ADSize(320, 480); with
     * isAdAutoHeight true the same call gives ADSize(320, WRAP_CONTENT).
     */
    private ADSize getMyADSize() {
        int width = isAdFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : adWidth;
        int height = isAdAutoHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : adHeight;
        return new ADSize(width, height);
    }

    private String getToken() {
        Intent intent = RXmanager.activity.getIntent();
        return intent.getStringExtra("token");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        mLoadSuccess = true;
        MyLog.d(GdtNativeFullADUnified.class.getName(), "onADLoaded: " + list.size());
        // 释放前一个NativeExpressADView的资源
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // onADClosed sets the container to GONE, so it must be made visible again for a reused
        // container.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        nativeExpressADView = list.get(0);

        // Reports the bidding win/loss for this view through DemoBiddingC2SUtils before the view
        // is shown.
        reportBiddingResult(nativeExpressADView);
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        MyLog.d(GdtNativeFullADUnified.class.getName(), "onADLoaded, video info: " + getAdInfo(nativeExpressADView) + ", getAdNetWorkName: " + nativeExpressAD.getAdNetWorkName());
        // 视频类型广告
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            nativeExpressADView.setMediaListener(mediaListener);
            if (isPreloadVideo) {
                nativeExpressADView.preloadVideo();
            }
        } else {
            isPreloadVideo = false;
        }
        // When preloading is on, the view is not added here; onVideoCached adds and renders it
        // once the video is cached.
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            if (mIsLoadAndShow) {
                nativeExpressADView.render();
                mIsLoadAndShow = false;
            }
        }
    }


    /**
     * Mostly logs the video state; only onVideoCached acts, finishing a display that onADLoaded
     * put off.
     */
    private final NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoCached");
            // 预加载完成后展示当前持有的广告视图
            if (isPreloadVideo && GdtNativeFullADUnified.this.nativeExpressADView != null) {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(GdtNativeFullADUnified.this.nativeExpressADView);
                if (mIsLoadAndShow) {
                    GdtNativeFullADUnified.this.nativeExpressADView.render();
                    mIsLoadAndShow = false;
                }
            }

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            MyLog.d(GdtNativeFullADUnified.class.getName(), "onVideoPageClose");

        }
    };

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeFullADUnified.class.getName(), "onRenderFail");
        if (callback != null) {
            callback.callback(ConstantData.NATIVECSJ);
        } else {
            callbackCloseNative(false);
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    //铂金豆的在播放激励，关闭时的回调
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // Both timestamps are in whole seconds since the epoch.
        ConstantData.showTime = System.currentTimeMillis() / 1000;
        ConstantData.showDialogNavTime = System.currentTimeMillis() / 1000;
        ConstantData.ISAUDIOINSERT = false;
        MyLog.d(GdtNativeFullADUnified.class.getName(), "nativeExpressADView");
        // adReordModel is set only in show, so the record update is skipped if no show has
        // happened.
        if (adReordModel == null) {
            return;
        }
        // The record is stored with eCPM "0", type "feed", SDK "gdt" and the current placement ID
        // before PrintAdInfo updates it.
        adReordModel.setEcpm("0");
        adReordModel.setRitType("feed");
        adReordModel.setSdkname("gdt");
        adReordModel.setSoltId(getPosId());
        PrintAdInfo.getInstance().updateAdRecord(adReordModel);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeFullADUnified.class.getName(), "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeFullADUnified.class.getName(), "onADClicked");
        callbackCloseNative(true);
        close();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        MyLog.d(GdtNativeFullADUnified.class.getName(), "onADClosed");
        callbackCloseNative(true);
        // 广告关闭后移除并隐藏容器
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The callback is not cleared here, so a later failure may call it again. Without one, any
        // pending reward callback is settled the same way as in show.
        if (callback != null){
            callback.callback(ConstantData.NATIVECSJ);
        } else if (ConstantData.ISERRORCALLBACK && RXmanager.newInstance().callback != null) {
            //铂金豆的在播放激励，关闭时的回调
            RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
            RewardManager.reWardToinsertIsCall = false;
            RXmanager.newInstance().callback = null;
        }

        callbackCloseNative(false);
    }

    /**
     * 上报 bid 的竞价结果和竞胜方信息
     */
    private void reportBiddingResult(NativeExpressADView adObject) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(adObject);
    }

    /**
     * Builds a "title:…,desc:…,patternType:…" summary, adding video state for pattern type 2. It
     * logs eCPM, duration and the "mp" and "request_id" extras on the side, and returns null when
     * the view has no bound data.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:")
                    .append(adData.getTitle())
                    .append(",")
                    .append("desc:")
                    .append(adData.getDesc())
                    .append(",")
                    .append("patternType:")
                    .append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ")
                        .append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            MyLog.d(GdtNativeFullADUnified.class.getName(), "eCPMLevel = " + adData.getECPMLevel() + ", ECPM: " + adData.getECPM() +
                    ", videoDuration = " + adData.getVideoDuration() + ", testExtraInfo:" + adData.getExtraInfo().get("mp") + ", request_id:" + adData.getExtraInfo().get("request_id"));
            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * Formats the player's state, duration and position as a brace-wrapped string, or returns null
     * when there is no player.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{" +
                    "state:" + videoPlayer.getVideoState() +
                    ",duration:" + videoPlayer.getDuration() +
                    ",position:" + videoPlayer.getCurrentPosition() +
                    '}';
        }
        return null;
    }

    /**
     * 移除原生全屏广告视图
     */
    public void close(){
        if(this.container != null && this.container.getChildCount() > 0){
            this.container.removeAllViews();

        }

    }
}
