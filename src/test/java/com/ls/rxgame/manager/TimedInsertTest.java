/*
 * Checks that the timed interstitial started by initRxBaseADAction shows nothing while
 * ConstantData.isGameCome is false, and shows once it turns true.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.awaitRecords;
import static com.ls.rxgame.TestApplication.records;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The timed insert of initRxBaseADAction waits for the game to signal its entry.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedInsertTest {

    @Test
    public void timedInsertWaitsForTheGamesEntry() throws InterruptedException {
        // Shortens the timer so that it would have fired within the one-second sleep below if it
        // did not wait for the game's entry.
        ConstantData.delayTime = 100;
        ConstantData.delayPerTime = 300;
        ConstantData.isGameCome = false;
        Activity game = GameHost.login();
        RXmanager.newInstance().initRxBaseADAction(game, false, false, "0", "5");
        Thread.sleep(1000);
        // Runs the tasks posted to the main looper, so any insert the timer queued would be
        // recorded before the empty check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(records().isEmpty());
        ConstantData.isGameCome = true;
        assertTrue(awaitRecords().get(0).startsWith("interstitialFull"));
    }
}
