/*
 * Requests and shows a Kuaishou interstitial ad through KsAdSDK, and tells the caller's callback
 * true when the request ends without an ad or false when the user closes a shown ad. show creates
 * a fresh AdReordModel and then calls requestInterstitialAd. That method passes a chain of gates
 * (in-flight load, checkIsInsertNotTopOn, master switch, develop area, slot id) before loading.
 * When the load succeeds, showInterstitialAd attaches the interaction listener and displays the
 * first ad. State moves between these steps through fields on the singleton: the static callback,
 * the slot id in insert, the sound flag, and the record model, which the interaction events fill
 * and which goes to PrintAdInfo on close.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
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

public class InsertManager {

    /**
     * Created on the first getInstance call, so every request and every listener shares the fields
     * of this one object.
     */
    private static InsertManager instance;
    public static InsertManager getInstance(){
        if(instance==null){
            instance=new InsertManager();
        }
        return instance;
    }
    /**
     * Holds the first ad from the latest successful load, and is set to null just before each new
     * load.
     */
    private KsInterstitialAd mKsInterstitialAd;  // 插屏广告
    /**
     * Set to true just before loadInterstitialAd is called, and set back to false in onError and
     * onInterstitialAdLoad.
     */
    private boolean isAdRequesting = false;
    /**
     * Static and shared across requests. The gates after the master-switch check, and the load and
     * close listeners, fire it and then set it to null.
     */
    public static rXGameCallBack.rxInsertFinishCallback callback=null;//插屏回调函数
    /**
     * Slot id for the request. It is reassigned only when a kinsert slot exists, so otherwise it
     * keeps the value from an earlier call, and 0 ends the request with true.
     */
    long insert=0;
    boolean isHorScreen= false;//插屏音量控制
    /**
     * Replaced on each show call. Calling requestInterstitialAd directly reuses the previous
     * model, or null before the first show, which is why the listeners check it for null.
     */
    AdReordModel adReordModel;
    public void show(Activity activity, rXGameCallBack.rxInsertFinishCallback insertCallback) {
        adReordModel=new AdReordModel();
        requestInterstitialAd(activity,insertCallback);
    }
    /**
     * The gates run in order, and the first one that matches answers the caller and returns before
     * any load is started.
     */
    public void requestInterstitialAd(final Activity activity, rXGameCallBack.rxInsertFinishCallback insertCallback) {
        // While a load is in flight, the new caller is told "no ad" right away, and the pending
        // load still reports to the caller that started it.
        if (isAdRequesting) {
            if(insertCallback!=null) {
                insertCallback.callback(true);
            }
            return;
        }
        // The static callback is replaced by every call that goes on to request.
        callback=insertCallback;
        // When checkIsInsertNotTopOn reports true, only insertCallback is answered with true.
        if(ManagerUtil.checkIsInsertNotTopOn()) {
            if(insertCallback!=null) {
                insertCallback.callback(true);
            }
            return;
        }
        RXmanager rXmanager = RXmanager.newInstance();
        // When the master switch is "0", the callback is fired and cleared and nothing is
        // requested.
        if(rXmanager.advertiseModel!=null&&rXmanager.advertiseModel.getAd_i().equals("0")) {//总开关为0时直接回调
            if(callback!=null){
                callback.callback(true);
                callback=null;
            }
            return;
        }

        if(Util.isDevelopArea()){
            if(callback!=null){
                callback.callback(true);
                callback=null;
            }
            return;
        }
        // Reads the kinsert slot from advertiseModel only when KuaishouManager reports that slot
        // as not empty.
        if(!KuaishouManager.getInstance().isEmpty(Tpye.kinsert)){
            insert=RXmanager.newInstance().advertiseModel.getKinsert();
        }
        if(insert==0){
            if(callback!=null){
                callback.callback(true);
                callback=null;
            }
            return;
        }
        isAdRequesting = true;
        // Cleared here so that showInterstitialAd only ever sees an ad from this load.
        mKsInterstitialAd = null;
        // 1 = 竖屏, 2 = 横屏
        int screenOrientation=activity.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT? 1 : 2;
        // Sound is enabled for landscape requests only.
        isHorScreen=screenOrientation!=1;
        // The scene is keyed by the insert slot id, the same value that is later written into the
        // record as soltId.
        KsScene scene = new KsScene.Builder(insert).setBackUrl("ksad://returnback").build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyLog.d(InsertManager.class.getName(),"插屏广告请求失败"+code+msg);
                // Cleared on both failure and load, so the next request can proceed. An empty
                // adList also clears it and answers the callback with true.
                isAdRequesting = false;
                if(callback!=null){
                    callback.callback(true);
                    callback=null;
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                MyLog.d(InsertManager.class.getName(),"插屏广告请求填充个数 "+adNumber);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                MyLog.d(InsertManager.class.getName(),"插屏广告请求成功 ");
                isAdRequesting = false;
                // Only the first ad of the list is shown; any further ads are dropped.
                if (adList != null && adList.size()>0) {
                    mKsInterstitialAd = adList.get(0);
                    MyLog.d(InsertManager.class.getName(),"插屏广告请求成功 ");
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(isHorScreen)  //横屏插屏视频可选择视频是否有声音
                            .build();
                    showInterstitialAd(config,activity);
                } else if(callback!=null){
                    callback.callback(true);
                    callback=null;
                }
            }
        });
    }

    /**
     * The listener is set before showInterstitialAd so that the show and close events reach it.
     * When no ad is held, only a log line is written and no callback fires.
     */
    private void showInterstitialAd(KsVideoPlayConfig config,Activity activity) {
        if (mKsInterstitialAd != null) {
        mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                MyLog.d(InsertManager.class.getName(),"插屏广告点击 ");
                if(adReordModel==null) {
                    return;
                }
                adReordModel.setIsClick(1);
            }

            @Override
            public void onAdShow() {
                MyLog.d(InsertManager.class.getName(),"插屏广告曝光 ");
                // The flag and timestamp live in ConstantData and are shared with other code.
                // showTime is in whole seconds, for example 1700000000123 ms / 1000 = 1700000000.
                ConstantData.INSERTSHOWSTATUS=true;
                ConstantData.showTime= System.currentTimeMillis()/1000;
            }

            @Override
            public void onAdClosed() {
                // Closing clears both show flags and restamps showTime. The callback then gets
                // false because an ad was actually shown.
                ConstantData.InsertShowStatus=false;
                MyLog.d(InsertManager.class.getName(),"用户点击插屏关闭按钮 ");
                ConstantData.INSERTSHOWSTATUS=false;
                ConstantData.showTime= System.currentTimeMillis()/1000;
                if(callback!=null) {
                    callback.callback(false);
                    callback=null;
                }
                if(adReordModel==null) {
                    return;
                }
                // Completes the record with eCPM as a string, the fixed type and SDK name, and the
                // slot id. The click, complete and skip flags set earlier travel with it to
                // updateAdRecord.
                adReordModel.setEcpm(""+mKsInterstitialAd.getECPM());
                adReordModel.setRitType("interstitialFull");
                adReordModel.setSdkname("ks");
                adReordModel.setSoltId(""+insert);
                PrintAdInfo.getInstance().updateAdRecord(adReordModel);
            }

            @Override
            public void onPageDismiss() {
                MyLog.d(InsertManager.class.getName(),"插屏广告关闭 ");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                MyLog.d(InsertManager.class.getName(),"插屏广告播放出错 ");
            }

            @Override
            public void onVideoPlayEnd() {
                MyLog.d(InsertManager.class.getName(),"插屏广告播放完成 ");
                if(adReordModel==null) {
                    return;
                }
                adReordModel.setIsComplete(1);
            }

            @Override
            public void onVideoPlayStart() {
                ConstantData.InsertShowStatus=true;
                MyLog.d(InsertManager.class.getName(),"插屏广告播放开始 ");
            }

            @Override
            public void onSkippedAd() {
                MyLog.d(InsertManager.class.getName(),"插屏广告播放跳过 ");
                if(adReordModel==null) {
                    return;
                }
                adReordModel.setIsSkip(1);
            }

        });
            mKsInterstitialAd.showInterstitialAd(activity,config);
        } else {
            MyLog.d(InsertManager.class.getName(),"暂无可用插屏广告，请等待缓存加载或者重新刷新 ");
        }
    }
}
