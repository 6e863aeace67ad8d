/*
 * Shows one layout as a non-cancelable dialog with a transparent background. The window is sized
 * to 70% of the screen on each axis in portrait, and to 70% of the width by 90% of the height in
 * landscape. It then reveals close buttons either at once or after ConstantData.delayShowIconTime
 * milliseconds. showDialog shows the window and starts a timer that may reveal ib_close_button2,
 * which calls dismiss. iconcloseShow and iconcloseShow2 reveal a button the caller passes in, both
 * through the shared closeIcontimer; only the first routes clicks to onClick, which runs
 * closeDialog. Timer tasks run off the UI thread, so button changes are passed back with
 * runOnUiThread or View.post.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.Timer;
import java.util.TimerTask;

public class DialogRealName implements View.OnClickListener {
    private static DialogRealName instance;
    /**
     * Holds the dialog from the latest showDialog call; closeDialog nulls it, while dismiss only
     * dismisses it.
     */
    private AlertDialog dialog;
    private View dialogView;
    /**
     * Shared by iconcloseShow and iconcloseShow2; closeDialog cancels and nulls it, as a cancelled
     * Timer refuses new tasks and must be rebuilt.
     */
    private Timer closeIcontimer;
    /**
     * Timer for the delayed ib_close_button2; only dismiss cancels and clears it.
     */
    Timer closeIcontimer2;
    /**
     * Checked when the delayed task fires, not when it is scheduled, so changes made during the
     * delay still count.
     */
    public static boolean isShowIcon2Delay;

    /**
     * Built on the first call and then reused, so every caller shares one dialog reference and
     * both timers.
     */
    public static DialogRealName getInstance() {
        if (instance == null) {
            instance = new DialogRealName();
        }
        return instance;
    }

    /**
     * Returns the inflated view so the caller can fill it, or null when the activity is already
     * destroyed; a null inflation result means no dialog is built.
     */
    public View showDialog(Activity activity, int layout) {
        if (activity.isDestroyed()) {
            return null;
        }
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(layout, null);
        if (dialogView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RxTheme_Transparent);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.setCancelable(false);
            //设置弹窗的宽度和高度
            int width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
            // The minimum width is 90% of the passed activity's display width, e.g. 972 px on a
            // 1080 px wide screen.
            dialogView.setMinimumWidth(width);
            Window window = dialog.getWindow();
            // The decor is built now: built in show(), it would reset the floating window to wrap
            // content.
            window.getDecorView();
            WindowManager.LayoutParams lp = window.getAttributes();
            boolean isPortrait = Util.isScreenOriatationPortrait(activity);
            // Portrait: the window is 70% of RXmanager.activity's display on each axis, e.g. 756 x
            // 1344 on 1080 x 1920; the size comes from that activity, not from the parameter.
            if (isPortrait) {
                MyLog.d(DialogRealName.class.getName(), "----portrait----" + isPortrait);
                int padding = 30;//四周边界宽度
                dialog.setView(dialogView, 0, padding, 0, padding);
                int dialogWidth = (int) (RXmanager.activity.getWindowManager().getDefaultDisplay().getWidth() * 0.7);
                int dialogHeight = (int) (RXmanager.activity.getWindowManager().getDefaultDisplay().getHeight() * 0.7);
                lp.width = dialogWidth;
                lp.height = dialogHeight;
            } else {
                // Landscape: the window is 70% of the width by 90% of the height, e.g. 1344 x 972
                // on 1920 x 1080, again measured on RXmanager.activity.
                dialog.setView(dialogView, 0, 4, 0, 0);//四周边界
                window.getDecorView().setPadding(30, 0, 30, 0);
                int dialogHeight = (int) (RXmanager.activity.getWindowManager().getDefaultDisplay().getHeight() * 0.9);
                lp.width = (int) (RXmanager.activity.getWindowManager().getDefaultDisplay().getWidth() * 0.7);
                lp.height = dialogHeight;
            }
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
            // The delayed ib_close_button2 reveal starts only after the dialog is showing.
            showDelayIcon2(dialogView);
        }
        return dialogView;
    }

    // 延时显示弹窗内的第二个关闭按钮
    private void showDelayIcon2(final View dialogView) {
        // The timer is reused across calls; after dismiss cancels and nulls it, the next call
        // creates a new one.
        if (closeIcontimer2 == null) {
            closeIcontimer2 = new Timer();
        }
        // Runs once, delayShowIconTime ms later, on the timer thread, and then tests
        // isShowIcon2Delay.
        closeIcontimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLog.d(DialogRealName.class.getName(), "----isShowIcon2Delay---" + isShowIcon2Delay);
                if (isShowIcon2Delay) {
                    showCloseButtonIcon(dialogView);
                }
            }
        }, ConstantData.delayShowIconTime);
    }

    /**
     * Returns quietly when the view is null or has no ib_close_button2; otherwise it reveals the
     * button and makes its click call dismiss.
     */
    private void showCloseButtonIcon(final View dialogView) {
        if (dialogView == null) {
            return;
        }

        // post runs the view changes on the UI thread, because the caller is a timer task.
        dialogView.post(new Runnable() {
            @Override
            public void run() {
                ImageButton imageButton = dialogView.findViewById(R.id.ib_close_button2);
                if (imageButton == null) {
                    return;
                }

                imageButton.setVisibility(View.VISIBLE);
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Shows the caller's button at once when ConstantData.deLayShowClose is false, otherwise after
     * delayShowIconTime ms on closeIcontimer.
     */
    public void iconcloseShow(final Activity activity, final ImageButton ib_close, final boolean isWhite) {
        if (!ConstantData.deLayShowClose) {
            showCloseIcon(activity, ib_close, isWhite);
            return;
        }
        if (closeIcontimer == null) {
            closeIcontimer = new Timer();
        }
        closeIcontimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showCloseIcon(activity, ib_close, isWhite);
            }
        }, ConstantData.delayShowIconTime);
    }

    /**
     * Same timing as iconcloseShow, but the look also depends on isPortrait, and no click listener
     * is attached.
     */
    public void iconcloseShow2(final Activity activity, final ImageButton ib_close, final boolean white, final boolean isPortrait) {
        if (!ConstantData.deLayShowClose) {
            showCloseIcon2(activity, ib_close, white, isPortrait);
            return;
        }
        if (closeIcontimer == null) {
            closeIcontimer = new Timer();
        }
        closeIcontimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showCloseIcon2(activity, ib_close, white, isPortrait);
            }
        }, ConstantData.delayShowIconTime);
    }

    /**
     * Chooses the white or dark close image, makes the button visible and routes its clicks to
     * onClick.
     */
    private void showCloseIcon(final Activity activity, final ImageButton ib_close, final boolean isWhite) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isWhite) {
                    ib_close.setImageResource(R.mipmap.close);
                } else {
                    ib_close.setImageResource(R.mipmap.icon_close);
                }
                ib_close.setVisibility(View.VISIBLE);
                // onClick only handles the id ib_close_button, so a button with another id is
                // shown but does nothing.
                ib_close.setOnClickListener(DialogRealName.this);
            }
        });
    }

    private void showCloseIcon2(final Activity activity, final ImageButton ib_close, final boolean white, final boolean isPortrait) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (white) {
                    ib_close.setImageResource(R.mipmap.close);
                } else {
                    // Dark style: portrait uses close_button; landscape uses icon_close enlarged
                    // to 1.5x and at half opacity.
                    if (isPortrait) {
                        ib_close.setImageResource(R.mipmap.close_button);
                    } else {
                        ib_close.setImageResource(R.mipmap.icon_close);
                        ib_close.setScaleX(1.5f);
                        ib_close.setScaleY(1.5f);
                        ib_close.setAlpha(0.5f);
                    }
                }
                ib_close.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides, dismisses and forgets the dialog, then cancels pending iconcloseShow and
     * iconcloseShow2 tasks; closeIcontimer2 is left running.
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.hide();
            dialog.dismiss();
            dialog = null;
        }

        if (closeIcontimer != null) {
            closeIcontimer.cancel();
            closeIcontimer = null;
        }
    }


    /**
     * Dismisses but keeps the dialog reference, and cancels only the pending ib_close_button2
     * reveal.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (closeIcontimer2 != null) {
            closeIcontimer2.cancel();
            closeIcontimer2 = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only ib_close_button leads to closeDialog; any other view using this listener is
        // ignored.
        if (v.getId() == R.id.ib_close_button) {
            closeDialog();
        }
    }
}
