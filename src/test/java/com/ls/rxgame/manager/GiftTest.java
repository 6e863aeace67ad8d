/*
 * Opens the gift dialog twice through RewardManager.showGetGift. It checks that the second dialog
 * replaces the first and is laid out full width, waits for its native ad, and then claims the
 * gift. The reward reaches the game through RXmanager's callback field, which is set before the
 * show so the claim's result can be captured in props.
 */
package com.ls.rxgame.manager;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.shownDialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ls.rxgame.GameHost;
import com.ls.rxgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gift dialog shows a native ad; claiming the gift rewards the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void claimingTheGiftRewardsTheGame() {
        Activity game = GameHost.open();
        // A one-element array lets the lambda store a result, because a captured local must be
        // effectively final.
        String[] props = new String[1];
        RXmanager.newInstance().callback = (name, number, id, rewarded) -> props[0] = number + " " + id + " " + rewarded;
        RewardManager.newInstance().showGetGift(game, "gift", "9", 9, "金币");
        Dialog earlier = shownDialogWith(R.id.bt_getgift);
        // A second gift dialog takes the place of the first, and fills the portrait screen.
        RewardManager.newInstance().showGetGift(game, "gift", "9", 9, "金币");
        assertFalse(earlier.isShowing());
        Dialog gift = shownDialogWith(R.id.bt_getgift);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, gift.getWindow().getAttributes().width);
        // The gift name shown is the fifth showGetGift argument followed by a fixed suffix.
        assertEquals("金币礼包", ((TextView) gift.findViewById(R.id.tv_gift_name)).getText().toString());
        FrameLayout container = gift.findViewById(R.id.container);
        await("the native ad", () -> container.getChildCount() > 0);
        gift.findViewById(R.id.bt_getgift).performClick();
        // The callback's second parameter carries "gift" and its third carries "9". With the
        // rewarded flag true, the string reads "gift 9 true".
        assertEquals("gift 9 true", props[0]);
        assertEquals(false, gift.isShowing());
    }
}
