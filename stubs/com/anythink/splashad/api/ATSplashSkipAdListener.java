/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void onAdTick(long duration, long remainder);

    void isSupportCustomSkipView(boolean isSupport);
}
