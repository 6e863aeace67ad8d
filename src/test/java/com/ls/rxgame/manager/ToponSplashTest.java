/*
 * Checks that serving the rxtopon channel's config makes the launch show a TopOn splash and then
 * open the game centre.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.LaunchFlow.launchToGame;
import static com.ls.rxgame.TestApplication.awaitRecords;
import static com.ls.rxgame.TestApplication.serve;
import static com.ls.rxgame.TestApplication.backend;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The TopOn splash when the channel's adtype is "t".
 */
@RunWith(RobolectricTestRunner.class)
public class ToponSplashTest {

    @Test
    public void toponSplashOpensTheGameCentre() {
        // Copies every field of the rxtopon channel's config onto the served config, so the launch
        // gets TopOn's adtype and ids.
        serve(config -> backend.channels.getAsJsonObject("rxtopon").getAsJsonObject("config").entrySet()
                .forEach(entry -> config.add(entry.getKey(), entry.getValue())));
        // launchToGame returns the activities started on the way, here the splash activity
        // followed by AppH5Home.
        assertEquals(Arrays.asList("SplashAdShowActivity", "AppH5Home"), launchToGame());
        assertEquals(Collections.singletonList("splash TopOn b62b0140f7c7ec"), awaitRecords());
    }
}
