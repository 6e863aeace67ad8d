/* Stand-in for Umeng analytics (com.umeng), which no registry here serves: it records the page and session calls it gets. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    /** The calls received, oldest first, e.g. "onPageStart gdtreward". */
    public static final List<String> recorded = new ArrayList<>();

    public static void onResume(Context context) {
        recorded.add("onResume");
    }

    public static void onPause(Context context) {
        recorded.add("onPause");
    }

    public static void onKillProcess(Context context) {
        recorded.add("onKillProcess");
    }

    public static void onPageStart(String page) {
        recorded.add("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        recorded.add("onPageEnd " + page);
    }
}
