/*
 * Holds static instances of three ad helpers (full-screen or interstitial, rewarded, banner) and
 * shows ads by posting work to the UI thread of RXmanager.activity. initADData must run before
 * showAdRewardAction, which uses rewardvideo without creating it. The full-screen path creates its
 * helper when it is missing.
 */
package com.ls.rxgame.csj;

import android.app.Activity;

import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;

/**
 *@Desc: csj广告显示
 */
public class showADAction {

    /**
     *横幅广告
     */
    public static BannerExpress bannerexpress;
    /**
     *全屏广告
     */
    public static newFullVideo newfullVideo;
    /**
     *激励广告
     */
    public static rewardVideo rewardvideo;


    public static final int BANNEREXPRESSTOP = 0x191;




    public static void initADData(){
        newfullVideo = new newFullVideo();//全屏广告
        rewardvideo = new rewardVideo();//激励视频广告
        bannerexpress = new BannerExpress();//横幅广告
        // get() returns the SDK's ad manager, so this log line expects the SDK to have been
        // initialized already.
        MyLog.d("sdk版本号"+ TTAdManagerHolder.get().getSDKVersion());
    }

    /**
     * 全屏与插屏选择
     * @param isFullInsert 根据此参数来选择展示那种广告 true 全屏展示,false 插屏
     */
    public static void showADFulleAndInsert(final boolean isFullInsert, rXGameCallBack.rxInsertFinishCallback callback){
        // With no registered activity the call does nothing, and the callback is never invoked.
        if (RXmanager.activity!=null){
            showADFulleAndInsert(RXmanager.activity,isFullInsert,callback);
        }
    }
    public static void showADFulleAndInsert(final Activity activity, final boolean isFullInsert,final rXGameCallBack.rxInsertFinishCallback insertCallback){
        if (newfullVideo==null) newfullVideo = new newFullVideo();
        // Posting goes through RXmanager.activity rather than the passed activity, so
        // RXmanager.activity must be non-null on this overload too.
        RXmanager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (newfullVideo==null)  newfullVideo = new newFullVideo();
                newfullVideo.adShow(activity,isFullInsert,insertCallback);
            }
        });
    }

    static rXGameCallBack.rxRewardCallback callback;
    /**
     * 激励视频广告展示
     */
    public static void showAdRewardAction(rXGameCallBack.rxRewardFinishCallback callback){
        RXmanager.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // This uses the method's callback parameter, which shadows the static field of the
                // same name above.
                rewardvideo.adShow(callback);
            }
        });
    }
}
