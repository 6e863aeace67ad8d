/* Stand-in for Umeng analytics (com.umeng), which no registry here serves: it records what it is given. */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        MobclickAgent.recorded.add("init " + appKey + " " + channel);
    }

    /**
     * Does nothing here; Umeng's own UMConfigure turns the SDK's log output on or off.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
