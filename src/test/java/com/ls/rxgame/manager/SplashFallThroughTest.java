package com.ls.rxgame.manager;

import static com.ls.rxgame.LaunchFlow.launchToGame;
import static com.ls.rxgame.TestApplication.awaitRecords;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Networks without a splash placement id are passed over, and a shown GDT splash ends the
 * splash once.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFallThroughTest {

    @Test
    public void splashFallsThroughNetworksThatCannotShow() {
        serve(config -> {
            // KS now has no splash id while "kgc" puts it first, so it is passed over and GDT
            // shows; a single record means CSJ was not tried after GDT's splash.
            config.remove("ksplash");
            config.addProperty("adtype", "kgc");
        });
        launchToGame();
        assertEquals(Collections.singletonList("splash gdt 4000000011"), awaitRecords());
    }
}
