/*
 * Checks the start-up config path of RXmanager. Its AdvertiseModel is filled from the local
 * rxPos.json, then overwritten by the channel's server config when the fetch succeeds, and the ad
 * SDKs are initialised. The tests wait on isGetServeData or on the length of getAdTypes because
 * the config step finishes only after the application's start. The cases are a successful merge, a
 * fetch that fails after the channel's secret is changed on the test backend, a merge that takes
 * only some server values, and a start with no rxPos.json asset.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.backend;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxlog.MyLog;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's start reads rxPos.json, fetches its channel's config, merges it and initialises the
 * ad SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    @Test
    public void startMergesServerConfigAndInitialisesSdks() {
        // The test starts nothing itself; it reads the model filled by the application's start and
        // waits for the server config to land in it.
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        await("the server config", model::isGetServeData);
        assertEquals("rxdemo-secret", model.getAppsecret());
        assertEquals("947100006", model.getChorRewardVideoID());
        assertTrue(ConstantData.isPortrait);
        // The server's one-letter adtype "k" leads the order; its KS app id and log switch apply.
        assertEquals('k', model.getAdTypes()[0]);
        assertEquals("90010001", model.getKappId());
        assertEquals("947100014", model.getChorvideoID());
        assertTrue(MyLog.DEBUG);
        // KS initialisation is seen through its flag, while CSJ is checked by asking TTAdSdk.start
        // for its result, which must be success.
        await("the KS SDK", KsAdSDK.sHasInit::get);
        AtomicReference<String> started = new AtomicReference<>();
        TTAdSdk.start(new TTAdSdk.Callback() {
            public void success() { started.set("csj"); }
            public void fail(int code, String msg) { started.set("csj failed"); }
        });
        await("CSJ start", () -> started.get() != null);
        assertEquals("csj", started.get());
    }

    @Test
    public void failedConfigKeepsLocalIdsAndDefaultOrder() {
        // Waits for the first start to finish, so its config step is not still running when the
        // restart below begins.
        await("the app's start", RXmanager.newInstance().advertiseModel::isGetServeData);
        // With the channel's secret changed on the backend, the next config fetch fails, so the
        // second start run by onCreate must fall back to local values.
        backend.channels.getAsJsonObject("rxdemo").addProperty("secret", "other");
        RuntimeEnvironment.getApplication().onCreate();
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // getAdTypes holds three networks once the config step has run with the default order,
        // which marks the step as finished.
        await("the config step", () -> model.getAdTypes().length == 3);
        assertTrue(!model.isGetServeData());
        assertEquals("947100005", model.getCrewardVideoID());
        // Without the server config, the reward video id keeps its rxPos.json value and no KS app
        // id is set.
        assertNull(model.getKappId());
        assertEquals('c', model.getAdTypes()[0]);
        AtomicReference<String> started = new AtomicReference<>();
        // GDT still starts without the server config, so SDK initialisation does not hang on a
        // successful fetch.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            public void onStartSuccess() { started.set("gdt"); }
            public void onStartFailed(Exception e) { started.set("gdt failed"); }
        });
        await("GDT start", () -> started.get() != null);
        assertEquals("gdt", started.get());
    }

    @Test
    public void mergeOverwritesWithServerValuesOnly() {
        serve(config -> {
            config.addProperty("adtype", "g");
            config.addProperty("cinsertID", "");
            config.addProperty("cvideoID", "server-video");
            config.addProperty("initminis", 10);
        });
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // A blank server cinsertID leaves the local value in place, while the non-blank cvideoID
        // replaces it.
        assertEquals("947100001", model.getCinsertID());
        assertEquals("server-video", model.getCvideoID());
        // The server's initminis of 10 is not taken; the model keeps 1, so the merge skips this
        // field.
        assertEquals(1, model.getInitminis());
        assertEquals('g', model.getAdTypes()[0]);
    }

    @Test
    public void startWithoutRxPosKeepsDefaults() {
        // An application whose assets come from the system resources, so rxPos.json cannot be
        // found in them.
        Application noAssets = new Application() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication());
            }

            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        await("the app's own start", RXmanager.newInstance().advertiseModel::isGetServeData);
        // A fresh model with all ten fields null, so only what initAplJson itself applies can show
        // up.
        AdvertiseModel model = new AdvertiseModel(null, null, null, null, null, null, null, null, null, null);
        RXmanager.newInstance().initAplJson(noAssets, false, model);
        await("the config step", () -> model.getAdTypes().length == 3);
        // Without rxPos.json no channel id is set, adtype falls back to "c", and c still leads the
        // order of three.
        assertNull(model.getChannelId());
        assertEquals("c", model.getAdtype());
        assertArrayEquals(new char[]{'c'}, new char[]{model.getAdTypes()[0]});
    }
}
