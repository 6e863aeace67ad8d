/*
 * Places a native ad in the game's container with actionAdNative and waits for its ad_container
 * view. It then checks the first record for a Kuaishou feed and clicks the ad to confirm that the
 * close callback runs.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.awaitRecords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A native ad in the game's container; its click closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeTest {

    @Test
    public void nativeLandsInTheContainerAndItsClickClosesIt() {
        Activity game = GameHost.open();
        FrameLayout container = GameHost.container(game);
        // A one-element array lets the close lambda report back. The flag is read straight after
        // performClick, so the callback must run within that click.
        boolean[] closed = new boolean[1];
        RXmanager.newInstance().actionAdNative(container, 340, 300, () -> closed[0] = true, false);
        await("the native ad", () -> container.findViewById(R.id.ad_container) != null);
        assertEquals("feed ks 9001000107", awaitRecords().get(0));
        container.findViewById(R.id.ad_container).performClick();
        assertTrue(closed[0]);
    }
}
