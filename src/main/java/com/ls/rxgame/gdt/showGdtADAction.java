/*
 * Entry points that run the reward video and the two interstitial variants on the UI thread of the
 * registered activity, plus a runtime request for phone-state and fine-location permissions.
 * initADData creates the holder objects and, on Android 6.0 and later, asks for whichever of those
 * permissions are missing.
 */
package com.ls.rxgame.gdt;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;

import java.util.ArrayList;
import java.util.List;

public class showGdtADAction {

    /**
     * Static holders, replaced each time initADData runs.
     */
    public static RewardVideo rewardVideo;
    public static UnifiedInterstitialFullScreen insertExpress;
    public static UnifiedBannerActivity unifiedBannerActivity;

    public static final int GDTBANNER = 1;


    /**
     * On API 23 and later, RXmanager.activity must already be set, because the permission check
     * reads it.
     */
    public static void initADData(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
        rewardVideo = new RewardVideo();
        insertExpress = new UnifiedInterstitialFullScreen();
        unifiedBannerActivity = new UnifiedBannerActivity();
    }
    /**
     * Creates the holders lazily in case initADData was never called, then starts the reward video
     * on the UI thread; with no activity registered the callback hears that nothing was shown.
     */
    public static void showReVideoAction(final rXGameCallBack.rxRewardFinishCallback callback){
        MyLog.d("showReVideoAction: ");
        if (RXmanager.activity == null) {
            if (callback != null) callback.callback(true, false);
            return;
        }
        if (rewardVideo == null)rewardVideo = new RewardVideo();
        if (insertExpress == null)insertExpress = new UnifiedInterstitialFullScreen();
        RXmanager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideo.initRewardVideo(callback);
            }
        });



    }
    /**
     * With no registered activity it returns without calling the callback.
     */
    public static void showInsertAction(boolean isFullVideo,rXGameCallBack.rxInsertFinishCallback callback){
        if (RXmanager.activity == null)return;
        showInsertAction(RXmanager.activity, isFullVideo, callback);
    }

    /**
     * When isFullVideo is true it picks the full-screen video ad, and when false the plain
     * interstitial; both start on the UI thread because they add a view to the activity.
     */
    public static void showInsertAction(final Activity activity, final boolean isFullVideo, final rXGameCallBack.rxInsertFinishCallback callback){
        if (activity == null)return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFullVideo) {
                    UnifiedFullVideoScreen.getInstance().initInsertFullScreen(callback);
                } else {
                    UnifiedInterstitialFullScreen.initInsertFullScreen(activity, callback);
                }
            }
        });


    }


    /**
     * Collects which of the two permissions are not granted and requests only those, with request
     * code 1024. For example, with phone state granted and location not, one permission is
     * requested; with both granted, nothing is requested.
     */
    public static void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(RXmanager.activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(RXmanager.activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }



        // 权限都已经有了，直接返回
        if (lackedPermission.size() == 0) {
            return;
        }
        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);
        RXmanager.activity.requestPermissions(requestPermissions, 1024);
    }
}
