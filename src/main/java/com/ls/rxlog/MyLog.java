package com.ls.rxlog;

import android.util.Log;

/**
 * Debug log of the ad library; silent unless DEBUG is on (the server's show_log switch).
 */
public class MyLog {

    /**
     * Off by default; public, so any code can switch it at runtime.
     */
    public static boolean DEBUG = false;

    private static final String TAG = "RxGame";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf logs a null msg as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }
}
