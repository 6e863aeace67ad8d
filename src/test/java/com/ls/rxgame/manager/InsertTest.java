/*
 * Drives actionFullAndInsert and KuaishouManager.showInsert, then reads what was shown from
 * TestApplication's ad records. Each record holds the format, the network and the slot. Tests set
 * ConstantData.isControlFull, and sometimes showTime, before opening the game. settle runs two
 * seconds of main-looper time, so any delayed show is recorded before a test asserts that nothing
 * more arrived. The TopOn test resets ConstantData.ISTOPON at its end because these statics
 * outlive a single test.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.awaitRecords;
import static com.ls.rxgame.TestApplication.backend;
import static com.ls.rxgame.TestApplication.records;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.kuaishou.KuaishouManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Inserts and full videos through the network order, and the gates that hold them back.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertTest {

    private void settle() {
        // idleFor advances Robolectric's main-looper clock rather than waiting in real time, so
        // any posts due within two seconds run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void insertShowsAndTheIntervalHoldsTheNext() {
        // With isControlFull on and showTime zeroed, the first call shows. The second call, made
        // straight after it, falls inside the interval.
        ConstantData.isControlFull = true;
        ConstantData.showTime = 0;
        GameHost.open();
        RXmanager.newInstance().actionFullAndInsert(false, 0, "insert");
        awaitRecords();
        RXmanager.newInstance().actionFullAndInsert(false, 0, "insert");
        settle();
        // A single record after settling proves that the second call showed nothing.
        assertEquals(Collections.singletonList("interstitialFull ks 9001000104"), records());
    }

    @Test
    public void blockedProvinceGetsNoInsert() {
        serve(config -> config.addProperty("provinces", "广东省,海南省"));
        ConstantData.isControlFull = false;
        GameHost.open();
        // The local province is set after GameHost.open, to a value that appears in the served
        // comma-separated provinces list.
        RXmanager.newInstance().advertiseModel.setLocalProvinces("广东省");
        RXmanager.newInstance().actionFullAndInsert(false, 0, "insert");
        settle();
        // No record after settling is the only sign that the insert was blocked.
        assertTrue(records().isEmpty());
    }

    @Test
    public void csjFullVideoUsesTheConfiguredSlot() {
        // With adtype "c", the full video comes from pangle, using the slot the served config
        // holds.
        serve(config -> config.addProperty("adtype", "c"));
        ConstantData.isControlFull = false;
        GameHost.open();
        RXmanager.newInstance().actionFullAndInsert(true, 0, "full");
        assertEquals("interstitialFull pangle 947100013", awaitRecords().get(0));
    }

    @Test
    public void blockedCsjPassesToTheNextNetwork() {
        serve(config -> {
            config.addProperty("adtype", "c");
            // Overriding cappID is how this test blocks CSJ. The regex accepts either of the
            // remaining networks.
            config.addProperty("cappID", "111");
        });
        ConstantData.isControlFull = false;
        GameHost.open();
        RXmanager.newInstance().actionFullAndInsert(false, 0, "insert");
        assertTrue(awaitRecords().toString(), records().get(0).matches("interstitialFull (gdt|ks) .*"));
    }

    @Test
    public void kuaishouInsertAskedForWhileLoadingAnswersEachCallerOnce() {
        Activity game = GameHost.open();
        List<String> answers = new ArrayList<>();
        // The second request arrives while the first insert is still loading.
        KuaishouManager.getInstance().showInsert(game, notShown -> answers.add("first " + notShown));
        KuaishouManager.getInstance().showInsert(game, notShown -> answers.add("second " + notShown));
        settle();
        // The expected order shows that the second caller hears first, with true, and the first
        // caller hears later, with false. Each caller is answered exactly once.
        assertEquals(Arrays.asList("second true", "first false"), answers);
    }

    @Test
    public void toponFullVideoTakesTheSlotOfTheScreensOrientation() {
        serve(config -> {
            backend.channels.getAsJsonObject("rxtopon").getAsJsonObject("config").entrySet()
                    .forEach(entry -> config.add(entry.getKey(), entry.getValue()));
            // thorFullVideo is the slot expected in landscape. The portrait show uses the slot
            // from the copied rxtopon config.
            config.addProperty("thorFullVideo", "b62b0146e2a4c8");
        });
        ConstantData.isControlFull = false;
        GameHost.open();
        RXmanager.newInstance().actionFullAndInsert(true, 0, "full");
        assertEquals("interstitialFull TopOn b62b0143c0f1d2", awaitRecords().get(0));
        // Switching to landscape and resuming a new activity hands RXmanager that orientation
        // before the second show.
        RuntimeEnvironment.setQualifiers("+land");
        RXmanager.newInstance().onResume(Robolectric.buildActivity(Activity.class).setup().get(), true, "1", "5");
        RXmanager.newInstance().actionFullAndInsert(true, 0, "full");
        await("the second record", () -> records().size() == 2);
        assertEquals("interstitialFull TopOn b62b0146e2a4c8", records().get(1));
        // TopOn stays on for the rest of this process otherwise.
        ConstantData.ISTOPON = false;
    }
}
