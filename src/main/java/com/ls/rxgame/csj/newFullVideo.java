/*
 * Loads and then immediately shows a Pangle full-screen video ad through one shared instance, as
 * either an interstitial or a full-screen video. adShow stores the caller's activity and callback,
 * applies the show gate and starts a fresh ad record. onLoadFullVideo then picks a code ID from
 * the orientation and ad kind, and loadAd requests the ad and shows it as soon as its video is
 * cached. The load and interaction listeners update global flags in ConstantData and
 * InsertManager, report back through the stored callback and send the ad record when the ad
 * closes.
 */
package com.ls.rxgame.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.InsertManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

/**
 * 穿山甲全屏广告工具类
 */
public class newFullVideo {

    /**
     * Created on the first getInstance call and reused afterwards, so every field below carries
     * over from one adShow call to the next.
     */
    private static newFullVideo instance;

    /**
     * Rebuilt from the current activity on every onLoadFullVideo call, so a loader never outlives
     * a change of activity.
     */
    private TTAdNative mTTAdNative;

    private final boolean  mIsExpress = false;//是否请求模板广告
    /**
     * Set to false when the ad object arrives and to true once its video is cached and showing is
     * requested.
     */
    private boolean mIsLoaded = false;//视频是否加载完成

    /**
     * Holds the most recently loaded ad until close() drops it; a pending load can still set it
     * again later.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Becomes true on the first download-progress event and goes back to false when the download
     * listener reports idle.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Used to create the loader, read the screen orientation and show the ad. It must have been
     * set by some earlier adShow before onLoadFullVideo runs.
     */
    private Activity activity;

    //全屏视频回调
    private rXGameCallBack.rxInsertFinishCallback fullVideoFinishCallback;
    /**
     * Read by the listeners, not passed to them. True selects the full-screen video code IDs, sets
     * INSERTSHOWSTATUS while the ad is on screen, and is the only case in which closing the ad
     * calls back with false.
     */
    private boolean isFullInsert;

    public static newFullVideo getInstance() {
        if (instance == null) {
            instance = new newFullVideo();
        }
        return instance;
    }

    /**
     * The callback gets true when nothing was shown (blocked or load error) and false when a
     * full-screen ad closes. After each call the callback is set to null, so one stored callback
     * fires at most once.
     */
    public void adShow(Activity ac, boolean isFull, rXGameCallBack.rxInsertFinishCallback callback) {
        // Reset before each attempt so that it reads true only after this attempt's ad has been
        // shown or closed.
        ConstantData.InsertShowStatus = false;
        this.fullVideoFinishCallback = callback;
        this.isFullInsert = isFull;
        // A null activity keeps the one from the previous call instead of clearing it.
        if (ac != null) {
            activity = ac;
        }
        MyLog.d("CSJ newFullVideo adShow: mttFullVideoAd=====" + mttFullVideoAd);
        // When showing is blocked, the caller gets the finish callback with true, meaning nothing
        // was shown.
        if (ManagerUtil.checkCsjIsNotShowInsert()) {
            if (fullVideoFinishCallback != null) {
                fullVideoFinishCallback.callback(true);
                fullVideoFinishCallback = null;
            }
            return;
        }
        // A new record for each attempt keeps the click, complete and skip flags of an earlier ad
        // from leaking into this one; it is sent when the ad closes.
        adReordModel = new AdReordModel();
        //展示穿山甲全屏视频广告
        onLoadFullVideo(isFullInsert);
    }


    AdReordModel adReordModel;

    /**
     * 加载全屏广告
     */
    public void onLoadFullVideo(boolean isFullInsert) {
        // Code ID choice, traced: landscape with isFull gives ChorvideoID, landscape without
        // isFull gives ChorInsertID, and portrait with isFull gives CvideoID. Portrait without
        // isFull keeps the default CinsertID.
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        mTTAdNative = mTTAdManager.createAdNative(activity);

        //默认是插屏广告
        String insertID = RXmanager.newInstance().advertiseModel.getCinsertID();
        // Orientation is measured from the activity here, but the audio check below reads the
        // global ConstantData.isPortrait instead.
        boolean isPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());

        //横屏全屏广告
        if (!isPortrait && isFullInsert) {
            insertID = RXmanager.newInstance().advertiseModel.getChorvideoID();
        }

        //横屏插屏广告
        if (!isPortrait && !isFullInsert) {
            insertID = RXmanager.newInstance().advertiseModel.getChorInsertID();
        }

        //竖屏全屏广告
        if (isPortrait && isFullInsert) {
            insertID = RXmanager.newInstance().advertiseModel.getCvideoID();
        }

        //非竖屏时的音频插屏使用横屏插屏广告
        if (ConstantData.ISAUDIOINSERT && !ConstantData.isPortrait) {
            ConstantData.ISAUDIOINSERT = false;
            insertID = RXmanager.newInstance().advertiseModel.getChorInsertID();
        }

        insertID = ManagerUtil.setTestStringData(AdType.csjInsert, insertID);
        // Kept in a field so that onAdClose can record which slot was shown.
        this.insertID = insertID;
        loadAd(insertID, 2);
    }

    String insertID;

    private void loadAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.d("CSJ newFullVideo Callback --> onError: " + code + ", " + message);
                // A failed load clears InsertManager's showing flag and tells a waiting caller
                // that nothing was shown.
                InsertManager.newInstance().isShow = false;

                if (fullVideoFinishCallback != null) {
                    fullVideoFinishCallback.callback(true);
                    fullVideoFinishCallback = null;
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                MyLog.d("newFullVideo Callback --> onFullScreenVideoAdLoad");
                ConstantData.isFrist = false;
                mttFullVideoAd = ad;
                mIsLoaded = false;
                // True from a successful load until the ad closes; onError and onAdClose set it
                // back to false.
                InsertManager.newInstance().isShow = true;

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ConstantData.InsertShowStatus = true;
                        MyLog.d("newFullVideo Callback --> FullVideoAd show");
                        ConstantData.ISAUDIOINSERT = false;
                        // The show time is stored in whole seconds since the epoch.
                        ConstantData.showTime = System.currentTimeMillis() / 1000;
                        if (ConstantData.isYmAutoCount)
                            YmManager.newInstance().startPage("csjinsert");
                        if (ConstantData.isFrist) {
                            ConstantData.isFrist = false;
                        }

                        if (isFullInsert) {
                            ConstantData.INSERTSHOWSTATUS = true;
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MyLog.d("newFullVideo Callback --> FullVideoAd bar click");
                        if (adReordModel == null) return;
                        adReordModel.setIsClick(1);
                    }

                    @Override
                    public void onAdClose() {
                        MyLog.d("newFullVideo Callback --> FullVideoAd close");
                        // Set to true on close as well as on show, so the flag also marks a
                        // finished attempt.
                        ConstantData.InsertShowStatus = true;
                        InsertManager.newInstance().isShow = false;
                        if (ConstantData.isYmAutoCount)
                            YmManager.newInstance().onPageEnd("csjinsert");
                        BannerManager.newInstance().show(false);
                        if (isFullInsert) {
                            ConstantData.INSERTSHOWSTATUS = false;
                        }

                        // An interstitial (isFullInsert false) does not call back here, so its
                        // callback stays stored until the next adShow replaces it.
                        if (isFullInsert && fullVideoFinishCallback != null) {
                            fullVideoFinishCallback.callback(false);
                            fullVideoFinishCallback = null;
                        }

                        // The record is sent with a fixed ecpm of "0" and the slot ID chosen in
                        // onLoadFullVideo.
                        if (adReordModel == null) return;
                        adReordModel.setEcpm("0");
                        adReordModel.setRitType("interstitialFull");
                        adReordModel.setSdkname("pangle");
                        adReordModel.setSoltId(insertID);
                        PrintAdInfo.getInstance().updateAdRecord(adReordModel);
                    }

                    @Override
                    public void onVideoComplete() {
                        MyLog.d("CSJ newFullVideo Callback --> FullVideoAd complete");
                        if (adReordModel == null) return;
                        adReordModel.setIsComplete(1);
                    }

                    @Override
                    public void onSkippedVideo() {
                        MyLog.d("CSJ newFullVideo Callback --> FullVideoAd skipped");
                        if (adReordModel == null) return;
                        adReordModel.setIsSkip(1);
                    }
                });

                // Download events only log and track mHasShowDownloadActive; they have no effect
                // on the callback or the record.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLog.d("CSJ newFullVideo   onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLog.d("CSJ newFullVideo   onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLog.d("CSJ newFullVideo   onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        MyLog.d("CSJ newFullVideo   onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        MyLog.d("CSJ newFullVideo   onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            // Showing is started as soon as the video is cached, using the stored activity and the
            // GAME_GIFT_BONUS scene, so every successful load leads directly to a show.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                MyLog.d("CSJ newFullVideo   Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * Only drops the reference; a load already in flight still delivers its ad and shows it.
     */
    public void close() {
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }


}
