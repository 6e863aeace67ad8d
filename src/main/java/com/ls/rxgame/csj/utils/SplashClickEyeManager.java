/*
 * Keeps one shared record of a CSJ splash ad, its views and activity, plus a click-eye support
 * flag that clearCSJSplashStaticData leaves untouched. The shrink animation works on the view and
 * container passed in, not on the stored ones, and reports its start and end through the callback.
 */
package com.ls.rxgame.csj.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Holds the CSJ splash for its click-eye (the small window the splash shrinks into) and runs the
 * shrink animation.
 */
public class SplashClickEyeManager {

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    /**
     * The duration in milliseconds, passed both to animationStart and to the animator, so the
     * caller learns how long the shrink lasts.
     */
    private static final int ANIMATION_TIME = 300;
    private static SplashClickEyeManager instance;

    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private Activity activity;
    private boolean supportSplashClickEye;

    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            instance = new SplashClickEyeManager();
        }
        return instance;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView, Activity activity) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
        this.activity = activity;
    }

    /**
     * Shrinks the splash view towards the bottom right of its container, then reports the end.
     */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup container, final AnimationCallBack callBack) {
        // With a null view or container nothing runs and neither callback fires; callBack itself
        // must not be null.
        if (splashView == null || container == null) {
            return;
        }
        callBack.animationStart(ANIMATION_TIME);
        // The pivot sits at the container's bottom-right corner when the view fills it, so a
        // 1080x1920 view ends at 324x576 in that corner.
        splashView.setPivotX(container.getWidth());
        splashView.setPivotY(container.getHeight());
        splashView.animate().scaleX(0.3f).scaleY(0.3f).setDuration(ANIMATION_TIME)
                .withEndAction(callBack::animationEnd).start();
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        this.supportSplashClickEye = supportSplashClickEye;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void clearCSJSplashStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
        activity = null;
    }
}
