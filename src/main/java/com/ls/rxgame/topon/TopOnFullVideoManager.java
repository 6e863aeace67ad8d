/*
 * Loads and shows a TopOn interstitial on request, picking the placement id from the
 * AdvertiseModel held by RXmanager according to the full-video flag and the screen orientation.
 * show() stores the activity and callback, starts a new AdReordModel, then calls loadAd(), which
 * picks the id, reuses or rebuilds the ATInterstitial and calls load(). The listener shows the ad
 * as soon as it loads. It answers the topOnInsert callback with true when no ad will appear and
 * with false after the ad is closed. It fills the record model and hands it to PrintAdInfo on
 * close, and it writes timestamps and flags into shared ConstantData fields.
 */
package com.ls.rxgame.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

/**
 * Lazily created singleton. The interstitial and its listener are built again only when the
 * placement id changes; each show() sets the callback.
 */
public class TopOnFullVideoManager {
    private static final String TAG = TopOnFullVideoManager.class.getName();
    /**
     * Kept across calls while the resolved id stays the same; replaced, together with a new
     * listener, when the id changes.
     */
    ATInterstitial mInterstitialAd;
    private static TopOnFullVideoManager instance;
    /**
     * A new record per show(); the listener marks click and completion on it and passes it on at
     * close.
     */
    AdReordModel adReordModel;
    Activity currentActivity;
    /**
     * The listener reads this field when an event arrives, so a later show() receives the events
     * of an ad that was still loading.
     */
    rXGameCallBack.topOnInsert currentCallback;
    String placementId;
    /**
     * Created on the first call and returned on every later call.
     */
    public static TopOnFullVideoManager getInstance() {
        if (instance == null) {
            instance = new TopOnFullVideoManager();
        }
        return instance;
    }

    /**
     *
     * @param isFullVideo 是否是全屏视频，是就播放全屏视频，反之播放插屏视频
     */
    public void show( Activity activity, boolean isFullVideo, rXGameCallBack.topOnInsert callback){
        currentActivity = activity;
        currentCallback = callback;
        adReordModel = new AdReordModel();
        // The same callback goes to loadAd, so its early exits reply to this caller directly.
        loadAd(activity, isFullVideo,callback);
    }
    public void loadAd(Activity activity, boolean isFullVideo, rXGameCallBack.topOnInsert callback){
        // When this ManagerUtil check returns true, the caller gets callback(true) at once and no
        // ad is requested.
        if (ManagerUtil.checkCsjIsNotShowInsert()) {
            if (callback != null)callback.callback(true);
            return;
        }
        // The placement id is resolved on every load, and the ad object is made again when it
        // differs from the last one; the listener reads the activity and callback of the latest
        // show().
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
        // Portrait interstitial keeps getTinsert; portrait full video uses getTfullvideo;
        // landscape full video uses getThorFullVideo; landscape interstitial uses getThorinsert.
        // Example: isFullVideo false in landscape skips the first two ifs and takes getThorinsert.
        String insert = advertiseModel.getTinsert();
        boolean screenOriatationPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());
        if (isFullVideo && screenOriatationPortrait)insert = advertiseModel.getTfullvideo();
        /*
         * 全屏视频 横屏
         * */
        if (isFullVideo && !screenOriatationPortrait)insert = advertiseModel.getThorFullVideo();
        /*
         * 插屏视频 横屏
         * */
        if (!isFullVideo && !screenOriatationPortrait)insert = advertiseModel.getThorinsert();
        // A missing id ends the flow like a failure, and no ad object is made for it, so the next
        // call tries again.
        if (insert == null){
            if (callback != null)callback.callback(true);
            return;
        }
        // Example: turning from portrait to landscape changes the id, so a new ATInterstitial is
        // built for the landscape placement and the old one is no longer used.
        if (mInterstitialAd == null || !insert.equals(placementId)) {
            placementId = insert;
            mInterstitialAd = new ATInterstitial(activity, insert);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    MyLog.d(TAG, "onInterstitialAdLoaded: ");
                    // Seconds since the epoch: 12,345 ms gives 12.
                    ConstantData.showDialogNavTime = System.currentTimeMillis() /1000;
                    ConstantData.ISAUDIOINSERT = false;
                    ConstantData.isFrist = false;
                    // Shows with the activity of the latest show(), not the one that built this
                    // object.
                    showAd(currentActivity);
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    MyLog.d(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    // true means no ad will appear, the same answer the early exits in loadAd
                    // give.
                    if (currentCallback != null)currentCallback.callback(true);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "onInterstitialAdClicked: ");
                    if (adReordModel == null)return;
                    adReordModel.setIsClick(1);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    ConstantData.showTime = System.currentTimeMillis() / 1000;
                    MyLog.d(TAG, "onInterstitialAdShow: ");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "onInterstitialAdClose: ");
                    // callback(false) is sent before the null check, so the caller hears of the
                    // close even without a record.
                    ConstantData.InsertShowStatus = false;
                    if (currentCallback != null)currentCallback.callback(false);
                    if (adReordModel == null)return;
                    adReordModel.setEcpm(""+atAdInfo.getEcpm());
                    adReordModel.setRitType("interstitialFull");
                    adReordModel.setSdkname(atAdInfo.getNetworkName());
                    adReordModel.setSoltId(atAdInfo.getNetworkPlacementId());
                    // The record reaches PrintAdInfo only here, so an ad that is never closed is
                    // not reported.
                    PrintAdInfo.getInstance().updateAdRecordTopon(adReordModel, true);
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "onInterstitialAdVideoStart: ");
                   // Set when the video starts and cleared on close.
                   ConstantData.InsertShowStatus = true;
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "onInterstitialAdVideoEnd: ");
                    if (adReordModel == null)return;
                    adReordModel.setIsComplete(1);
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    MyLog.d(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }
            });
        }
        // load() runs on every call, also when the object is reused; the ad appears only from
        // onInterstitialAdLoaded.
        mInterstitialAd.load();
    }
    private void showAd(Activity activity){
        // If the ad is not ready, nothing is shown and no callback is sent.
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        }
    }
}
