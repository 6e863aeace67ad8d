/*
 * Calls initRxBaseADAction on a logged-in game activity. Its banner gravities and two float views
 * are checked right after the call. The more-games float appears later, so the test awaits it.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.Gravity;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game activity's init places the banner and shows the floats (bound to the first game
 * activity of the process).
 */
@RunWith(RobolectricTestRunner.class)
public class GameInitTest {

    @Test
    public void baseInitPlacesTheBannerAndShowsTheFloats() {
        Activity game = GameHost.login();
        // Position "3" maps to TOP and RIGHT, the same pair that BannerTest's position table
        // expects.
        RXmanager.newInstance().initRxBaseADAction(game, false, true, "1", "3");
        assertEquals(Gravity.TOP, ConstantData.LOCAL_V_BANNER);
        assertEquals(Gravity.RIGHT, ConstantData.LOCAL_H_BANNER);
        assertNotNull(game.findViewById(R.id.lg_age_8_tips));
        assertNotNull(game.findViewById(R.id.rl_private_menu));
        await("the more-games float", () -> game.findViewById(R.id.iv_more_game) != null);
    }
}
