/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    private static String appId;

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String id, String appKey) {
        appId = id;
    }

    /** Whether init was given an app id; a load before that has no fill. */
    static boolean isInit() {
        return appId != null && !appId.isEmpty();
    }
}
