/*
 * Loads and plays a rewarded video ad through the AnyThink SDK and reports the outcome to the
 * game. show() stores the activity and callback, clears the completion flag and makes a fresh ad
 * record, then loadAd() picks a placement id from RXmanager's advertise model and starts a load.
 * One listener, attached when the ad object is built, shows the ad once it loads and marks
 * completion when play ends or the reward fires. On close it passes the completion flag to
 * RXmanager's prop callback and hands the filled-in record to PrintAdInfo; on a load or play
 * failure it calls the caller's callback with true.
 */
package com.ls.rxgame.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.ToastUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton holding one rewarded-video ad object. The ad object and its listener are built again
 * only when the placement id changes, and are otherwise reused for every later show() call.
 */
public class TopOnRewardManager {
    /**
     * Kept across calls, so a later load reuses the cached object and its listener; loadAd
     * replaces it only when the chosen id differs from placementId.
     */
    ATRewardVideoAd mRewardVideoAd;
    private static TopOnRewardManager instance;
    private static final String TAG = TopOnRewardManager.class.getName();
    AdReordModel adReordModel;
    /**
     * Set by the play-end and reward events and read when the ad closes or fails to load, where it
     * goes to getProps as the completion argument; show() resets it for each new play.
     */
    boolean isComplete = false;
    /**
     * The listener reads these two fields instead of capturing the arguments of the call that
     * built it, so its events reach whoever called show() most recently.
     */
    Activity currentActivity;
    rXGameCallBack.topOnReward currentCallback;
    String placementId;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static TopOnRewardManager getInstance() {
        if (instance == null) {
            instance = new TopOnRewardManager();
        }
        return instance;
    }

    /**
     * Start a new play through this method rather than loadAd, because only here are the activity,
     * callback, completion flag and record reset; otherwise the listener would report to the
     * previous caller with the previous flag.
     */
    public void show(Activity activity, rXGameCallBack.topOnReward callback) {
        currentActivity = activity;
        currentCallback = callback;
        isComplete = false;
        // A new record for each play keeps the click, play-end and close data of one play from
        // mixing with the last one.
        adReordModel = new AdReordModel();
        loadAd(activity, callback);
    }

    public void loadAd(Activity activity, rXGameCallBack.topOnReward callback) {

        // When ManagerUtil.checkIsShowTopOnReward() returns true, nothing is loaded and the
        // callback hears true at once.
        if (ManagerUtil.checkIsShowTopOnReward()) {
            if (callback != null) {
                callback.callback(true);
            }
            return;
        }

        // The listener is attached when the ad object is created, which happens again only when
        // the placement id changes; it reads the activity and callback of the latest show().
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
        String treward = advertiseModel.getTreward();
        // When the portrait check returns false, the id from getThorReward() is used in place of
        // getTreward().
        if (!Util.isScreenOriatationPortrait(activity.getApplicationContext())) {
            treward = advertiseModel.getThorReward();
        }
        MyLog.d(TopOnRewardManager.class.getName(), "--treward----" + treward);
        // With no placement id, the caller is told true and no ad object is made for it, so the
        // next call tries to build it again.
        if (treward == null) {
            if (callback != null) {
                callback.callback(true);
            }
            return;
        }
        // Example: the first call with id A builds the object; a later call that still gets A
        // reuses it and its listener; a call that gets B builds a new object for B and drops the
        // one for A.
        if (mRewardVideoAd == null || !treward.equals(placementId)) {
            placementId = treward;
            mRewardVideoAd =  new ATRewardVideoAd(activity, treward);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    MyLog.d(TAG, "onRewardedVideoAdLoaded: ");
                    ToastUtil.getInstance().showTimerToast();
                    // Shows on the activity stored by the latest show(), not the one the ad object
                    // was created with.
                    showAd(currentActivity);
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    MyLog.d(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    if (currentCallback != null) {
                        currentCallback.callback(true);
                    }
                    // Only when ConstantData.ISERRORCALLBACK is on does the prop callback hear of
                    // a load failure; the field is cleared afterwards, so that callback is called
                    // at most once.
                    if (ConstantData.ISERRORCALLBACK && RXmanager.newInstance().callback != null) {
                        RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, isComplete);
                        RXmanager.newInstance().callback = null;
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    MyLog.d(TAG, "onRewardedVideoAdPlayStart: ");
                    // Cleared again in onRewardedVideoAdClosed, so it is true only while the video
                    // is on screen.
                    ConstantData.RewardShowStatus = true;
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    isComplete = true;
                    MyLog.d(TAG, "onRewardedVideoAdPlayEnd: ");
                    // The record is made only by show(); if loadAd is called without a prior
                    // show(), it is still null and only the flag is updated.
                    if (adReordModel == null) return;
                    adReordModel.setIsComplete(1);
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                    MyLog.d(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                    if (currentCallback != null) {
                        currentCallback.callback(true);
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    MyLog.d(TAG, "onRewardedVideoAdClosed: ");
                    ConstantData.RewardShowStatus = false;
                    // Close time is stored in whole seconds since the epoch.
                    ConstantData.showRewardTime = System.currentTimeMillis() / 1000;
                    // getProps gets true only if play end or the reward fired during this play;
                    // the field is cleared afterwards so a later close does not reach the same
                    // callback again.
                    if (RXmanager.newInstance().callback != null) {
                        RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, isComplete);
                        RXmanager.newInstance().callback = null;
                    }
                    if (adReordModel == null) return;
                    // The ecpm number is turned into a string by joining it with an empty string.
                    adReordModel.setEcpm(entity.getEcpm() + "");
                    adReordModel.setRitType("rewardVideo");
                    adReordModel.setSdkname(entity.getNetworkName());
                    adReordModel.setSoltId(entity.getNetworkPlacementId());
                    PrintAdInfo.getInstance().updateAdRecordTopon(adReordModel, true);
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    MyLog.d(TAG, "onReward: " + entity.toString());
                    MyLog.d(TAG, "getAdSourceAdType: " + entity.getAdSourceAdType());
                    MyLog.d(TAG, "getNetworkPlacementId: " + entity.getNetworkPlacementId());
                    MyLog.d(TAG, "getNetworkName: " + entity.getNetworkName());
                    MyLog.d(TAG, "getEncEcpmInfo: " + entity.getEncEcpmInfo());
                    MyLog.d(TAG, "getEcpmPrecision: " + entity.getEcpmPrecision());
                    MyLog.d(TAG, "getEcpm: " + entity.getEcpm());
                    MyLog.d(TAG, "getAdSourceAdType: " + entity.getAdSourceAdType());
                    MyLog.d(TAG, "getCustomRule: " + entity.getCustomRule());
                    MyLog.d(TAG, "getCountry: " + entity.getCountry());
                    MyLog.d(TAG, "getCurrency: " + entity.getCurrency());
                    MyLog.d(TAG, "getChannel: " + entity.getChannel());
                    MyLog.d(TAG, "getAdsourceId: " + entity.getAdsourceId());
                    MyLog.d(TAG, "getAdSourceCustomExt: " + entity.getAdSourceCustomExt());
                    MyLog.d(TAG, "getAdNetworkType: " + entity.getAdNetworkType());
                    MyLog.d(TAG, "getFormat: " + entity.getFormat());
                    MyLog.d(TAG, "getPlacementId: " + entity.getPlacementId());
                    MyLog.d(TAG, "getRequestId: " + entity.getRequestId());
                    MyLog.d(TAG, "getRewardUserCustomData: " + entity.getRewardUserCustomData());
                    MyLog.d(TAG, "getDismissType: " + entity.getDismissType());
                    // The reward sets the same flag as play end, so either event alone is enough
                    // for getProps to receive true on close.
                    isComplete = true;
                    ConstantData.showTime = System.currentTimeMillis() / 1000;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    MyLog.d(TAG, "onRewardedVideoAdPlayClicked: ");
                    // A click updates showRewardTime, the same field the close handler sets.
                    ConstantData.showRewardTime = System.currentTimeMillis() / 1000;
                    if (adReordModel == null) return;
                    adReordModel.setIsClick(1);
                }
            });
        }

        // The extras are set before load() so that they go with this request; they are sent again
        // on every load.
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", "test_userid_001");
        extra.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(extra);
        mRewardVideoAd.load();
    }

    private void showAd(Activity activity) {
        // If no ad is cached, nothing is shown and no callback is called.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity);
        }
    }
}
