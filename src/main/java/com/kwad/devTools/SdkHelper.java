/*
 * Static facade over the ad SDK's core interface. Each public wrapper fetches the shared instance
 * through getSdkInstance and forwards its arguments unchanged. The instance is read by reflection
 * from the SDK entry class and cached in a static field once found. getSdkConfig also reflects a
 * method on the implementation class, and isSdkInit reads the SDK's init flag directly.
 */
package com.kwad.devTools;

import com.kwad.devTools.util.ReflectUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.core.IKsAdSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class SdkHelper {

    /**
     * Cached only once a lookup returns non-null. While it stays null, every call retries the
     * reflective read.
     */
    private static IKsAdSDK sdk;

    public static String getAppId() {
        return getSdkInstance().getAppId();
    }

    public static String getRm(String token) {
        return getSdkInstance().getRM(token);
    }

    public static void sendReport(String url, Map<String, String> headers, String body) {
        getSdkInstance().sR(url, headers, body);
    }

    public static void addHeaders(Map<String, String> headerMap) {
        getSdkInstance().addHp(headerMap);
    }

    public static String getApiVersion() {
        return getSdkInstance().getApiVersion();
    }

    public static String getRd(String name) {
        return getSdkInstance().getRD(name);
    }

    public static String getAppName() {
        return getSdkInstance().getAppName();
    }

    public static String getDeviceId() {
        return getSdkInstance().getDid();
    }

    public static JSONObject getDeviceInfo() {
        return getSdkInstance().getDeviceInfo();
    }

    /**
     * getSdkConfig is called by reflection on KsAdSDKImpl. Any reflection failure is printed and
     * null is returned, as it is before the SDK instance exists.
     */
    public static SdkConfig getSdkConfig() {
        try {
            Class<?> clazz = Class.forName("com.kwad.sdk.KsAdSDKImpl");
            Method m = clazz.getMethod("getSdkConfig");
            IKsAdSDK instance = getSdkInstance();
            return instance == null ? null : (SdkConfig) m.invoke(instance);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isSdkInit() {
        // Any throwable raised while reading the flag is reported as not initialised.
        try {
            return KsAdSDK.sHasInit.get();
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static IKsAdSDK getSdkInstance() {
        if (sdk != null) {
            return sdk;
        }
        // Exceptions from ReflectUtil are swallowed, so a failed lookup leaves sdk null and null
        // is returned.
        try {
            sdk = (IKsAdSDK) ReflectUtil.getStaticField(KsAdSDK.class.getName(), "sSdk");
        } catch (Exception ignored) {
        }
        return sdk;
    }

}
