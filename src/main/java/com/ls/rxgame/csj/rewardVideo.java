/*
 * Manages a Pangle rewarded video that is preloaded and kept ready, then shown on request. The
 * constructor resolves the code ID from the orientation and starts a preload on the UI thread
 * after 500 ms. adShow plays the ready ad and clears it; with no ad ready, it starts a load and at
 * once tells the caller that nothing was shown. When a shown ad closes, the caller gets false and
 * whether the video completed, the next ad is preloaded and the ad record is sent.
 * RXmanager.activity must be non-null when the object is built and whenever it loads or shows.
 */
package com.ls.rxgame.csj;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 穿山甲激励视频广告工具类
 */
public class rewardVideo {

    /**
     * Recreated on every loadAd from the application context.
     */
    private TTAdNative mTTAdNative;

    private final boolean mIsExpress = false;//是否请求模板广告

    /**
     * A non-null value means adShow can play at once. It is set as soon as the ad loads, not when
     * its video is cached, and cleared after one show or by close().
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private boolean mHasShowDownloadActive = false;

    /**
     * Reset by adShow, set by onVideoComplete and cleared by onSkippedVideo; its value at close is
     * what the caller receives.
     */
    boolean isComplete = false;
    /**
     * True from a successful load until the ad closes, a load fails, or adShow finds no ad ready.
     */
    boolean isLoad = false;

    TTAdManager ttAdManager;
    /**
     * Recomputed by getRewardID before each load, so it follows the current orientation.
     */
    String rewardVideoID;


    /**
     * Receives (true, false) when nothing was shown and (false, isComplete) after a shown ad
     * closes; it is set to null after each call.
     */
    private rXGameCallBack.rxRewardFinishCallback callback;

    /**
     * Reads the orientation through RXmanager.activity, so the activity must already be set when
     * this object is built.
     */
    public rewardVideo() {

        //判断横竖屏
        boolean isPortrait = Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());
        MyLog.d(rewardVideo.class.getName(), "竖屏====" + isPortrait);
        MyLog.d(rewardVideo.class.getName(), "isPortrait====" + ConstantData.isPortrait);

        getRewardID(isPortrait);


        // The preload is delayed 500 ms and then posted to the UI thread. cancel() stops the task
        // after its one run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLog.d("展示csjbanner====" + (RXmanager.activity == null));

                RXmanager.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        loadAd(rewardVideoID);
                    }
                });

                cancel();

            }
        }, 500);
    }

    public void adShow(rXGameCallBack.rxRewardFinishCallback call) {
        MyLog.d("csj rewardVideo  adShow");
        this.callback = call;
        // Cleared so that a completion from an earlier ad is not reported for this one.
        isComplete = false;
        ConstantData.RewardShowStatus = false;
        // A blocked show is reported straight away as nothing shown.
        if(ManagerUtil.checkIsNotShowReward()){
            if (callback != null) {
                callback.callback(true, false);
                callback = null;
            }
            return;
        }

        // A fresh record for each show, filled in by the interaction listener and sent on close.
        adReordModel = new AdReordModel();
        // Clearing the field right after showing stops the same ad from being played twice; the
        // next ad is preloaded in onAdClose.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(RXmanager.activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            //设置竖屏广告
            boolean isPortrait = Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());
            // With no ad ready, a load is started for a later adShow call and this call fails at
            // once. The newly loaded ad is not shown on its own.
            getRewardID(isPortrait);
            loadAd(rewardVideoID);
            MyLog.d("请先加载广告");
            isLoad = false;

            if (ConstantData.isShowToast) {
                RXmanager.activity.runOnUiThread(
                        () -> ToastUtil.getInstance(RXmanager.activity).successShortToastGrovity("暂无广告,请稍后重试..."));
            }

            if (callback != null) {
                callback.callback(true, false);
                callback = null;
            }
        }
    }

    private void loadAd(String codeId) {
        // The show gate also blocks preloading, so while it is closed no ad is kept ready.
        if(ManagerUtil.checkIsNotShowReward()){
            return;
        }

        // The SDK init result is ignored and loading continues right away.
        TTAdManagerHolder.init(RXmanager.activity, new rXGameCallBack.csjAdInit() {
            @Override
            public void callback(boolean isInit) {

            }
        });

        ttAdManager=TTAdManagerHolder.get();

        TTAdManagerHolder.get().requestPermissionIfNecessary(RXmanager.activity);
        mTTAdNative = ttAdManager.createAdNative(RXmanager.activity.getApplicationContext());

        MyLog.d(rewardVideo.class.getName(), "-----codeId-----" + codeId);
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setExpressViewAcceptedSize(500, 500)
                .build();
        //加载广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.d("csj rewardVideo  onError: " + code + ", " + message);
                // Only a callback still pending at this point is told that nothing was shown; a
                // failed preload with no caller waiting only clears isLoad.
                isLoad = false;

                if (rewardVideo.this.callback != null) {
                    rewardVideo.this.callback.callback(true, false);
                    rewardVideo.this.callback = null;
                }
            }

            @Override
            public void onRewardVideoCached() {
                MyLog.d("onRewardVideoCached");
            }

            // The ready ad is already stored in onRewardVideoAdLoad, so nothing waits for this
            // cache event.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                MyLog.d("csj rewardVideo  onRewardVideoAdLoad");
                isLoad = true;
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ConstantData.RewardShowStatus = true;
                        MyLog.d("csj rewardVideo  onRewardVideoAdLoad   onAdShow");
                        // The timer toast starts when the ad appears on screen.
                        com.ls.rxgame.util.ToastUtil.getInstance().showTimerToast();
                        ConstantData.ISAUDIOINSERT = false;
                        if (ConstantData.isYmAutoCount)
                            YmManager.newInstance().startPage("csjreward");
                        if (ConstantData.isFrist) {
                            ConstantData.isFrist = false;
                        }
                        // The first-reward flag is cleared only when toasts are enabled.
                        if (ConstantData.isRewordFrist && ConstantData.isShowToast) {
                            ConstantData.isRewordFrist = false;
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MyLog.d("csj rewardVideo  onRewardVideoAdLoad   onAdVideoBarClick");
                        if (adReordModel == null) return;
                        adReordModel.setIsClick(1);
                    }

                    @Override
                    public void onAdClose() {
                        MyLog.d("csj rewardVideo  onRewardVideoAdLoad   onAdClose");
                        isLoad = false;
                        ConstantData.RewardShowStatus = false;
                        // Both show times are stored in whole seconds since the epoch.
                        ConstantData.showTime = System.currentTimeMillis() / 1000;
                        ConstantData.showRewardTime = System.currentTimeMillis() / 1000;
                        if (ConstantData.isYmAutoCount) {
                            YmManager.newInstance().onPageEnd("csjreward");
                        }

                        BannerManager.newInstance().show(false);
                        // The caller is told first, then the next ad is preloaded, then the record
                        // is sent. isComplete is true only if the video completed and no skip came
                        // after it.
                        if (callback != null) {
                            callback.callback(false, isComplete);
                            callback = null;
                        }

                        // The ID is resolved again before the preload, so the slot recorded below
                        // is the one for the next load; it matches the shown ad unless the
                        // orientation changed.
                        boolean isPortrait = Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());
                        getRewardID(isPortrait);
                        loadAd(rewardVideoID);

                        if (adReordModel == null) return;
                        adReordModel.setEcpm("0");
                        adReordModel.setRitType("rewardVideo");
                        adReordModel.setSdkname("pangle");
                        adReordModel.setSoltId(rewardVideoID);
                        PrintAdInfo.getInstance().updateAdRecord(adReordModel);
                    }

                    @Override
                    public void onVideoComplete() {
                        isComplete = true;
                        MyLog.d("csj rewardVideo  onRewardVideoAdLoad   onVideoComplete");
                        if (adReordModel == null) return;
                        adReordModel.setIsComplete(1);
                    }

                    @Override
                    public void onVideoError() {
                        MyLog.d("csj rewardVideo  onRewardVideoAdLoad   onVideoError");

                        // A video error only shows a toast; the caller still learns the result
                        // when the ad closes.
                        if(ConstantData.isShowToast) {
                            com.ls.rxgame.util.ToastUtil.getInstance().showToast("获取奖励失败");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // isVerify is set whenever this event arrives, whatever the value of
                        // rewardVerify.
                        MyLog.d("csj rewardVideo  onRewardVideoAdLoad   onRewardVerify");
                        if (adReordModel == null) return;
                        adReordModel.setIsVerify(1);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Only logs. The reward reported to the caller comes from isComplete, not
                        // from this event.
                        MyLog.d("csj rewardVideo  onRewardArrived   b=" + isRewardValid + "----i---" + rewardType);
                    }

                    @Override
                    public void onSkippedVideo() {
                        MyLog.d("csj rewardVideo  onRewardVideoAdLoad   onSkippedVideo");
                        // A skip clears completion, so the caller is told the video did not
                        // complete.
                        isComplete = false;
                        if (adReordModel == null) return;
                        adReordModel.setIsSkip(1);
                    }
                });
                // Download events only log and track mHasShowDownloadActive.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLog.d("csj rewardVideo  onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            MyLog.d("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLog.d("csj rewardVideo  onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLog.d("csj rewardVideo  onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        MyLog.d("csj rewardVideo  onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        MyLog.d("csj rewardVideo  onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });
    }


    /**
     * Portrait selects CrewardVideoID and landscape selects ChorRewardVideoID; either one then
     * passes through the test-data switch.
     */
    private void getRewardID(boolean isPortrait) {
        if (isPortrait) {
            rewardVideoID = RXmanager.newInstance().advertiseModel.getCrewardVideoID();

        } else {
            rewardVideoID = RXmanager.newInstance().advertiseModel.getChorRewardVideoID();
        }

        //区分测试环境和正式环境
        rewardVideoID = ManagerUtil.setTestStringData(AdType.csjreward, rewardVideoID);

    }

    /**
     * After this call the next adShow finds no ad ready, so it starts a load and reports that
     * nothing was shown.
     */
    public void close() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }

    }

    /**
     * Null until the first adShow and replaced on every show; the listeners check for null before
     * writing to it.
     */
    AdReordModel adReordModel;
}
