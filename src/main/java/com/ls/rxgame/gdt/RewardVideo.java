/*
 * Loads and plays a GDT rewarded video through static state that one shared listener updates.
 * initRewardVideo stores a finish callback and answers (true,false) at once when the gdt_v switch
 * is "0" or Util.isDevelopArea() is true. Otherwise it builds or reuses a RewardVideoAD on the UI
 * thread and starts a load. onVideoCached calls showAD, so each cached load plays itself. Playback
 * events mark the current AdReordModel, and onADClose or onError delivers the callback and clears
 * it. The first argument is true on the skip and error paths and false after a close; the second
 * tells whether the reward point was reached.
 */
package com.ls.rxgame.gdt;

import android.text.TextUtils;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.gdt.util.DemoBiddingC2SUtils;
import com.ls.rxgame.gdt.util.DownloadConfirmHelper;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.ToastUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideo {
    /**
     * Replaced with a new model by every showAD call; each listener method that writes to it
     * returns early while it is null.
     */
    public static  AdReordModel adReordModel ;
    private static RewardVideoAD rewardVideoAD;
    /**
     * Cleared before each load and after each played show; set again by onADLoad or onVideoCached,
     * and showAD plays only while it is true.
     */
    private static boolean isLoadSuccess;
    /**
     * Held until one result is delivered; onADClose and onError null it after calling it, so a
     * later event cannot answer the same request twice.
     */
    public static rXGameCallBack.rxRewardFinishCallback  callback;
    static rXGameCallBack.rxRewardCallback rxRewardCallback;
    static String  callMsg;
    static  String  editPosId;
    /**
     * When non-empty, getRewardVideoAD always builds a new ad object bound to this token instead
     * of reusing the old one.
     */
    private static String mS2SBiddingToken ;
    /**
     * Sent as the second callback argument at close, so it must be set before onADClose runs.
     */
    static boolean isComplete;

    public static void initRewardVideo( rXGameCallBack.rxRewardFinishCallback overCallback) {
        // Reset first so that a reward from an earlier show cannot leak into this request's
        // result.
        isComplete =false;
        callback = overCallback;
        // With the gdt_v switch at "0", the caller gets (true,false) right away and no ad object
        // is built.
        if(RXmanager.newInstance().advertiseModel.getGdt_v().equals("0")){
            if(callback != null){
                callback.callback(true,false);
                callback =null;
            }
            return;
        }else if(Util.isDevelopArea()){
            if(callback != null){
                callback.callback(true,false);
                callback =null;
            }
            return;
        }

        // Creation and loading are posted to the UI thread, so this method returns before the load
        // begins and results arrive only through the listener.
        RXmanager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoAD = getRewardVideoAD();
                // Cleared before loadAD so a showAD call during the load falls into the reload
                // branch and does not play the previous ad.
                isLoadSuccess = false;
                MyLog.d(RewardVideo.class.getName(), "RewardVideo  rewardVideoAD.loadAD(); ");
                rewardVideoAD.loadAD();
            }
        });

    }

    /**
     * Passed to every RewardVideoAD built in getRewardVideoAD, so all ad objects report into the
     * same static fields.
     */
    static RewardVideoADListener rewardVideoADListener= new RewardVideoADListener() {

        @Override
        public void onADLoad() {
            // 广告成功加载
            MyLog.d(RewardVideo.class.getName(), "onADLoad");
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            isLoadSuccess = true;
            // 0：视频广告，1：页面广告
            if (rewardVideoAD.getRewardAdType() == 0) {
                MyLog.d("RewardVideo eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: "
                        + rewardVideoAD.getECPM() + " ,video duration = " + rewardVideoAD.getVideoDuration()
                        +", testExtraInfo:"+rewardVideoAD.getExtraInfo().get("mp")
                        + ", request_id:"+  rewardVideoAD.getExtraInfo().get("request_id"));

            } else if (rewardVideoAD.getRewardAdType() == 1) {
                MyLog.d( "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM()
                        +", testExtraInfo:"+rewardVideoAD.getExtraInfo().get("mp")
                        + ", request_id:"+  rewardVideoAD.getExtraInfo().get("request_id")  );
            }
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            // The bidding result is reported on every successful load, before any show.
            reportBiddingResult(rewardVideoAD);
            isLoadSuccess = true;
        }

        @Override
        public void onVideoCached() {
            // 广告素材加载完成
            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onVideoCached--" );
            isLoadSuccess = true;
            // Showing right after caching makes load-and-show a single step for callers of
            // initRewardVideo.
            showAD();
        }

        @Override
        public void onADShow() {
            // 广告展示
            MyLog.d(RewardVideo.class.getName(),"onADShow" );
            // RewardShowStatus stays true until onADClose resets it; showTime is stored in whole
            // seconds since the epoch.
            ConstantData.RewardShowStatus =  true;
            ConstantData.ISAUDIOINSERT = false;
            ConstantData.showTime =System.currentTimeMillis() / 1000;
            ToastUtil.getInstance().showTimerToast();
            if(ConstantData.isFrist){
                ConstantData.isFrist =false;
            }
            if(ConstantData.isRewordFrist&&ConstantData.isShowToast){
                ConstantData.isRewordFrist =false;
            }
            Util.ymstart();
            // Paired with onPageEnd("gdtreward") in onADClose under the same isYmAutoCount flag,
            // so each tracked start gets a matching end.
            if(ConstantData.isYmAutoCount){
                YmManager.newInstance().startPage("gdtreward");
            }
            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onADShow--" );
        }

        @Override
        public void onADExpose() {
            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onADExpose--" );
        }

        @Override
        public void onReward(Map<String, Object> map) {
            // 视频播放达到可奖励的时长时触发
            isComplete =true;
            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onReward--" );
            if (adReordModel == null){
                return;
            }
            adReordModel.setIsVerify(1);
        }

        @Override
        public void onADClick() {
            // 广告点击
            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onADClick--" );
            if (adReordModel == null){
                return;
            }
            adReordModel.setIsClick(1);

        }

        @Override
        public void onVideoComplete() {
            // 激励视频广告播放完毕
            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onVideoComplete--" );
            isComplete = true;
            if (adReordModel == null){
                return;
            }
            adReordModel.setIsComplete(1);
        }

        @Override
        public void onADClose() {
            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onADClose--" );
                    // The close time is stored in whole seconds, like showTime in onADShow.
                    ConstantData.showRewardTime =System.currentTimeMillis() / 1000;
                    ConstantData.RewardShowStatus =  false;
                    if(ConstantData.isYmAutoCount){
                        YmManager.newInstance().onPageEnd("gdtreward");
                    }
                    BannerManager.newInstance().show(false);
                    // For example, a user who closes before the reward point gets (false,false),
                    // and one who watches long enough gets (false,true).
                    if(callback != null){
                        callback.callback(false,isComplete);
                        callback = null;
                    }
                    // The record is only sent when showAD made a model; the ad fields are filled
                    // in here, at close, and not when the ad is shown.
                    if (adReordModel == null){
                        return;
                    }
                    adReordModel.setEcpm("0");
                    adReordModel.setRitType("rewardVideo");
                    adReordModel.setSdkname("gdt");
                    // editPosId holds the slot id chosen by the last getRewardVideoAD call, so the
                    // record names the slot that was loaded.
                    adReordModel.setSoltId(editPosId);
                    PrintAdInfo.getInstance().updateAdRecord(adReordModel);

        }

        @Override
        public void onError(AdError adError) {

            MyLog.d(RewardVideo.class.getName(),"GDT RewardVideo  RewardVideo--onError--------"+rxRewardCallback );
            // Errors answer (true,false), the same as the skip paths, and leave adReordModel
            // unchanged.
            if(callback != null){
                callback.callback(true,false);
                callback = null;
            }
        }
    };

    protected static RewardVideoAD getRewardVideoAD() {
        String lastPosId = editPosId;
        // The slot id comes from the advertise model and then passes through
        // ManagerUtil.setTestStringData for the gdtreward type.
        editPosId = RXmanager.newInstance().advertiseModel.getGrewardVideoID();
        editPosId = ManagerUtil.setTestStringData(AdType.gdtreward, editPosId);
        RewardVideoAD newRewardVideoAD;
        MyLog.d(RewardVideo.class.getName(),"RewardVideo  getRewardVideoAD: BiddingToken "+mS2SBiddingToken );

        // With no bidding token the existing ad object is reused while the slot id stays the same;
        // a token always forces a new object, because the token is bound at construction.
        if (rewardVideoAD != null && TextUtils.isEmpty(mS2SBiddingToken) && editPosId.equals(lastPosId)) {
            return rewardVideoAD;
        }
        // The constructor with the token is used only when one is present; both forms pass the
        // shared listener and true.
        if (!TextUtils.isEmpty(mS2SBiddingToken)) {
            newRewardVideoAD = new RewardVideoAD(RXmanager.application.getApplicationContext(), editPosId,
                    rewardVideoADListener, true, mS2SBiddingToken);
        } else {
            newRewardVideoAD = new RewardVideoAD(RXmanager.application.getApplicationContext(), editPosId, rewardVideoADListener,
                    true);

        }
        newRewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                MyLog.d("RewardVideo   onComplainSuccess");
            }
        });
        // Every new ad object gets the same fixed custom data and user id for server-side
        // verification.
        newRewardVideoAD.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setCustomData("APP's custom data")
                        .setUserId("APP's user id for server verify")
                        .build());
        // Each new ad object carries load params tagged with the key "reward_video".
        newRewardVideoAD.setLoadAdParams(getLoadAdParams("reward_video"));

        return newRewardVideoAD;
    }

    /**
     * Wraps a single-entry map, "custom_key" to the given key, as the developer extra of a new
     * LoadAdParams.
     */
    static LoadAdParams getLoadAdParams(String key) {
        MyLog.d(RewardVideo.class.getName(),"getLoadAdParams" );
        Map<String, String> mediaExt = new HashMap<>();

        mediaExt.put("custom_key", key);

        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(mediaExt);
        return params;
    }


    private static void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        MyLog.d(RewardVideo.class.getName(),"reportBiddingResult" );
        // With a null ad nothing is reported; otherwise win/loss is reported first and then a
        // fixed bid eCPM is set on the same object.
        if (rewardVideoAD != null) {
            DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
            rewardVideoAD.setBidECPM(120);
        }
    }

    /**
     * 展示激励视频广告前的校验，记录校验结果并返回广告是否有效。
     */
    public static boolean isAdValid(boolean isLoadSuccess, boolean isValid, boolean isShow) {
        // Every branch returns isValid unchanged; isLoadSuccess and isShow only decide which log
        // line, if any, is written.
        MyLog.d(RewardVideo.class.getName(),"isAdValid" );
        if (!isLoadSuccess) {
            MyLog.d("请加载广告成功后再进行校验 ！ ");
            return isValid;
        }
        if (isShow && isValid) {
            return isValid;
        }

        MyLog.d("广告" + (isValid ? "有效" : "无效"));
        return isValid;
    }

    public static void showAD() {
        MyLog.d(RewardVideo.class.getName(),"showAD" );
        // A new model for every attempt keeps click and reward flags from a previous show from
        // carrying over, including into the reload that starts when nothing is ready.
        adReordModel = new AdReordModel();
        // Plays only when a load has finished and the ad object exists and reports itself valid.
        if (isLoadSuccess && isAdValid(isLoadSuccess, rewardVideoAD != null && rewardVideoAD.isValid(), true)) {
            rewardVideoAD.showAD();
            // Cleared after playing so that a second showAD call without a new load starts a
            // reload instead of replaying.
            isLoadSuccess = false;
        } else {
            if (callback != null) {
                // If nothing is ready, a fresh load is started with the same callback. The new
                // load shows itself from onVideoCached and reports through that callback.
                initRewardVideo(callback);
            }
        }
    }

}
