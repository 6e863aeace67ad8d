package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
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
import android.widget.TextView;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9: the banner shows at the game's position, holds for its interval, and "0" takes it away.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /** The banner on screen: the container in the game's content whose ad shows, or null. */
    private static View banner(Activity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof ViewGroup && adIn((ViewGroup) child)) return child;
        }
        return null;
    }

    private static boolean adIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("广告")) return true;
            if (child instanceof ViewGroup && adIn((ViewGroup) child)) return true;
        }
        return false;
    }

    @Test
    public void bannerShowsAtThePositionAndZeroHidesIt() {
        Activity game = GameHost.open();
        RXmanager.newInstance().onResume(game, true, "1", "1");
        BannerManager.newInstance().show(false);
        await("the banner", () -> banner(game) != null);
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) banner(game).getLayoutParams()).gravity);
        // Within the banner interval a new request leaves the banner as it is.
        View shown = banner(game);
        BannerManager.newInstance().show(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, banner(game));

        RXmanager.newInstance().changeBannerPos("0", "1");
        ConstantData.showBannerTime = 0;
        BannerManager.newInstance().show(false);
        await("the banner to go", () -> banner(game) == null);
        assertNull(banner(game));
    }

    @Test
    public void positionsMapToGravities() {
        String[] positions = {"1", "2", "3", "4", "5", "6", null};
        int[] vertical = {Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM};
        int[] horizontal = {Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT, Gravity.CENTER};
        for (int i = 0; i < positions.length; i++) {
            RXmanager.newInstance().changeBannerPos("1", positions[i]);
            assertEquals("position " + positions[i], vertical[i], ConstantData.LOCAL_V_BANNER);
            assertEquals("position " + positions[i], horizontal[i], ConstantData.LOCAL_H_BANNER);
        }
    }
}
