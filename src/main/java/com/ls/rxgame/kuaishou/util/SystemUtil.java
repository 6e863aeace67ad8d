/*
 * Finds the name of the running process, using ActivityThread reflection on API 21 and up and a
 * running-process lookup by pid on older versions.
 */
package com.ls.rxgame.kuaishou.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class SystemUtil {

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        String currentProcessName = "";
        // On Lollipop or later this branch always returns, giving an empty string if reflection
        // throws or yields a non-String; the ActivityManager path is never tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                //1)通过反射 ActivityThread 获取当前进程的名字
                Class<?> activityThread = Class.forName("android.app.ActivityThread",
                        false, Application.class.getClassLoader());
                Method declaredMethod = activityThread.getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object processName = declaredMethod.invoke(null);

                if (processName instanceof String) {
                    currentProcessName = (String) processName;
                }
            } catch (Throwable e) {
            }
            return currentProcessName;
        }

        //2)通过ActivityManager 获取进程名
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo app : activityManager.getRunningAppProcesses()) {
            if (app.pid == pid) {
                currentProcessName = app.processName;
                break;
            }
        }

        return currentProcessName;
    }

}
