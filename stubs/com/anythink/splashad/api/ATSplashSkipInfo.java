/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {

    final ATSplashSkipAdListener listener;
    final long duration;

    public ATSplashSkipInfo(View skipView, long duration, long interval, ATSplashSkipAdListener listener) {
        this.listener = listener;
        this.duration = duration;
    }
}
