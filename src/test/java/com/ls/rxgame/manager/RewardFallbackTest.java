package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.awaitRecords;
import static com.ls.rxgame.TestApplication.backend;
import static com.ls.rxgame.TestApplication.records;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.rXGameCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reward waterfall passes over networks that cannot serve, TopOn falls back to the
 * in-house networks for each caller, and when none serves the game gets no reward and a native dialog follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardFallbackTest {

    /**
     * The game's last answer, as name and rewarded flag; null until the game answers.
     */
    private final String[] props = new String[1];
    private final rXGameCallBack.rxAdCallback game = (name, number, id, rewarded) -> props[0] = name + " " + rewarded;

    /**
     * Opens the game, asks for a reward of 3 coin and waits for the answer.
     */
    private void reward() {
        Activity activity = GameHost.open();
        RXmanager.newInstance().actionAdRewardVideo(activity, 3, "coin", game);
        await("the answer", () -> props[0] != null);
    }

    @Test
    public void networkWithoutPlacementIsPassedOver() {
        // Without a Kuaishou reward placement the waterfall passes on. Pangle or GDT serves, and
        // the reward is given.
        serve(config -> config.remove("krewardVideo"));
        reward();
        assertEquals("success true", props[0]);
        assertTrue(awaitRecords().toString(), records().get(0).matches("rewardVideo (pangle|gdt) .*"));
    }

    @Test
    public void toponWithoutFillFallsBackToInHouseNetworks() {
        serve(config -> {
            backend.channels.getAsJsonObject("rxtopon").getAsJsonObject("config").entrySet()
                    .forEach(entry -> config.add(entry.getKey(), entry.getValue()));
            // A blank TopOn reward slot gives no fill, so the in-house networks must serve.
            config.addProperty("treward", " ");
        });
        reward();
        assertEquals("success true", props[0]);
        assertTrue(awaitRecords().toString(), records().get(0).matches("rewardVideo (pangle|gdt|ks) .*"));
        // A second request is answered to its own caller, and the first hears nothing more.
        String[] second = new String[1];
        // Reset so that any further answer to the first caller would show up.
        props[0] = null;
        RXmanager.newInstance().actionAdRewardVideo(RXmanager.activity, 3, "gem", (name, number, id, rewarded) -> second[0] = name + " " + rewarded);
        await("the second answer", () -> second[0] != null);
        assertEquals("success true", second[0]);
        assertNull(props[0]);
    }

    @Test
    public void noNetworkServingGivesNoRewardAndANativeDialog() {
        serve(config -> {
            // With ad_r and gdt_v at 0, no network serves the reward.
            config.addProperty("ad_r", "0");
            config.addProperty("gdt_v", "0");
        });
        // An earlier reward in this process may have set the insert interval; the dialog obeys it.
        ConstantData.isControlFull = false;
        reward();
        assertEquals("success false", props[0]);
        await("the native dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_double_native) != null);
    }

    @Test
    public void aNetworkSlowToFailIsNotAskedAgain() throws InterruptedException {
        serve(config -> {
            // GDT has a blank reward slot, so its no-ad answer comes late.
            config.addProperty("adtype", "gkc");
            config.addProperty("grewardVideoID", " ");
            config.addProperty("ad_r", "0");
        });
        ConstantData.isControlFull = false;
        // An earlier TopOn config in this process leaves TopOn on; this channel has none.
        ConstantData.ISTOPON = false;
        RXmanager.newInstance().actionAdRewardVideo(GameHost.open(), 3, "coin", game);
        // With the restart interval at 0 s, GDT saying a second later that it has no ad is slow.
        RewardManager.interValTime = 0;
        // Up to five rounds of 1.1 s real time, each running one main-thread task, until the game
        // answers.
        for (int i = 0; i < 5 && props[0] == null; i++) {
            Thread.sleep(1100);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Set back to 5, since later tests in this process read this static.
        RewardManager.interValTime = 5;
        // GDT's late no-ad does not lead to asking it again; the game hears that no reward was
        // given.
        assertEquals("success false", props[0]);
    }
}
