/*
 * Walks the launch to the consent dialog, rejects it, and confirms the alert that follows with its
 * negative button. Idling the main looper lets the finish run. The test then checks that the start
 * activity is finishing and that the backend registered no user.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.WindowManager;

import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.R;

import org.robolectric.shadows.ShadowAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A refused consent closes the app before login.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchConsentTest {

    @Test
    public void rejectedConsentClosesTheApp() {
        RxStartActivity start = LaunchFlow.launch();
        // The portrait consent dialog fills the screen.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, LaunchFlow.consentDialog().getWindow().getAttributes().width);
        LaunchFlow.consentDialog().findViewById(R.id.bt_reject).performClick();
        // The reject click opens this alert, and its negative button is the step that finishes the
        // start activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The finish is posted to the main looper, so isFinishing would still be false without
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertTrue(backend.users.isEmpty());
    }
}
