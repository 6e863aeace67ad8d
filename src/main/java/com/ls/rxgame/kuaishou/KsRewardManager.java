/*
 * Loads and plays a kwad SDK rewarded video and tells the caller whether an ad was played and
 * whether its reward was earned. show resets the completion flag and ad record. requestRewardAd
 * then passes several gates (another reward source, the ad_r switch, the develop area, an empty
 * slot) that answer callback(true, false) and skip the load. A loaded result plays its first ad.
 * The listeners set the completion flag and record clicks and rewards, and on page dismissal
 * answer callback(false, isComplete) and hand the record to PrintAdInfo.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.ToastUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsRewardManager {
    private static KsRewardManager instance;
    /**
     * One record per show, filled by the interaction listeners and handed on at page dismissal.
     */
    AdReordModel adReordModel;
    private rXGameCallBack.rxRewardFinishCallback callback;
    /**
     * Reset by show and set by play end, skip to end or either reward verification; its value at
     * dismissal becomes the second callback argument.
     */
    boolean isComplete = false;
    /**
     * Slot id of the current request, also written into the ad record as the slot.
     */
    long rewardVideo = 0;
    boolean isHorScreen = false;
    public static KsRewardManager getInstance() {
        if (instance == null) {
            instance = new KsRewardManager();
        }

        return instance;
    }

    /**
     * Only this entry resets isComplete and creates a fresh record; calling requestRewardAd
     * directly would carry over the last play's flag.
     */
    public void show(Activity activity, rXGameCallBack.rxRewardFinishCallback callback) {
        isComplete = false;
        adReordModel = new AdReordModel();
        requestRewardAd(activity, callback);
    }

    public void requestRewardAd(Activity activity, rXGameCallBack.rxRewardFinishCallback callback) {
        this.callback = callback;

        // callback(true, false) means no ad was played and no reward earned; every gate below
        // gives this answer.
        if (ManagerUtil.checkIsShowTopOnReward()) {
            if (callback != null) {
                callback.callback(true, false);
            }

            return;
        }

        RXmanager manager = RXmanager.newInstance();
        if(manager.advertiseModel == null){
            ManagerUtil.createAdTypeModel();
        }

        // Only an ad_r value of "1" lets the request go on.
        if (!manager.advertiseModel.getAd_r().equals("1") && callback != null){
            callback.callback(true, false);
            return;
        }

        // Requests made in the develop area also end without loading.
        if (Util.isDevelopArea()) {
            if (callback != null) {
                callback.callback(true, false);
            }
            return;
        }

        // Picks the portrait or landscape slot from the current screen orientation. When the
        // chosen slot is empty, rewardVideo is 0.
        rewardVideo = 0;
        if (Util.isScreenOriatationPortrait(activity.getApplicationContext())) {
            if (!KuaishouManager.getInstance().isEmpty(Tpye.krewardVideo)) {
                rewardVideo = RXmanager.newInstance().advertiseModel.getKrewardVideo();
            }
        } else {
            if (!KuaishouManager.getInstance().isEmpty(Tpye.khorRewardVideo)) {
                rewardVideo = RXmanager.newInstance().advertiseModel.getKhorRewardVideo();
            }
        }

        // The value returned by setTestLongData becomes the slot id, so the zero check below tests
        // that value.
        rewardVideo = ManagerUtil.setTestLongData(AdType.ksreward, rewardVideo);

        // Zero means no slot for this orientation, for example a portrait screen with an empty
        // krewardVideo slot.
        if (rewardVideo == 0) {
            if (callback != null) {
                callback.callback(true, false);
            }
            return;
        }

        // Fixed values handed to the SDK through rewardCallbackExtraData.
        Map<String, String> extraData = new HashMap<>();
        extraData.put("thirdUserId", "test-uerid-jia");
        extraData.put("extraData", "testExtraData");

        // 1 = portrait, 2 = landscape, from the screen, as the slot is
        int orientation = Util.isScreenOriatationPortrait(activity.getApplicationContext()) ? 1 : 2;
        // isHorScreen follows each request and is later passed to showLandscape.
        isHorScreen = orientation != 1;
        KsScene scene = new KsScene.Builder(rewardVideo)
                .setBackUrl("ksad://returnback")
                .screenOrientation(orientation)
                .rewardCallbackExtraData(extraData)
                .build();

        // Kept final so the listener can log how long each load callback took.
        final long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyLog.d(KsRewardManager.class.getName(), "loadRewardVideoAd_onError---code----" + code + "---msg----" + msg);
                if (callback != null)
                    callback.callback(true, false);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                MyLog.d(KsRewardManager.class.getName(), "Callback --> onRewardVideoResult time: " + (System.currentTimeMillis() - startTime));
                // Playback starts from onRewardVideoResult; onRewardVideoAdLoad below only logs
                // timing.
                showRewardVideoAd(list, activity);
                // The timer toast is shown right after the play call, whether or not the list held
                // an ad.
                ToastUtil.getInstance().showTimerToast();
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                MyLog.d(KsRewardManager.class.getName(), "Callback --> onRewardVideoAdLoad time: " + (System.currentTimeMillis() - startTime));

            }
        });
    }

    /**
     * Only the first ad in the list is played. With a null or empty list nothing is shown and the
     * callback hears that no ad was played.
     */
    private void showRewardVideoAd(List<KsRewardVideoAd> list, Activity activity) {
        if (list != null && !list.isEmpty()) {
            KsRewardVideoAd rewardVideoAd = list.get(0);
            setRewardListener(rewardVideoAd);
            rewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(isHorScreen).build());
        } else if (callback != null) {
            callback.callback(true, false);
        }
    }

    /**
     * Both listeners are set before showRewardVideoAd is called, so no event from the play is
     * missed.
     */
    private void setRewardListener(final KsRewardVideoAd rewardVideoAd) {
        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                MyLog.d(KsRewardManager.class.getName(), "激励视频内部广告点击：" + ksInnerAd.getType());

            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                MyLog.d(KsRewardManager.class.getName(), "激励视频内部广告曝光：" + ksInnerAd.getType());
                // The shared show status is true while an inner ad or the video is showing and is
                // cleared on dismissal; the stored times are in seconds.
                ConstantData.RewardShowStatus = true;
                ConstantData.showTime = System.currentTimeMillis()/1000;
            }
        });

        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告点击");
                if(adReordModel == null){
                    return;
                }
                adReordModel.setIsClick(1);
            }

            @Override
            public void onPageDismiss() {
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告关闭");
                // Dismissal is the only path that answers the callback with false as its first
                // argument.
                ConstantData.RewardShowStatus = false;
                ConstantData.showRewardTime = System.currentTimeMillis()/1000;
                if (callback != null) {
                    MyLog.d(KsRewardManager.class.getName(), "激励视频广告关闭111");

                    // The caller hears this before the record is filled; if the ad is closed
                    // before the end or a reward, isComplete is still false and no reward is
                    // reported.
                    callback.callback(false, isComplete);
                }
                if(adReordModel == null){
                    return;
                }
                // eCPM, type, SDK name and slot id are written only here, after earlier events
                // have set the click, complete and verify flags.
                adReordModel.setEcpm("" + rewardVideoAd.getECPM());
                adReordModel.setRitType("rewardVideo");
                adReordModel.setSdkname("ks");
                adReordModel.setSoltId("" + rewardVideo);
                PrintAdInfo.getInstance().updateAdRecord(adReordModel);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                // Reaching the end counts as complete even without reward verification.
                isComplete = true;
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告播放完成");
                if(adReordModel == null){
                    return;
                }
                adReordModel.setIsComplete(1);

            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                // Skipping to the end counts the same as watching it all.
                isComplete = true;
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告跳过播放完成");
                if(adReordModel == null){
                    return;
                }
                adReordModel.setIsComplete(1);
            }

            @Override
            public void onVideoPlayStart() {
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告播放开始");
                ConstantData.RewardShowStatus = true;
            }

            @Override
            public void onRewardVerify() {
                // Both verify overloads set the same flag and record field.
                isComplete = true;
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告获取激励");
                if(adReordModel == null){
                    return;
                }
                adReordModel.setIsVerify(1);
            }

            @Override
            public void onRewardStepVerify(int currentTaskStatus, int taskStatusToReach) {
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告分阶段获取激励，当前任务类型为：" + getTaskStatusStr(currentTaskStatus) + "，当前完成任务类型为：" + getTaskStatusStr(taskStatusToReach));
            }

            @Override
            public void onRewardVerify(Map<String, Object> map) {
                isComplete = true;
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告获取激励");
                if(adReordModel == null){
                    return;
                }
                adReordModel.setIsVerify(1);
            }

            @Override
            public void onExtraRewardVerify(int i) {
                MyLog.d(KsRewardManager.class.getName(), "激励视频广告获取额外奖励：" + i);
            }
        });
    }

    /**
     * Maps task codes 0, 1 and 2 to labels for watching the video, browsing the landing page and
     * using the app; any other code gives an empty string.
     */
    private String getTaskStatusStr(int taskStatus) {
        String taskStatusStr = "";
        switch (taskStatus) {
            case 0:
                taskStatusStr = "观看视频";
                break;

            case 1:
                taskStatusStr = "浏览落地页";
                break;

            case 2:
                taskStatusStr = "使用APP";
                break;

            default:
                break;
        }

        return taskStatusStr;
    }
}
