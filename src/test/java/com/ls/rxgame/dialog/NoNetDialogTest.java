/*
 * Opens the game after login, removes the active network so the device looks offline, shows the
 * no-network dialog and taps its button. The next started intent must carry the wireless-settings
 * action.
 */
package com.ls.rxgame.dialog;

import static com.ls.rxgame.TestApplication.shownDialogWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Without network the prompt shows, and its button opens the wireless settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NoNetDialogTest {

    @Test
    public void promptOpensTheWirelessSettings() {
        Activity game = GameHost.open();
        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RxGameDialog.newInstance().showNoNetDialog(game);
        // shownDialogWith returns the latest showing dialog that holds the button; if it returns
        // null, the click throws.
        shownDialogWith(R.id.bt_opennet).findViewById(R.id.bt_opennet).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, LaunchFlow.started().getAction());
    }
}
