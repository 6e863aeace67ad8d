/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    /**
     * Does nothing in this stub; TopOn's init starts the SDK with this app id and key.
     */
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
