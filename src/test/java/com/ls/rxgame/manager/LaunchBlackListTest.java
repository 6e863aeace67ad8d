/*
 * Puts this device's Android ID on the test backend's black list and agrees to the consent. The
 * launch must then end at the dialog holding bt_upable and never start the next screen.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.backend;
import static org.junit.Assert.assertNull;

import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.R;
import com.ls.rxgame.util.CommonUtils;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A device on the server's black list stops at the unusable-device dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchBlackListTest {

    @Test
    public void blackListedDeviceStopsAtTheUnusableDeviceDialog() {
        // Added before the launch so the list is already in place when the device is checked.
        backend.blackList.add(CommonUtils.getAndroidID());
        LaunchFlow.agree(LaunchFlow.launch());
        await("the unusable-device dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_upable) != null);
        assertNull(LaunchFlow.started());
    }
}
