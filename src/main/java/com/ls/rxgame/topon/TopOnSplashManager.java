/*
 * Shows an AnyThink splash ad in a full-screen container on the given activity. init() starts the
 * SDK through ToponManager, replaces the activity's layout, sizes the container to the display,
 * and then either shows an already cached ad after a short delay or requests a new one. Because
 * this object is the splash listener, onAdLoaded shows the loaded ad, while onNoAdError and
 * onAdDismiss call jumpToMainActivity. The flags inForeBackground, needJump and needShowSplashAd
 * are shared between init and these callbacks.
 */
package com.ls.rxgame.topon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.ls.rxgame.R;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.topon.zoomout.SplashEyeAdHolder;
import com.ls.rxgame.util.PrintAdInfo;

import java.util.HashMap;
import java.util.Map;

public class TopOnSplashManager implements ATSplashExListener {
    private static TopOnSplashManager instance;
    private static final String TAG = TopOnSplashManager.class.getName();
    /**
     * Stored by init so the load callback can show the ad on the same activity.
     */
    private Activity activity;
    FrameLayout container;
    Handler mHandler = new Handler(Looper.getMainLooper());
    ATSplashAd splashAd;
    private rXGameCallBack.topOnSplash callback;

    // Used to indicate if the app is in background or not.
    boolean inForeBackground;
    // Used to indicate if we can jump to MainActivity or not.
    boolean needJump;
    // Used to show SplashAd when the app return to the foreground.
    boolean needShowSplashAd;

    public static TopOnSplashManager getInstance() {
        if (instance == null) {
            instance = new TopOnSplashManager();
        }
        return instance;
    }

    public void init(Activity activity, rXGameCallBack.topOnSplash callback) {
        this.activity = activity;
        // The activity that starts the splash is in the foreground, so a loaded ad is shown.
        inForeBackground = true;
        // SDK setup through ToponManager comes first, ahead of creating the splash ad object
        // below.
        ToponManager.getInstance().init(activity);
        // The layout has to be set before findViewById, or the container lookup would find
        // nothing.
        activity.setContentView(R.layout.splash_ad_topon);
        String tsplash = RXmanager.newInstance().advertiseModel.getTsplash();
        container = activity.findViewById(R.id.splash_ad_container);

        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Each branch locks the requested orientation to the sensor variant of the current one,
        // and any other value falls back to portrait; in every branch the container takes the full
        // display width and height in pixels.
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = activity.getResources().getDisplayMetrics().heightPixels;
        } else if
        (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = activity.getResources().getDisplayMetrics().heightPixels;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = activity.getResources().getDisplayMetrics().heightPixels;
        }

        // This object is passed as the listener, so the overrides below get the load, show and
        // dismiss events.
        splashAd = new ATSplashAd(activity, tsplash, this, 5000, "");
        Map<String, Object> localMap = new HashMap<String, Object>();

        // The container size goes to the SDK as local extras, for example 1080 by 2340 pixels on a
        // portrait phone whose display reports that size.
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);

        splashAd.setLocalExtra(localMap);
        // Reports entry into an ad scenario for this placement; the second argument is the
        // scenario id.
        ATSplashAd.entryAdScenario(tsplash, "f628c7999265cd");
        //Set up listener
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });

        // If an ad is already cached, the load is skipped and the show is posted to the main
        // looper 10 ms later, after init has returned.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(activity, container);
                }
            }, 10);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
        Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {

        Log.i(TAG, "onAdLoaded---------" + "isTimeout:" + isTimeout);
        // While the app is not in the foreground, the ad is not shown; needShowSplashAd is set
        // instead.
        if (!inForeBackground) {
            needShowSplashAd = true;
            return;
        }
        // A load event with no cached ad is handled the same way as a no-ad error.
        if (!splashAd.isAdReady()) {
            Log.e(TAG, "onAdLoaded: no cache");
            jumpToMainActivity();
            return;
        }
        splashAd.show(activity, container);
    }

    @Override
    public void onAdLoadTimeout() {
        Log.i(TAG, "onAdLoadTimeout---------");
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.i(TAG, "onAdShow:\n" + entity.toString());
        // The splash impression is recorded under the type "splash", with false as the last flag.
        PrintAdInfo.getInstance().updateAdRecordTopon("splash", entity.getEcpm() + "", entity.getNetworkPlacementId(), entity.getNetworkName(), false);
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.i(TAG, "onAdClick:\n" + entity.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
        Log.i(TAG, "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + entity.toString());
        // The splash-eye ad from the dismiss info is kept in SplashEyeAdHolder so it is still
        // reachable after the splash is gone.
        SplashEyeAdHolder.splashEyeAd = splashAdExtraInfo.getAtSplashEyeAd();
        jumpToMainActivity();
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }

    /**
     * Needs two calls to get past the flag: the first call only sets needJump to true and returns,
     * and a second call, for example onAdDismiss after that, reaches the log.
     */
    public void jumpToMainActivity() {

        if (!needJump) {
            needJump = true;
            return;
        }
        Log.d(TAG, "jumpToMainActivity: ");
    }
}
