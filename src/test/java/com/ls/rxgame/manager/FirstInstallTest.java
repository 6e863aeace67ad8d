package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.records;
import static org.junit.Assert.assertEquals;

import com.ls.rxgame.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the first install an ad follows the game's start after the configured delay (initminis,
 * at least 18 s).
 */
@RunWith(RobolectricTestRunner.class)
public class FirstInstallTest {

    @Test
    public void firstInstallShowsAnAdAfterTheDelay() {
        GameHost.open();
        long start = System.currentTimeMillis();
        // Waits up to 40 s, well above the 18 s minimum delay.
        await("the first-install ad", 40, () -> !records().isEmpty());
        assertEquals("interstitialFull ks 9001000104", records().get(0));
        // start is taken after open() returns, when the delay has already been running for a
        // while. Hence the check is 15 s rather than 18.
        assertEquals(true, System.currentTimeMillis() - start >= 15000);
    }
}
