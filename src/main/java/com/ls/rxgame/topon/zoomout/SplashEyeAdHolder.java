/*
 * Holds a single splash-eye ad in one public static field that the whole process shares.
 */
package com.ls.rxgame.topon.zoomout;

import com.anythink.splashad.api.IATSplashEyeAd;

public class SplashEyeAdHolder {
    public static IATSplashEyeAd splashEyeAd;
}
