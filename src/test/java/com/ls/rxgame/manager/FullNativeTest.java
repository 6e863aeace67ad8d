/*
 * Checks that actionAdFullNative moves on to GDT when the served config leaves CSJ without a
 * native placement. The first ad record shows which network served, and the container's child
 * count shows that the ad was placed.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.awaitRecords;
import static com.ls.rxgame.TestApplication.records;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ls.rxgame.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The full native switches to the other network when one cannot load.
 */
@RunWith(RobolectricTestRunner.class)
public class FullNativeTest {

    @Test
    public void fullNativeSwitchesNetworkWhenOneFails() {
        serve(config -> {
            // adtype "c" puts CSJ in the order, and the blank ccAndroidNativeID is what makes CSJ
            // fail to load.
            config.addProperty("adtype", "c");
            config.addProperty("ccAndroidNativeID", " ");
        });
        Activity game = GameHost.open();
        FrameLayout container = GameHost.container(game);
        RXmanager.newInstance().actionAdFullNative(container, 340, 300, () -> { });
        // The first awaited record is passed as the assertion message, so a failure names the
        // network that actually served.
        assertTrue(awaitRecords().get(0), records().get(0).startsWith("feed gdt"));
        assertTrue(container.getChildCount() > 0);
    }
}
