/*
 * Starts the AnyThink SDK with the app id and key from RXmanager's advertise model, only in the
 * app's main process, and passes show requests on to the manager for each ad format. On Android P
 * and later, any other process first gets its own WebView data directory.
 */
package com.ls.rxgame.topon;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.api.ATNativeAdView;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;

import java.util.List;

public class ToponManager {

    private static ToponManager instance;

    public static ToponManager getInstance() {
        if (instance == null) {
            instance = new ToponManager();
        }
        return instance;
    }

    public void init(Activity context) {
        RXmanager rXmanager = RXmanager.newInstance();
        // Without advertise data nothing is set up, not even the WebView directory suffix.
        if (rXmanager.advertiseModel == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = context.getPackageName();
            // Android does not let several processes share one WebView data directory, so each
            // secondary process uses its own name as the suffix.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Only the main process, whose name equals the package name, initializes the SDK.
        if (!isMainProcess(context)) {
            return;
        }
        ATSDK.setNetworkLogDebug(false);
        ATSDK.integrationChecking(context.getApplicationContext());
        ATSDK.setPersonalizedAdStatus(1);
        ATSDK.init(context, rXmanager.advertiseModel.getTappId(), rXmanager.advertiseModel.getTappkey());
    }

    /**
     * A null context counts as the main process and any exception counts as not main; a null
     * process name also gives false, because equals returns false for null.
     */
    public boolean isMainProcess(Context context) {
        if (context == null) {
            return true;
        }
        try {
            String packageName = context.getPackageName();
            String processName = getProcessName(context);
            return packageName.equals(processName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scans the running processes for this process id; returns null when the list is null or no
     * entry matches.
     */
    public String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (null == appProcessInfos) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.pid == pid) {
                return appProcessInfo.processName;
            }
        }
        return null;
    }

    public void showReward(Activity activity, rXGameCallBack.topOnReward callback) {
        // With a null activity, the callback hears true at once, the same value the reward manager
        // gives on failure.
        if (activity == null){
            if (callback != null) callback.callback(true);
            return;
        }
        TopOnRewardManager.getInstance().show(activity, callback);
    }

    public void showinsert(Activity activity, rXGameCallBack.topOnInsert callback) {
        // Unlike reward and banner, a null activity here returns without calling the callback.
        if (activity == null) return;
        TopOnInsertManager.getInstance().show(activity, false, callback);
    }

    public void showFullVideo(Activity activity, rXGameCallBack.topOnInsert callback) {
        if (activity == null) return;
        TopOnFullVideoManager.getInstance().show(activity, true, callback);
    }

    public void showNavited(Activity activity, ATNativeAdView adView, float x, float y, rXGameCallBack.topOnNative callback) {
        // No null check is made here; all arguments go straight to the native manager.
        TopOnNavtiveManager.getInstance().show(activity,adView,x,y,callback);
    }

    public void showBanner(Activity activity, rXGameCallBack.topOnBanner callback) {
        // Same null-activity handling as showReward: the callback gets true and nothing is shown.
        if (activity == null){
            if (callback != null) callback.callback(true);
            return;
        }
        TopOnBannerManager.getInstance().show(activity, callback);
    }
}
