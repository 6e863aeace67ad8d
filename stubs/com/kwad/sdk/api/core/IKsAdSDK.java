/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk.api.core;

import org.json.JSONObject;

import java.util.Map;

public interface IKsAdSDK {
    String getAppId();

    String getRM(String name);

    void sR(String url, Map<String, String> headers, String body);

    void addHp(Map<String, String> headers);

    String getApiVersion();

    String getRD(String name);

    String getAppName();

    String getDid();

    JSONObject getDeviceInfo();
}
