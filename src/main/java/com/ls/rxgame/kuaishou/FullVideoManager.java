/*
 * Requests and shows a Kuaishou full-screen video ad, then reports to the game through a one-shot
 * callback. show creates a fresh ad record and calls requestFullScreenAd, which stores the
 * callback and checks three gates. It then picks a slot id by screen orientation and asks KsAdSDK
 * to load an ad. When no ad is shown (a gate, an empty slot, a load error or an empty result), the
 * callback gets true. When a shown ad is dismissed, it gets false, and the record is filled and
 * passed to PrintAdInfo. Playback listeners also update the shared ConstantData fields
 * InsertShowStatus and showTime.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.List;

public class FullVideoManager {
    public static final String TAG = "com.ls.rxgame.kuaishou.FullVideoManager";
    public static FullVideoManager instance;

    /**
     * This callback is static, so a new request replaces the previous caller's callback. Each path
     * clears it after use so it fires at most once.
     */
    private static rXGameCallBack.rxInsertFinishCallback callback;
    /**
     * Per-show record of click, completion and skip flags. It stays null if requestFullScreenAd is
     * called without show ever running, and then every listener returns before touching it.
     */
    AdReordModel adReordModel;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static FullVideoManager getInstance() {
        if (instance == null)
            instance = new FullVideoManager();
        return  instance ;
    }
    /**
     * The slot id of the latest request; it is 0 when the matching slot is empty.
     */
    long fullVideo = 0;

    /**
     * Whether the latest request was in landscape; the ad is shown that way.
     */
    boolean  isHorScreen = false ;
    /**
     * A new record each time keeps flags from an earlier ad, such as isClick, from carrying into
     * this one.
     */
    public void show(Activity activity, rXGameCallBack.rxInsertFinishCallback gameFinish) {
        adReordModel = new AdReordModel();

        requestFullScreenAd(activity, gameFinish);
    }

    public void requestFullScreenAd(final Activity mActivity,
                                           rXGameCallBack.rxInsertFinishCallback gameFinish) {
        // Stored before any gate, so every early exit below answers this caller rather than an
        // earlier one.
        callback = gameFinish;

        // Like the other early exits, this path clears the callback after use.
        if (ManagerUtil.checkCsjIsNotShowInsert()) {

            if (callback!=null)  {
                callback.callback(true);
                callback= null;
            }
            return;
        }
        // When Util.isDevelopArea() is true, no ad is loaded and the caller gets true at once.
        if (Util.isDevelopArea()) {
            if (callback!=null)  {
                callback.callback(true);
                callback= null;
            }
            return;
        }


        RXmanager rXmanager = RXmanager.newInstance();
        // An ad_v value of "0" turns this ad off. A null advertiseModel skips this gate instead of
        // failing here.
        if (rXmanager.advertiseModel!=null  &&  rXmanager.advertiseModel.getAd_v().equals("0")){
            //不显示
            if (callback!=null)  {
                callback.callback(true);
                callback= null;
            }
            return;
        }

        // Kuaishou scene orientation: 1 = portrait, 2 = landscape, from the screen, as the slot is
        int orientation = Util.isScreenOriatationPortrait(mActivity.getApplicationContext()) ? 1 : 2;

        // For example, a landscape screen gives orientation 2, so isHorScreen is true and the ad
        // is later shown with showLandscape(true).
        isHorScreen = orientation != 1;

        // The slot id comes from the current screen orientation, like the scene orientation above.
        boolean  isPortrait = Util.isScreenOriatationPortrait(mActivity.getApplicationContext());

        // Reset first so a slot id from the previous request is never reused. If the last call was
        // portrait and this one is landscape with an empty khorfullVideo slot, it stays 0.
        fullVideo = 0;
        if (isPortrait){
            if (!KuaishouManager.getInstance().isEmpty(Tpye.kfullVideo)) {
                fullVideo = RXmanager.newInstance().advertiseModel.getKfullVideo();
            }
        }else{
            if (!KuaishouManager.getInstance().isEmpty(Tpye.khorfullVideo)) {
                fullVideo = RXmanager.newInstance().advertiseModel.getKhorfullVideo();
            }
        }
        // No slot for this orientation: the caller gets true and nothing is loaded.
        if (fullVideo == 0) {
            if ( callback!=null)  {
                callback.callback(true);
                callback = null ;
            }
            return;
        }

        KsScene scene = new KsScene.Builder(fullVideo).setBackUrl("ksad://returnback").screenOrientation(orientation).build();
        // Only used to log how long each load callback took.
        final long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            // A load failure is reported like a skipped ad, with true, so the game goes on without
            // waiting.
            @Override
            public void onError(int code, String msg) {
                MyLog.d(TAG,"Callback --> onError: " + code + ", " + msg);
                if (callback!=null){
                    callback.callback(true);
                    callback = null ;
                }
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList) {
                MyLog.d(TAG,"Callback --> onFullScreenVideoResult time: " + (System.currentTimeMillis() - startTime));
                // The ad is shown as soon as the result arrives. An empty list shows nothing and
                // answers the callback with true.
                showFullScreenVideoAd(adList,mActivity);

            }

            // Only logs; showing is driven solely by onFullScreenVideoResult.
            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                MyLog.d(TAG,"Callback --> onFullScreenVideoAdLoad time: " + (System.currentTimeMillis() - startTime));
            }
        });
    }
    /**
     * Only the first ad in the list is used. The interaction listener is attached before
     * showFullScreenVideoAd so that playback events from the start are caught. A null list is
     * handled the same as an empty one.
     */
    private void showFullScreenVideoAd(List<KsFullScreenVideoAd> ksFullScreenVideoAd, Activity mActivity) {
        if (ksFullScreenVideoAd != null && !ksFullScreenVideoAd.isEmpty()) {
            KsFullScreenVideoAd videoAd = ksFullScreenVideoAd.get(0);
            setFullScreenVidListener(videoAd);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(
                    isHorScreen).build();
            videoAd.showFullScreenVideoAd(mActivity, config);
        } else if (callback != null) {
            callback.callback(true);
            callback = null;
        }
    }
    private void setFullScreenVidListener(final KsFullScreenVideoAd fullScreenVideoAd) {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdClicked() {
                MyLog.d(FullVideoManager.class.getName(),"全屏视频广告点击");
                if (adReordModel == null){
                    return ;
                }
                adReordModel.setIsClick(1);

            }

            @Override
            public void onPageDismiss() {
                // Cleared here and set in onVideoPlayStart, so it is true only while an ad of this
                // manager is on screen.
                ConstantData.InsertShowStatus = false ;
                MyLog.d(FullVideoManager.class.getName(),"全屏视频广告关闭");
                if (callback!=null){
                    // false tells the caller an ad was actually shown and closed, unlike the true
                    // sent on every path where nothing was shown.
                    callback.callback(false);
                    callback = null ;
                }

                if (adReordModel == null){
                    return ;
                }
               // The eCPM, ad type, SDK name and the current slot id complete the record before it
               // goes to PrintAdInfo.updateAdRecord, which happens only on dismissal.
               adReordModel.setEcpm("" + fullScreenVideoAd.getECPM());
                adReordModel.setRitType("interstitialFull");
                adReordModel.setSdkname("ks");
                adReordModel.setSoltId("" + fullVideo);

                PrintAdInfo.getInstance().updateAdRecord(adReordModel);

            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Only logs; neither the callback nor the record is touched here.
                MyLog.d(FullVideoManager.class.getName(),"全屏视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                MyLog.d(FullVideoManager.class.getName(),"全屏视频广告播放完成");
                if (adReordModel == null){
                    return ;
                }
                adReordModel.setIsComplete(1);

            }

            @Override
            public void onVideoPlayStart() {
                ConstantData.InsertShowStatus = true ;
                MyLog.d(FullVideoManager.class.getName(),"全屏视频广告播放开始");
                // Stored in whole seconds, e.g. 12,345 ms becomes 12.
                ConstantData.showTime = System.currentTimeMillis()/1000;
            }

            @Override
            public void onSkippedVideo() {
                MyLog.d(FullVideoManager.class.getName(),"全屏视频广告播放跳过");
                if (adReordModel == null){
                    return ;
                }
                adReordModel.setIsSkip(1);

            }
        });

    }

}
