/*
 * Requests a TopOn native ad and renders it into an ATNativeAdView supplied by the caller. show()
 * starts a new AdReordModel and stores the container. loadNativeAd() saves the activity,
 * container, size and callback in fields, builds the ATNative only when none exists, and calls
 * makeAdRequest(). When the ad loads, the network listener calls showNativeAd(). That method takes
 * the cached NativeAd and destroys the previous one, attaches event, dislike and download
 * listeners, clears the container and prepares the ad into it. A click or a close-button press
 * with a callback set answers true and sets atNative to null, so the next load builds a fresh
 * ATNative.
 */
package com.ls.rxgame.topon;

import android.app.Activity;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;


public class TopOnNavtiveManager {
    private static final String TAG = TopOnNavtiveManager.class.getName();
    /**
     * Built on the first load with the getTnative() placement and kept until a click or close
     * clears it.
     */
    ATNative atNative;
    /**
     * Static and overwritten by each load and show; the load listener reads it instead of a
     * captured argument, so the newest activity is used.
     */
    private static Activity activity;
    private static TopOnNavtiveManager instance;
    private float height;
    private float width;
    /**
     * Saved by each load and show and read by the listeners, so the newest caller gets the click
     * and close answers.
     */
    private rXGameCallBack.topOnNative callback;
    private boolean isLoad;
    /**
     * Replaced on each show(); filled and reported on impression.
     */
    AdReordModel adReordModel;
    /*
     * 原生广告的参数
     * */
    NativeAd mNativeAd;
    /**
     * The container of the latest request; cleared and filled again for each ad shown.
     */
    ATNativeAdView mATNativeAdView;
    ATNativePrepareInfo mNativePrepareInfo;
    private ATAdStatusInfo atAdStatusInfo;

    /*
     * 获取单例对象
     * */

    public static TopOnNavtiveManager getInstance() {
        if (instance == null) {
            instance = new TopOnNavtiveManager();
        }
        return instance;
    }
    /*
     * 展示原生广告
     * */
    public void show(Activity activity, ATNativeAdView container, float width, float height, rXGameCallBack.topOnNative callback){
        adReordModel = new AdReordModel();
        Util.getLocalAndTelephonyManager(RXmanager.activity);
        // Stored here as well as in loadNativeAd, which sets it again.
        this.mATNativeAdView = container;
        loadNativeAd(activity,container,width,height,callback);

    }
    /*
     * 加载原生广告
     * */
    public void loadNativeAd(Activity activity, ATNativeAdView container, float widht, float height, rXGameCallBack.topOnNative callback) {
        // Only the first loader's listener is kept until atNative is reset; it reads the activity,
        // container, size and callback of the latest request.
        TopOnNavtiveManager.activity = activity;
        this.mATNativeAdView = container;
        this.width = widht;
        this.height = height;
        this.callback = callback;
        if (atNative == null) {
            AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
            // With no configuration the method returns without a request and without calling the
            // callback.
            if (advertiseModel == null)return;
            atNative = new ATNative(activity, advertiseModel.getTnative(), new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    MyLog.d(TAG, "onNativeAdLoaded");
                    ConstantData.showDialogNavTime = System.currentTimeMillis() / 1000;
                    ConstantData.ISAUDIOINSERT = false;
                    // The arguments come from the saved fields, so the request of the most recent
                    // load is the one rendered, even if the ATNative was built earlier.
                    showNativeAd(TopOnNavtiveManager.activity, mATNativeAdView, width, TopOnNavtiveManager.this.height, TopOnNavtiveManager.this.callback);
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    // Only logged; the callback is not called and nothing is retried.
                    MyLog.d(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                }
            });
        }
        // Runs on every call, also when atNative is reused; rendering waits for onNativeAdLoaded.
        atNative.makeAdRequest();
    }
    /**
     * Overwrites the saved fields with its arguments and renders the ad cached by the last
     * request.
     */
    public void showNativeAd(Activity activity, ATNativeAdView mATNativeAdView, float width, float height, rXGameCallBack.topOnNative callback) {
        this.activity = activity;
        this.mATNativeAdView = mATNativeAdView;
        this.width = width;
        this.height = width;
        this.callback = callback;
        // Null means no ad is cached for the placement; then only a log line is written.
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {
            // The previous ad is destroyed before the new one is kept, so this manager holds one
            // NativeAd at a time.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean status) {
                    MyLog.d(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
                    ConstantData.showTime = System.currentTimeMillis() / 1000;
                    // With no record, the timestamp above is still set but nothing is reported.
                    if (adReordModel == null)return;
                    adReordModel.setEcpm(""+atAdInfo.getEcpm());
                    adReordModel.setRitType("feed");
                    adReordModel.setSdkname(atAdInfo.getNetworkName());
                    adReordModel.setSoltId(atAdInfo.getNetworkPlacementId());
                    // Reported on impression as a feed ad, once per show.
                    PrintAdInfo.getInstance().updateAdRecordTopon(adReordModel, true);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "native ad onAdClicked:\n" + atAdInfo.toString());
                    // The reset happens only when a callback exists; without one, atNative stays
                    // and is reused by the next load.
                    if (callback != null) {
                        callback.callback(true);
                        // With atNative null, the next loadNativeAd builds a new ATNative and a
                        // new load listener.
                        atNative = null;
                    }
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    MyLog.d(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    MyLog.d(TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    MyLog.d(TAG, "native ad onAdVideoProgress:" + progress);
                }
            });
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {

                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    MyLog.d(TAG, "native ad onAdCloseButtonClick");
                    // Same handling as a click: the caller is answered with true and the next load
                    // starts a new ATNative.
                    if (callback != null) {
                        callback.callback(true);
                        atNative = null;
                    }
                }
            });
            // Download progress, completion, failure and install are only logged.
            mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                @Override
                public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    MyLog.d(TAG, "ATAdInfo:" + adInfo.toString() + "\nonDownloadStart: totalBytes: " + totalBytes +
                            "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    MyLog.d(TAG, "ATAdInfo:" + adInfo.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes +
                            "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    MyLog.d(TAG, "ATAdInfo:" + adInfo.toString() + "\nonDownloadPause: totalBytes: " + totalBytes +
                            "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                    MyLog.d(TAG, "ATAdInfo:" + adInfo.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes +
                            "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    MyLog.d(TAG, "ATAdInfo:" + adInfo.toString() + "\nonDownloadFail: totalBytes: " + totalBytes +
                            "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                    MyLog.d(TAG, "ATAdInfo:" + adInfo.toString() + "\nonInstalled:" + "\nfileName:" + fileName + "\nappName:" + appName);
                }
            });
            if (mATNativeAdView != null) {
                // Old child views are removed so the new ad does not stack on the previous one.
                mATNativeAdView.removeAllViews();
            }
            mNativePrepareInfo = null;
            try {
                // An exception here is caught and prepare() still runs; mNativePrepareInfo stays
                // null if the constructor threw. Express ads draw into the container through
                // renderAdContainer before prepare.
                mNativePrepareInfo = new ATNativePrepareExInfo();
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeAdView, null);
                }
            } catch (Exception e) {

            }
            // Binds the ad to the container; impression and click events then arrive through the
            // listeners set above.
            mNativeAd.prepare(mATNativeAdView, mNativePrepareInfo);
            mATNativeAdView.setVisibility(View.VISIBLE);
        } else {
            MyLog.d(TAG, "showNativeAd: this placement no cache!");
        }
    }
}
