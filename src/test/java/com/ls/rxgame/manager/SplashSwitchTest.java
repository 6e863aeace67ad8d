/*
 * Checks that a launch with ad_o set to "0" ends in a GDT splash, recorded once.
 */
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
 * The splash switch ad_o "0" passes over Kuaishou and CSJ.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashSwitchTest {

    @Test
    public void splashSwitchOffSkipsKuaishouAndCsj() {
        // Only ad_o changes and the rest of the served config stays as it was, so the single GDT
        // record is caused by the switch alone.
        serve(config -> config.addProperty("ad_o", "0"));
        launchToGame();
        assertEquals(Collections.singletonList("splash gdt 4000000011"), awaitRecords());
    }
}
