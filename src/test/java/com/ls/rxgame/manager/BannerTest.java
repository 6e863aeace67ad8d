/*
 * Drives BannerManager through RXmanager's position settings and reads the result directly from
 * the game activity's content view. Before each show the tests zero ConstantData.showBannerTime,
 * which lets that call get past the banner interval. Without it, the call would leave the current
 * banner as it is. banner returns the first labelled ViewGroup child of android.R.id.content. tick
 * waits for a different instance with the expected label, so two ticks with the same label still
 * prove a fresh show.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.backend;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The banner shows at the game's position, holds for its interval, and "0" takes it away; a
 * network without fill passes to the next, and each network shows again on a later tick.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /** The banner on screen: the container in the game's content whose ad shows, or null. */
    private static View banner(Activity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Children that are not ViewGroups, or carry no GameHost label, are skipped. A null
            // result therefore means no banner is on screen.
            if (child instanceof ViewGroup && GameHost.label(child) != null) return child;
        }
        return null;
    }

    /** A tick of the banner timer once the interval has passed; waits for a new banner with this label. */
    private static void tick(Activity game, String expected) {
        // Captured before the show so the await can demand a new view instance, not just a
        // matching label.
        View before = banner(game);
        ConstantData.showBannerTime = 0;
        BannerManager.newInstance().show(false);
        await(expected, () -> banner(game) != null && banner(game) != before && expected.equals(GameHost.label(banner(game))));
    }

    @Test
    public void bannerShowsAtThePositionAndZeroHidesIt() {
        Activity game = GameHost.open();
        // Position "1" gives TOP and LEFT, matching the first row of positionsMapToGravities,
        // which the gravity assertion then expects.
        RXmanager.newInstance().onResume(game, true, "1", "1");
        ConstantData.showBannerTime = 0;
        BannerManager.newInstance().show(false);
        await("the banner", () -> banner(game) != null);
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) banner(game).getLayoutParams()).gravity);
        // Within the banner interval a new request leaves the banner as it is.
        View shown = banner(game);
        BannerManager.newInstance().show(false);
        // Running all queued main-thread work first means assertSame proves no replacement banner
        // was scheduled either.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, banner(game));

        // A first argument of "0" makes the next tick remove the banner. positionsMapToGravities
        // passes "1" with every position.
        RXmanager.newInstance().changeBannerPos("0", "1");
        ConstantData.showBannerTime = 0;
        BannerManager.newInstance().show(false);
        await("the banner to go", () -> banner(game) == null);
        assertNull(banner(game));
    }

    @Test
    public void noFillMovesOnToTheNextNetworkAndCsjComesBack() {
        // With adtype "c" and a blank cbannerID, CSJ has no banner placement, so both ticks below
        // fall through to GDT.
        serve(config -> {
            config.addProperty("adtype", "c");
            config.addProperty("cbannerID", " ");
        });
        Activity game = GameHost.open();
        tick(game, "广告 GDT Banner");
        tick(game, "广告 GDT Banner");
        // Restoring the ID brings CSJ back on the next tick, showing that the earlier failure did
        // not drop it for good.
        serve(config -> config.addProperty("cbannerID", "947100017"));
        tick(game, "广告 CSJ");
    }

    @Test
    public void toponBannerComesBackAfterACloseAndInAnotherActivity() {
        // Copies every key of the rxtopon channel's config into the served config, which puts the
        // banner path on TopOn.
        serve(config -> backend.channels.getAsJsonObject("rxtopon").getAsJsonObject("config").entrySet()
                .forEach(entry -> config.add(entry.getKey(), entry.getValue())));
        Activity game = GameHost.open();
        tick(game, "广告 TopOn Banner");
        tick(game, "广告 TopOn Banner");
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // The new activity must be handed to RXmanager before a tick can place a banner in it.
        // Position "4" maps to BOTTOM and LEFT.
        RXmanager.newInstance().onResume(next, true, "1", "4");
        tick(next, "广告 TopOn Banner");
    }

    @Test
    public void positionsMapToGravities() {
        // null is in the table to cover the fallback: it maps to BOTTOM and CENTER, the same as
        // "5".
        String[] positions = {"1", "2", "3", "4", "5", "6", null};
        int[] vertical = {Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM};
        int[] horizontal = {Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT, Gravity.CENTER};
        for (int i = 0; i < positions.length; i++) {
            RXmanager.newInstance().changeBannerPos("1", positions[i]);
            // changeBannerPos writes the gravities into ConstantData before it returns, so no
            // await is needed.
            assertEquals("position " + positions[i], vertical[i], ConstantData.LOCAL_V_BANNER);
            assertEquals("position " + positions[i], horizontal[i], ConstantData.LOCAL_H_BANNER);
        }
    }
}
