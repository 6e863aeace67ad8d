/*
 * Calls RXmanager's pause, resume and destroy in that order and expects the same order in the
 * recorded calls of MobclickAgent's test double. Destroy appears there as onKillProcess.
 */
package com.ls.rxgame.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ls.rxgame.GameHost;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The game's pause, resume and destroy reach Umeng.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void pauseResumeAndDestroyReachUmeng() {
        Activity game = GameHost.open();
        // Cleared after the game opens, because opening it may already record calls that would
        // upset the exact list below.
        MobclickAgent.recorded.clear();
        RXmanager.newInstance().onPause();
        RXmanager.newInstance().onResume(game, false, "0", "5");
        RXmanager.newInstance().onDestroy();
        assertEquals(Arrays.asList("onPause", "onResume", "onKillProcess"), MobclickAgent.recorded);
    }
}
