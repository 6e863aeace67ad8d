/*
 * Shows the three native dialog managers over a game activity and checks that their containers
 * fill and that their close buttons dismiss them. shown polls shownDialogWith until a showing
 * dialog holds the given view. doubleDialog turns isControlFull off before the show so the dialog
 * is not held back. The last test switches to landscape partway through and hands RXmanager a
 * landscape activity through onResume, so the later shows run in that orientation.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.serve;
import static com.ls.rxgame.TestApplication.shownDialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The native dialogs fill their slots and close with their close buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest {

    /** The dialog that holds the view, once it shows. */
    private static Dialog shown(int viewId) {
        // Returns only once a showing dialog holds the view, so callers can read its containers
        // straight away.
        await("the dialog", () -> shownDialogWith(viewId) != null);
        return shownDialogWith(viewId);
    }

    /** The double-native dialog, shown over the game's activity. */
    private static Dialog doubleDialog() {
        ConstantData.isControlFull = false;
        DialogInsertDoubleFullNativeManager.getInstance().show(GameHost.open(), 0, 0);
        return shown(R.id.ll_double_native);
    }

    @Test
    public void doubleNativeDialogFillsItsSlotsAndCloses() {
        Dialog dialog = doubleDialog();
        FrameLayout top = dialog.findViewById(R.id.container);
        FrameLayout bottom = dialog.findViewById(R.id.container1);
        // The two slots load separately, so the test waits until each container has a child.
        await("both slots", () -> top.getChildCount() > 0 && bottom.getChildCount() > 0);
        View close = dialog.findViewById(R.id.ib_close_button2);
        await("the close button", () -> close.getVisibility() == View.VISIBLE);
        close.performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aFailedNetworksSlotIsRefilled() {
        serve(config -> {
            config.addProperty("adtype", "gck");
            config.addProperty("ccAndroidNativeID", " ");
        });
        Dialog dialog = doubleDialog();
        FrameLayout top = dialog.findViewById(R.id.container);
        FrameLayout bottom = dialog.findViewById(R.id.container1);
        // With CSJ's native ID blank, both slots must still get a label, filled by the other
        // networks.
        await("both slots", () -> GameHost.label(top) != null && GameHost.label(bottom) != null);
        assertEquals(new HashSet<>(Arrays.asList("GDT", "快手")),
                new HashSet<>(Arrays.asList(GameHost.label(top).split(" ")[1], GameHost.label(bottom).split(" ")[1])));
        // The manager is a shared instance, so its dialog is cleared before this test ends.
        DialogInsertDoubleFullNativeManager.getInstance().clearDialog();
    }

    @Test
    public void fullNativeDialogsShowTheirAdAndClose() {
        ConstantData.isControlFull = false;
        Activity game = GameHost.open();
        // A dialog that cannot open over a closed activity blocks none that follow.
        DialogInsertFullNativeManager.getInstance().show(Robolectric.buildActivity(Activity.class).setup().destroy().get(), 0, 0);
        DialogInsertFullNativeManager.getInstance().show(game, 0, 0);
        Dialog full = shown(R.id.ll_double_native);
        await("the ad", () -> GameHost.label(full.findViewById(R.id.container)) != null);
        full.findViewById(R.id.ib_close_button).performClick();
        assertFalse(full.isShowing());

        // Later dialogs in this test see the landscape configuration and the new activity handed
        // over through onResume.
        RuntimeEnvironment.setQualifiers("+land");
        Activity landscape = Robolectric.buildActivity(Activity.class).setup().get();
        RXmanager.newInstance().onResume(landscape, true, "1", "5");
        DialogInsertDoubleFullNativeManager_1.getInstance().show(landscape, 600, 300);
        Dialog wide = shown(R.id.ll_double_native);
        await("the ad", () -> GameHost.label(wide.findViewById(R.id.container)) != null);
        // The 600 passed to show reaches NativeManager's width exactly. Height is only checked to
        // be positive.
        assertEquals(600, NativeManager.getInstance().width, 0);
        assertTrue(NativeManager.getInstance().height > 0);
        wide.findViewById(R.id.ib_close_button).performClick();
        assertFalse(wide.isShowing());

        DialogInsertDoubleFullNativeManager.getInstance().show(landscape, 0, 0);
        // In landscape the double-native manager shows a horizontal layout, found by
        // rl_native_hor_full rather than ll_double_native.
        assertTrue(shown(R.id.rl_native_hor_full).isShowing());
    }
}
