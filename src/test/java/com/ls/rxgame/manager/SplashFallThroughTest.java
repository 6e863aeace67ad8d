package com.ls.rxgame.manager;

import static com.ls.rxgame.LaunchFlow.config;
import static com.ls.rxgame.LaunchFlow.launchToGame;
import static com.ls.rxgame.LaunchFlow.recordedNetworks;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3: networks without a splash placement id are passed over, and a shown GDT splash ends the
 * splash once.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFallThroughTest {

    @Test
    public void splashFallsThroughNetworksThatCannotShow() {
        config().remove("ksplash");
        config().addProperty("adtype", "kgc");
        launchToGame();
        assertEquals("gdt", recordedNetworks());
    }
}
