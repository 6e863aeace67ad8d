/*
 * Shows one layout as a non-cancelable dialog with a transparent background, then reveals its
 * close buttons, either at once or after ConstantData.delayShowIconTime milliseconds. showDialog
 * inflates the layout, makes the window fill the screen in portrait and wrap its content in
 * landscape, shows it, and starts a timer that may reveal ib_close_button2, which calls dismiss.
 * iconcloseShow and iconcloseShow2 reveal a button the caller passes in, both through the shared
 * closeIcontimer; only the first routes that button's clicks to onClick, which runs closeDialog.
 * Timer tasks run on the timer thread, so button changes are handed to the UI thread with
 * runOnUiThread or View.post.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.Timer;
import java.util.TimerTask;

public class DialogPremission implements View.OnClickListener {
    private static DialogPremission instance;
    /**
     * Holds the dialog from the latest showDialog call; closeDialog nulls it, while dismiss leaves
     * the reference in place.
     */
    private AlertDialog dialog;
    private View dialogView;
    /**
     * Shared by iconcloseShow and iconcloseShow2; closeDialog cancels and nulls it, since a
     * cancelled Timer cannot take new tasks.
     */
    private Timer closeIcontimer;
    /**
     * Timer for the delayed ib_close_button2; dismiss cancels and clears it, while closeDialog
     * leaves it alone.
     */
    Timer closeIcontimer2;
    /**
     * Read when the delayed task runs, so its value at that moment decides whether the second
     * button appears.
     */
    public static boolean isShowIcon2Delay;

    /**
     * Built on the first call and reused afterwards, so all callers share one dialog reference and
     * one pair of timers.
     */
    public static DialogPremission getInstance() {
        if (instance == null) {
            instance = new DialogPremission();
        }
        return instance;
    }

    /**
     * Returns the inflated view for the caller to fill, or null if the activity is already
     * destroyed; no dialog is built when inflation gives null.
     */
    public View showDialog(Activity activity, int layout) {
        if (activity.isDestroyed()) {
            return null;
        }
        // The inflater comes from the application context, but the dialog below is still built on
        // the activity itself.
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(layout, null);
        if (dialogView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RxTheme_Transparent);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.setCancelable(false);
            //设置弹窗的宽度和高度
            Display display = activity.getWindowManager().getDefaultDisplay();  // 获取屏幕
            MyLog.d(DialogPremission.class.getName(), String.valueOf(display.getWidth()));
            MyLog.d(DialogPremission.class.getName(), String.valueOf(display.getHeight()));
            // For example, a 1080 px wide display gives a minimum width of 972 px.
            int width = (int) (display.getWidth() * 0.9); // 布局宽
            dialogView.setMinimumWidth(width);
            Window window = dialog.getWindow();
            // The decor is built now: built in show(), it would reset the floating window to wrap
            // content.
            window.getDecorView();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The orientation is read from the application context here rather than from the
            // activity.
            boolean isPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());
            if (isPortrait) {
                MyLog.d(DialogPremission.class.getName(), "----portrait----" + isPortrait);
                int padding = 30;//四周边界宽度
                dialog.setView(dialogView, 0, padding, 0, padding);
                // -1 is MATCH_PARENT, so in portrait the window fills the whole screen width and
                // height.
                lp.width = -1;
                lp.height = -1;
            } else {
                dialog.setView(dialogView, 0, 30, 0, 30);//四周边界
                window.getDecorView().setPadding(30, 0, 30, 0);
                // -2 is WRAP_CONTENT, so in landscape the window takes the size of its content,
                // with at least the minimum width set above.
                lp.width = -2;
                lp.height = -2;
            }
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
            // The delayed ib_close_button2 reveal is scheduled only once the dialog is showing.
            showDelayIcon2(dialogView);
        }
        return dialogView;
    }

    // 延时显示弹窗内的第二个关闭按钮
    private void showDelayIcon2(final View dialogView) {
        // The timer is reused across calls until dismiss cancels it and nulls it; the next call
        // then builds a new one.
        if (closeIcontimer2 == null) {
            closeIcontimer2 = new Timer();
        }
        // Fires once, delayShowIconTime ms later, on the timer thread.
        closeIcontimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLog.d(DialogPremission.class.getName(), "----isShowIcon2Delay---" + isShowIcon2Delay);
                if (isShowIcon2Delay) {
                    showCloseButtonIcon(dialogView);
                }
            }
        }, ConstantData.delayShowIconTime);
    }

    /**
     * Skips quietly when there is no view or the layout has no ib_close_button2; otherwise it
     * makes the button visible and makes a click call dismiss.
     */
    private void showCloseButtonIcon(final View dialogView) {
        if (dialogView == null) {
            return;
        }
        // post runs the view changes on the UI thread, because this is reached from a timer task.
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
     * Shows the button at once when ConstantData.deLayShowClose is false; otherwise it waits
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
     * Same timing as iconcloseShow, but the button it reveals is given no click listener.
     */
    public void iconcloseShow2(final Activity activity, final ImageButton ib_close, final boolean isWhite) {
        if (!ConstantData.deLayShowClose) {
            showCloseIcon2(activity, ib_close, isWhite);
            return;
        }
        if (closeIcontimer == null) {
            closeIcontimer = new Timer();
        }
        closeIcontimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showCloseIcon2(activity, ib_close, isWhite);
            }
        }, ConstantData.delayShowIconTime);
    }

    /**
     * Chooses the white or dark close image, makes the button visible and sends its clicks to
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
                // onClick acts only on the id ib_close_button, so a button with another id is
                // shown but does nothing.
                ib_close.setOnClickListener(DialogPremission.this);
            }
        });
    }

    /**
     * Uses the same images as showCloseIcon, but attaches no click handler, so the caller must
     * wire one.
     */
    private void showCloseIcon2(final Activity activity, final ImageButton ib_close, final boolean isWhite) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isWhite) {
                    ib_close.setImageResource(R.mipmap.close);
                } else {
                    ib_close.setImageResource(R.mipmap.icon_close);
                }
                ib_close.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides, dismisses and forgets the dialog, then cancels pending iconcloseShow and
     * iconcloseShow2 tasks; closeIcontimer2 is not cancelled.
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
     * Dismisses without nulling the dialog field, and cancels only the pending ib_close_button2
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
        // Clicks from any view other than ib_close_button are ignored.
        if (v.getId() == R.id.ib_close_button) {
            closeDialog();
        }
    }
}
