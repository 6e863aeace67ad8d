/*
 * Drives the floats that RxGameFloat puts over a game activity by clicking their views. The age
 * panel opens and closes, the privacy menu leads to the policy page and to a connect dialog, and
 * the more-games button opens AppH5Home. The test then finishes the activity and checks that the
 * next one gets working floats of its own.
 */
package com.ls.rxgame.rxfloat;

import static com.ls.rxgame.TestApplication.shownDialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ls.apph5.AppH5Home;
import com.ls.rxgame.GameHost;
import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.R;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The age-tips, privacy and more-games floats over the game.
 */
@RunWith(RobolectricTestRunner.class)
public class RxGameFloatTest {

    @Test
    public void floatsOpenTheirPanelsPagesAndTheGameCentre() {
        Activity game = GameHost.open();

        game.findViewById(R.id.lg_age_8_tips).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_age_dialog).getVisibility());
        game.findViewById(R.id.bt_close_dialog).performClick();
        // Closing hides the panel with INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ll_age_dialog).getVisibility());

        game.findViewById(R.id.rl_private_menu).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_private).getVisibility());
        game.findViewById(R.id.rl_private_icon).performClick();
        // LaunchFlow.started gives the intent of the activity just started; the policy page gets
        // its URL through the WEBVIEWURLKEY extra.
        Intent page = LaunchFlow.started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ConstantData.WEBVIEWURL, page.getStringExtra("WEBVIEWURLKEY"));
        game.findViewById(R.id.rl_connect_icon).performClick();
        // shownDialogWith finds the showing dialog that holds bt_agree; clicking agree must
        // dismiss it.
        Dialog connect = shownDialogWith(R.id.bt_agree);
        connect.findViewById(R.id.bt_agree).performClick();
        assertTrue(!connect.isShowing());

        // showMoreGame is called first to put the more-games button on the game before it is
        // clicked.
        RxGameFloat.getInstance(game).showMoreGame();
        game.findViewById(R.id.iv_more_game).performClick();
        assertEquals(AppH5Home.class.getName(), LaunchFlow.started().getComponent().getClassName());
        // Opening the game centre stores true under GAMECENTERKEY in the preferences.
        assertTrue(PreferenceUtil.getInstance(game).getBooleanData(ConstantData.GAMECENTERKEY));

        // The game's next activity gets its own floats.
        game.finish();
        Activity next = GameHost.open();
        next.findViewById(R.id.lg_age_8_tips).performClick();
        assertEquals(View.VISIBLE, next.findViewById(R.id.ll_age_dialog).getVisibility());
    }
}
