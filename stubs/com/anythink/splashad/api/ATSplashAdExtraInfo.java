/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {

    private final int dismissType;

    ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    public IATSplashEyeAd getAtSplashEyeAd() {
        return null;
    }
}
