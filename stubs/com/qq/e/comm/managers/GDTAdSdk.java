/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.comm.managers;

import android.content.Context;

import standin.StandIn;

public class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /**
     * Here start succeeds whenever init was given an id that is not empty or "0", and no real SDK
     * setup takes place.
     */
    public static void start(final OnStartListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noFill(appId)) {
                    listener.onStartFailed(new IllegalStateException("no app id"));
                } else {
                    listener.onStartSuccess();
                }
            }
        });
    }
}
