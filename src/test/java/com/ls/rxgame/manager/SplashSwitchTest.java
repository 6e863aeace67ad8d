package com.ls.rxgame.manager;

import static com.ls.rxgame.LaunchFlow.config;
import static com.ls.rxgame.LaunchFlow.launchToGame;
import static com.ls.rxgame.LaunchFlow.recordedNetworks;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3: the splash switch ad_o "0" passes over Kuaishou and CSJ.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashSwitchTest {

    @Test
    public void splashSwitchOffSkipsKuaishouAndCsj() {
        config().addProperty("ad_o", "0");
        launchToGame();
        assertEquals("gdt", recordedNetworks());
    }
}
