/*
 * Gets a device identifier through the DeviceIdentifier library. The constructor, reached through
 * getInstance, registers the library and stores the application context in a static field. getOaid
 * and getIMEI return null until that has happened once. getDevideID picks between them by the
 * major Android release number.
 */
package com.ls.rxgame.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

/**
 * Android10全系统上获取唯一识别标识 OAID SDK
 * Android Q 等同于 Android 10
 */

public class AndroidDeviceUtil {
    private static Context context;
    private static AndroidDeviceUtil instance;

    public AndroidDeviceUtil(Application application) {
        context = application.getApplicationContext();
        //注册,传入application即可
        DeviceIdentifier.register(application);
    }

    public static AndroidDeviceUtil getInstance(Application application) {
        if (instance == null) {
            instance = new AndroidDeviceUtil(application);
        }
        return instance;
    }

    //Android10及以上使用OAID代替IMEI
    public static String getOaid() {
        if (context == null) return null;
        return DeviceIdentifier.getOAID(context);
    }

    //IMEI
    public static String getIMEI() {
        if (context == null) return null;
        return DeviceIdentifier.getIMEI(context);
    }

    //根据Android版本来判断获取OaId或者IMEI
    public static String getDevideID() {
        String release = Build.VERSION.RELEASE;
        // Uses the text before the first dot as the major version. For example, "10.0" gives 10,
        // which selects the OAID, and "9" selects the IMEI. A release string that does not start
        // with digits makes parseInt throw NumberFormatException.
        return Integer.parseInt(release.split("\\.")[0]) >= 10 ?
                getOaid() : getIMEI();
    }
}
