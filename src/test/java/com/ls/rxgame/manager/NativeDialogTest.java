package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.shownDialogWith;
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
import org.robolectric.RobolectricTestRunner;

/**
 * J7: the double-native dialog fills its slots and closes with its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest {

    @Test
    public void doubleNativeDialogFillsItsSlotsAndCloses() {
        ConstantData.isControlFull = false;
        Activity game = GameHost.open();
        DialogInsertDoubleFullNativeManager.getInstance().show(game, 0, 0);
        await("the dialog", () -> shownDialogWith(R.id.ll_double_native) != null);
        Dialog dialog = shownDialogWith(R.id.ll_double_native);
        FrameLayout top = dialog.findViewById(R.id.container);
        FrameLayout bottom = dialog.findViewById(R.id.container1);
        await("both slots", () -> top.getChildCount() > 0 && bottom.getChildCount() > 0);
        View close = dialog.findViewById(R.id.ib_close_button2);
        await("the close button", () -> close.getVisibility() == View.VISIBLE);
        close.performClick();
        assertTrue(!dialog.isShowing());
    }
}
