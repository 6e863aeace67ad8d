/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.core.IKsAdSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The initialised SDK: answers from its config and the device; keeps the headers and reports it is given. */
public class KsAdSDKImpl implements IKsAdSDK {

    private final Context context;
    private final SdkConfig config;
    private final Map<String, String> headers = new HashMap<>();
    private final List<String> reports = new ArrayList<>();

    public KsAdSDKImpl(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    public SdkConfig getSdkConfig() {
        return config;
    }

    @Override
    public String getAppId() {
        return config.appId;
    }

    @Override
    public String getAppName() {
        return config.appName;
    }

    @Override
    public String getApiVersion() {
        // A fixed version string is returned.
        return "standin-1.0";
    }

    @Override
    public String getDid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("androidId", getDid());
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        return info;
    }

    @Override
    public String getRM(String name) {
        return headers.get(name);
    }

    @Override
    public String getRD(String name) {
        return getDeviceInfo().optString(name);
    }

    @Override
    public void addHp(Map<String, String> headerMap) {
        headers.putAll(headerMap);
    }

    @Override
    public void sR(String url, Map<String, String> headerMap, String body) {
        // Reports are only appended to an in-memory list; nothing is sent over the network.
        reports.add(url + " " + headerMap + " " + body);
    }
}
