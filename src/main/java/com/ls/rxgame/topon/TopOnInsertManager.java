/*
 * Requests and shows a TopOn interstitial or full-screen video, choosing the placement from the
 * AdvertiseModel held by RXmanager by the full-video flag and the orientation. show() saves the
 * activity, the callback and a new AdReordModel, and loadAd() first checks that the configuration
 * exists and that ManagerUtil allows TopOn inserts. It then builds or reuses the ATInterstitial
 * and calls load(). When the ad loads, the listener shows it at once. The caller gets true when
 * nothing will be shown and false after close, and the record goes to PrintAdInfo on close. Two
 * ConstantData flags follow the ad from show or video start until close.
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

public class TopOnInsertManager {
    private static final String TAG = TopOnInsertManager.class.getName();
    /**
     * Rebuilt with a new listener only when the resolved placement id changes; otherwise the same
     * object is loaded again.
     */
    ATInterstitial mInterstitialAd;
    private static TopOnInsertManager instance;
    /**
     * Replaced on each show(); clicks and video completion are marked on it before it is reported
     * at close.
     */
    AdReordModel adReordModel;
    Activity currentActivity;
    /**
     * Read when events arrive, so the newest show() receives them even for a load begun earlier.
     */
    rXGameCallBack.topOnInsert currentCallback;
    String placementId;
    /**
     * Lazily made on first use and reused afterwards.
     */
    public static TopOnInsertManager getInstance() {
        if (instance == null) {
            instance = new TopOnInsertManager();
        }
        return instance;
    }

    /**
     *
     * @param isFullVideo true是全屏视频，false是插屏
     */
    public void show( Activity activity, boolean isFullVideo, rXGameCallBack.topOnInsert callback){
        currentActivity = activity;
        currentCallback = callback;
        adReordModel = new AdReordModel();
        loadAd(activity, isFullVideo,callback);
    }
    public void loadAd(Activity activity, boolean isFullVideo, rXGameCallBack.topOnInsert callback){
        // Before the configuration is loaded there is nothing to show; the caller continues.
        if (RXmanager.newInstance().advertiseModel == null) {
            if (callback != null)callback.callback(true);
            return;
        }
        // If this ManagerUtil check returns true, the caller receives callback(true) and no
        // request is made.
        if (ManagerUtil.checkIsInsertNotTopOn()) {
            if (callback != null)callback.callback(true);
            return;
        }
        // The placement is resolved on every load, and the ad object is made again when it
        // changes. The listener reads the activity and callback of the latest show().
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
        String insert = advertiseModel.getTinsert();
        boolean screenOriatationPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());
        // Only portrait interstitial keeps getTinsert from above. Example: full video in portrait
        // matches this line and the next two do not, so getTfullvideo is used.
        if (isFullVideo && screenOriatationPortrait)insert = advertiseModel.getTfullvideo();//全屏视频 竖屏
        if (isFullVideo && !screenOriatationPortrait)insert = advertiseModel.getThorFullVideo();//全屏视频 横屏
        if (!isFullVideo && !screenOriatationPortrait)insert = advertiseModel.getThorinsert();//插屏视频 横屏
        // A missing id ends like a failure and leaves the ad object as it was.
        if (insert == null) {
            if (callback != null)callback.callback(true);
            return;
        }
        // On the first call mInterstitialAd is null, so the object is built whatever placementId
        // holds.
        if (mInterstitialAd == null || !insert.equals(placementId)) {
            placementId = insert;
            mInterstitialAd = new ATInterstitial(activity, insert);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    MyLog.d(TAG, "onInterstitialAdLoaded: ");
                    // Load time in seconds; 9,999 ms is stored as 9.
                    ConstantData.showDialogNavTime = System.currentTimeMillis() /1000;
                    ConstantData.ISAUDIOINSERT = false;
                    ConstantData.isFrist = false;
                    // Uses currentActivity, the activity of the most recent show().
                    showAd(currentActivity);
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    MyLog.d(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    // true tells the caller no ad will appear, as the early exits in loadAd do.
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
                    // Raised when the ad is shown and lowered again at close.
                    ConstantData.INSERTSHOWSTATUS = true;
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "onInterstitialAdClose: ");
                    ConstantData.INSERTSHOWSTATUS = false;
                    // Sent before the null check, so the caller is told of the close even with no
                    // record.
                    if (currentCallback != null)currentCallback.callback(false);
                    if (adReordModel == null)return;
                    adReordModel.setEcpm(""+atAdInfo.getEcpm());
                    adReordModel.setRitType("interstitialFull");
                    adReordModel.setSdkname(atAdInfo.getNetworkName());
                    adReordModel.setSoltId(atAdInfo.getNetworkPlacementId());
                    // Cleared only when a record exists, since the return above skips it
                    // otherwise.
                    ConstantData.InsertShowStatus = false;
                    PrintAdInfo.getInstance().updateAdRecordTopon(adReordModel, true);
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "onInterstitialAdVideoStart: ");
                    // Raised at video start; the close handler above clears it.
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
        // Every call loads again, whether the object is new or reused.
        mInterstitialAd.load();
    }
    private void showAd(Activity activity){
        // A load that is not ready shows nothing and sends no callback.
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        }
    }
}
