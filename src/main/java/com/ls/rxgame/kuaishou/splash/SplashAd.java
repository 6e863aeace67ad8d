/*
 * Static holder that shares one KsSplashScreenAd across the app.
 */
package com.ls.rxgame.kuaishou.splash;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * SplashAd 管理Splash 相关数据
 */
public class SplashAd {
    public static KsSplashScreenAd ksSplashScreenAd;
}
