/*
 * Holds one process-wide record of the CSJ splash ad, its view, the activity and a start/close
 * callback. init overwrites all four together, replacing whatever an earlier call stored.
 */
package com.ls.rxgame.csj.utils;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Keeps the CSJ splash for its full-screen card, which the callback's onStart and onClose follow.
 */
public class SplashCardManager {

    public interface Callback {
        void onStart();

        void onClose();
    }

    private static SplashCardManager instance;

    private Activity activity;
    private CSJSplashAd splashAd;
    private View splashView;
    private Callback callback;

    public static SplashCardManager getInstance() {
        // The first call creates the single instance, and later calls return that same one.
        if (instance == null) {
            instance = new SplashCardManager();
        }
        return instance;
    }

    public void init(Activity activity, CSJSplashAd splashAd, View splashView, Callback callback) {
        this.activity = activity;
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.callback = callback;
    }
}
