package com.ls.rxgame.manager;

import static com.ls.rxgame.LaunchFlow.launchToGame;
import static com.ls.rxgame.TestApplication.awaitRecords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher through consent, login and a splash to the game centre. Each
 * class of these launch tests is one process, as the library keeps its state in statics.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsOneSplashAndOpensTheGameCentre() {
        // Exactly one splash activity before the game centre.
        assertEquals(Arrays.asList("SplashActivity", "AppH5Home"), launchToGame());
        // Back is swallowed on the splash, also when only the Kuaishou splash has run.
        assertTrue(SplashActivity.getInstance().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The one splash record comes from Kuaishou; no other network showed a splash.
        assertEquals(Collections.singletonList("splash ks 9001000101"), awaitRecords());
    }

    @Test
    public void withoutNetworkOnlyItsDialogShows() {
        // With no active network, the launch must stop at the open-network dialog.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LaunchFlow.launch();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_opennet));
        // The consent dialog never appears without a network.
        assertNull(LaunchFlow.consentDialog());
    }
}
