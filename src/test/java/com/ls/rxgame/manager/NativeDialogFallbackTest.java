/*
 * Removes knavtive and blanks the CSJ and GDT native IDs so that no network can fill the
 * double-native dialog. When the dialog is shown, the first record must be a Kuaishou full video.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.awaitRecords;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With no network able to fill the double-native dialog, a full video shows instead.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeDialogFallbackTest {

    @Test
    public void dialogWithoutAnyNativeGivesWayToAFullVideo() {
        serve(config -> {
            config.remove("knavtive");
            config.addProperty("ccAndroidNativeID", " ");
            config.addProperty("ggAndroidNativeID", " ");
        });
        // Turning isControlFull off keeps an insert interval from holding back the fallback full
        // video.
        ConstantData.isControlFull = false;
        Activity game = GameHost.open();
        DialogInsertDoubleFullNativeManager.getInstance().show(game, 0, 0);
        assertEquals("interstitialFull ks 9001000105", awaitRecords().get(0));
    }
}
