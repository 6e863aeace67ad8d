package com.ls.rxgame.util;

import android.content.Context;
import android.widget.Toast;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.RXmanager;

/**
 * Toasts of the ad library, shown on the current activity or else the application.
 */
public class ToastUtil {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final ToastUtil instance = new ToastUtil();

    public static ToastUtil getInstance() {
        return instance;
    }

    /**
     * Tells the player, as a reward video starts, that only a full view earns the reward; off when
     * the caller turned the reward toast off.
     */
    public void showTimerToast() {
        // Both switches must be on.
        if (ConstantData.REWARDSHOWTOAST && ConstantData.isShowToast) {
            showToast("完整观看视频即可获得奖励");
        }
    }

    public void showToast(final String text) {
        // Prefers the current activity; falls back to the application when no activity is known.
        final Context context = RXmanager.activity != null ? RXmanager.activity : RXmanager.application;
        if (context == null) return;
        if (RXmanager.activity != null) {
            // runOnUiThread lets any thread toast through the activity. On the application path
            // the toast is made on the calling thread, which needs a Looper.
            RXmanager.activity.runOnUiThread(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
