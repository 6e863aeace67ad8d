/*
 * Keeps one shared record of a GDT splash ad, its splash view and the window decor view.
 * setSplashInfo replaces all three together, and getInstance creates the holder on first use.
 */
package com.ls.rxgame.gdt.util;

import android.view.View;

import com.qq.e.ads.splash.SplashAD;

/**
 * Keeps the GDT splash and its views for the zoom-out window.
 */
public class SplashZoomOutManager {

    private static SplashZoomOutManager instance;

    private SplashAD splashAD;
    private View splashView;
    private View decorView;

    public static SplashZoomOutManager getInstance() {
        if (instance == null) {
            instance = new SplashZoomOutManager();
        }
        return instance;
    }

    public void setSplashInfo(SplashAD splashAD, View splashView, View decorView) {
        this.splashAD = splashAD;
        this.splashView = splashView;
        this.decorView = decorView;
    }
}
