/*
 * Shows a full-screen splash ad on launch and then moves on to the next screen. onCreate reads the
 * ISTOPONKEY extra and sizes the ad container to the display. It then either shows an already
 * cached ad or starts a load, whose result arrives through this activity's listener callbacks. A
 * load that completes while the activity is paused is held in needShowSplashAd and shown on the
 * next onResume. Each exit path in this class (no placement, no fill, no ready ad, dismissal) goes
 * through jumpToMainActivity. That method works with onPause and onResume through needJump, so the
 * jump only happens while the activity is in the foreground.
 */
package com.ls.rxgame.topon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.ATSplashSkipAdListener;
import com.anythink.splashad.api.ATSplashSkipInfo;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxgame.topon.zoomout.SplashEyeAdHolder;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxlog.MyLog;

import java.util.HashMap;
import java.util.Map;

public class SplashAdShowActivity extends Activity implements ATSplashExListener {
    private final static String TAG = SplashAdShowActivity.class.getSimpleName();
    Handler mHandler = new Handler(Looper.getMainLooper());
    FrameLayout container;
    /**
     * True between onResume and onPause; onAdLoaded reads it to decide whether to show the ad now
     * or defer it.
     */
    boolean inForeBackground;
    /**
     * Handshake flag that is false while paused or before the first onResume. A jump requested
     * then only sets it true, and the next onResume carries the jump out.
     */
    boolean needJump;
    /**
     * Set when an ad loaded while the activity was not in the foreground; onResume consumes it
     * once.
     */
    boolean needShowSplashAd;
    ATSplashAd splashAd;
    /**
     * Static, so every later jump sees the value read by the latest onCreate.
     */
    private static boolean isTopon = true;
    boolean hasHandleJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras =  getIntent().getExtras();
        // The launching Intent must carry extras here; an absent ISTOPONKEY reads as false.
        isTopon = extras.getBoolean(ConstantData.ISTOPONKEY);
        MyLog.d(TAG,"===isTopon===="+isTopon);
        // Window features must be requested before setContentView, hence this order.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.splash_ad_topon);
        ToponManager.getInstance().init(this);
        //设置进入退出的过渡动画
        getWindow().setEnterTransition(new Fade().setDuration(1000));
        getWindow().setExitTransition(new Fade().setDuration(1000));

        String splash =  RXmanager.newInstance().advertiseModel.getTsplash();
        container =  this.findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        Configuration configuration = this.getResources().getConfiguration();
        // Locks rotation to the sensor variant of the device's current orientation, and any
        // orientation other than landscape is treated as portrait. In every branch the container
        // is sized to the full display in pixels.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        }else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        }else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        }
        // With no splash placement the ad is skipped. needJump is still false here, so this call
        // only arms it, and the first onResume then calls jumpToMainActivity(true), which goes
        // home.
        if (splash == null) {
            jumpToMainActivity(false);
            return;
        }

        // Passes 5000 ms as the load timeout, with this activity as the listener for load, show
        // and dismiss events.
        splashAd = new ATSplashAd(this, splash, this, 5000);
        Map<String,Object> localMap = new HashMap<>();
        // The container's pixel size is handed to the ad object as local extras, so the ad is
        // requested for that size.
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localMap);
        ATSplashAd.entryAdScenario(splash, "YOUR_SCENARIO_ID");

        // This listener only logs bidding and loading progress for each ad source.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
                MyLog.d(TAG,"onAdSourceBiddingAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
                MyLog.d(TAG,"onAdSourceBiddingFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
                MyLog.d(TAG,"onAdSourceBiddingFail Info: " + adInfo.toString());
                MyLog.d(TAG,"onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo adInfo) {
                MyLog.d(TAG,"onAdSourceAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo adInfo) {
                MyLog.d(TAG,"onAdSourceLoadFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
                MyLog.d(TAG,"onAdSourceLoadFail Info: " + adInfo.toString());
                MyLog.d(TAG,"onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });
        if (splashAd.isAdReady()) {
            //load and show splash ad immediately if ad is ready.
            MyLog.d(TAG, "SplashAd is ready to show.");
            // The show is posted to the main looper 10 ms later instead of running inside
            // onCreate.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(SplashAdShowActivity.this, container);
                }
            },10);
        } else {
            MyLog.d(TAG, "SplashAd isn't ready to show, start to request.");
            // The outcome of this request arrives in onAdLoaded or onNoAdError.
            splashAd.loadAd();
        }
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
        MyLog.d(TAG,"onDeeplinkCallback:" + adInfo.toString()+ "--status:" +isSuccess);
    }

    private void showAdWithCustomSkipView() {
        final TextView skipView = findViewById(R.id.splash_ad_skip);
        //optional show TextView for showing countdown
        skipView.setText(5 + "s | Skip");
        // set ATSplashSkipInfo to splash ad for creating custom skip view and time interval of showing custom view which mean per x millis second to call back the tickview.
        ATSplashSkipInfo atSplashSkipInfo = new ATSplashSkipInfo(skipView, 5000, 1000, new ATSplashSkipAdListener() {
            @Override
            public void onAdTick(long ticketMills, long countingMills) {
                // Shows whole seconds left, truncated, so 3400 ms gives "3s | Skip".
                skipView.setText((int)(countingMills / 1000) + "s | Skip");
            }

            //This method is used to specify whether a custom Skip View is supported. After that, you need to create a custom Skip View
            @Override
            public void isSupportCustomSkipView(boolean isSupport) {
                Log.i(TAG, "isSupportCustomSkipView: " + isSupport);
                if (isSupport) {
                    // The skip view is only made visible when the SDK reports support for a custom
                    // one.
                    skipView.setVisibility(View.VISIBLE);
                }
            }
        });
        //pass the atSplashSkipInfo to show(Activity, ViewGroup, ATSplashSkipInfo) method
        splashAd.show(this, container, atSplashSkipInfo);

    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        MyLog.d(TAG,"onAdLoaded---------isTimeout:" + isTimeout);
        // An ad that loads while the activity is paused is deferred to onResume, which shows it
        // only if it is still ready.
        if (!inForeBackground) {
            needShowSplashAd = true;
            return;
        }
        //Ad has been returned from cache.
        if (!splashAd.isAdReady()) {
            // No ready ad after loading means the splash is skipped.
            MyLog.d(TAG, "onAdLoaded: no cache");
            jumpToMainActivity(false);
            return;
        }
        splashAd.show(this, container);

    }

    @Override
    public void onAdLoadTimeout() {
        MyLog.d(TAG,"onAdLoadTimeout---------");
    }
    @Override
    public void onNoAdError(AdError adError) {
        MyLog.d(TAG,"onNoAdError---------:" + adError.getFullErrorInfo());
        // With no fill the activity moves on without an ad, taking the non-home route when the
        // jump is armed.
        jumpToMainActivity(false);
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        MyLog.d(TAG, "onAdShow:\n" + atAdInfo.toString());
        // Records the impression under the "splash" label, with its eCPM as text, its network
        // placement id and its network name.
        PrintAdInfo.getInstance().updateAdRecordTopon("splash",atAdInfo.getEcpm()+"",atAdInfo.getNetworkPlacementId(),atAdInfo.getNetworkName(),false);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        MyLog.d(TAG, "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo splashAdExtraInfo) {
        MyLog.d(TAG, "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + atAdInfo.toString());
        // Stored in a static holder so the eye ad outlives this activity.
        SplashEyeAdHolder.splashEyeAd = splashAdExtraInfo.getAtSplashEyeAd();
        jumpToMainActivity(true);
    }

    public void jumpToMainActivity(boolean goHome) {
        // A call while needJump is false only arms it. The jump itself happens on a later call,
        // made either directly while needJump is true (the foreground case) or by onResume.
        if (!needJump) {
            needJump = true;
            return;
        }
        MyLog.d(TAG,"jumpToMainActivity: ==goHome====="+goHome+",===isTopon="+isTopon);
        // goHome takes priority; otherwise isTopon decides between starting SplashActivity and
        // going home.
        if(goHome){
            ManagerUtil.goHomeActivity(this);
        }else if(isTopon){
            Intent intent = new Intent(this, SplashActivity.class);
            Bundle bundle = new Bundle();
            // SplashActivity receives ISTOPONKEY as true and opens with a custom slide animation.
            bundle.putBoolean(ConstantData.ISTOPONKEY,true);
            intent.putExtras(bundle);
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.activity_translate_in, R.anim.activity_translate_out).toBundle());
        }else{
            ManagerUtil.goHomeActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeBackground = true;
        // A jump requested while the activity was paused was recorded in needJump. It is carried
        // out now and always goes home, whatever goHome value the original request had.
        if (needJump) {
            jumpToMainActivity(true);
        }
        // needJump now stays true until onPause, so callbacks that arrive in the foreground jump
        // at once.
        needJump = true;
        if (needShowSplashAd) {
            needShowSplashAd = false;
            // The deferred ad is shown only if it still reports ready; otherwise nothing is shown
            // here.
            if (splashAd.isAdReady()) {
                splashAd.show(this, container);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeBackground = false;
        // Pausing disarms the jump, so a dismissal or error during the pause waits for onResume.
        needJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            // The listeners are cleared so the ad object stops calling back into this destroyed
            // activity.
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {

    }
}
