package com.ls.rxgame.manager;

import static com.ls.rxgame.LaunchFlow.launchToGame;
import static com.ls.rxgame.LaunchFlow.recordedNetworks;
import static com.ls.rxgame.TestApplication.backend;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3: the TopOn splash when the channel's adtype is "t".
 */
@RunWith(RobolectricTestRunner.class)
public class ToponSplashTest {

    @Test
    public void toponSplashOpensTheGameCentre() {
        backend.channels.getAsJsonObject("rxdemo").add("config", backend.channels.getAsJsonObject("rxtopon").get("config"));
        assertEquals(Arrays.asList("SplashAdShowActivity", "AppH5Home"), launchToGame());
        assertEquals("TopOn", recordedNetworks());
    }
}
