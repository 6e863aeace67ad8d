/*
 * Checks RXmanager.actionAdRewardVideo against the ad networks. In one test the video plays
 * through and the callback reports a rewarded success, with one recorded ad event. In the other
 * the video is closed early and the callback reports success without a reward. Both tests poll
 * with await until the callback has fired.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.awaitRecords;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.lisenter.rXGameCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandIn;

/**
 * A reward video asked for by the game, through the network order of the server's config.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    /**
     * Single slot the lambda can write to; null means the callback has not fired yet, which the
     * await conditions poll for.
     */
    private final String[] props = new String[1];
    private final rXGameCallBack.rxAdCallback game = (name, number, id, rewarded) -> props[0] = name + " " + number + " " + id + " " + rewarded;

    @Test
    public void watchedVideoRewardsTheGame() {
        Activity activity = GameHost.open();
        RXmanager.newInstance().actionAdRewardVideo(activity, 7, "diamond", game);
        await("the reward", () -> props[0] != null);
        assertEquals("success diamond 7 true", props[0]);
        // Exactly one ad event was recorded: a reward video from the ks network, the first network
        // in the server's order.
        assertEquals(Collections.singletonList("rewardVideo ks 9001000102"), awaitRecords());
    }

    @Test
    public void closedEarlyVideoGivesNoReward() {
        Activity activity = GameHost.open();
        RXmanager.newInstance().actionAdRewardVideo(activity, 7, "diamond", game);
        // Waits until the video view tagged StandIn.CLOSE is inside the content view, so that
        // closeVideo has a playing video to close.
        await("the video", () -> activity.findViewById(android.R.id.content).findViewWithTag(StandIn.CLOSE) != null);
        GameHost.closeVideo(activity);
        await("the answer", () -> props[0] != null);
        // The callback still reports success, but its last argument is false because the video was
        // closed before its end.
        assertEquals("success diamond 7 false", props[0]);
    }
}
