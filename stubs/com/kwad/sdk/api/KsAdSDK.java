/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk.api;

import android.content.Context;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.core.IKsAdSDK;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandIn;

/** init keeps the config, marks the SDK initialised and answers the config's callback with success. */
public class KsAdSDK {

    public static final AtomicBoolean sHasInit = new AtomicBoolean(false);

    private static IKsAdSDK sSdk;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, final SdkConfig config) {
        sSdk = new KsAdSDKImpl(context.getApplicationContext(), config);
        sHasInit.set(true);
        if (config.initCallback != null) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    config.initCallback.onSuccess();
                }
            });
        }
    }

    public static void start() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
