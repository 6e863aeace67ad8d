/*
 * Shows a transparent, non-cancelable gift dialog from an inflated layout, with only one held at a
 * time. showDialog dismisses the earlier dialog and sizes the new window by orientation: full
 * screen in portrait, wrapped with side padding in landscape. It shows the dialog and schedules
 * the second close button, which appears after ConstantData.delayShowIconTime if isShowIcon2Delay
 * holds at that moment. iconcloseShow and iconcloseShow2 show a caller's close button now or after
 * the same delay, always changing the view on the UI thread. Each timer is cancelled and nulled on
 * close so that a new Timer replaces it.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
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

/**
 * Lazily created singleton that also listens for clicks on the first close button.
 */
public class DialogGetGift implements View.OnClickListener {
    private static DialogGetGift instance;
    private AlertDialog dialog;
    /**
     * The timer behind iconcloseShow and iconcloseShow2; cleared only in closeDialog.
     */
    private Timer closeIcontimer;
    /**
     * The timer behind the delayed second button; cleared in both closeDialog and dismiss.
     */
    Timer closeIcontimer2;
    private View dialogView;
    /**
     * Checked by the timer task when it fires, so a later change before the delay ends still
     * counts.
     */
    public static boolean isShowIcon2Delay;

    public static DialogGetGift getInstance() {
        if (instance == null) {
            instance = new DialogGetGift();
        }
        return instance;
    }

    /**
     * A destroyed activity yields null; otherwise the inflated view comes back to the caller,
     * which looks up its own buttons in it.
     */
    public View showDialog(Activity activity, int resource) {
        if (activity.isDestroyed()){
            return null;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService
                (activity.LAYOUT_INFLATER_SERVICE);
        //加载对话框中的布局
        dialogView = inflater.inflate(resource, null);
        if (dialogView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style
                    .RxTheme_Transparent);
            builder.setView(dialogView);
            // An earlier gift dialog still on screen goes before this one takes its place.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = builder.create();
            // Back key and outside touches cannot close it; only the buttons or the close methods
            // can.
            dialog.setCancelable(false);
            Display display = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            MyLog.d(DialogGetGift.class.getName(), String.valueOf(display.getWidth()));
            MyLog.d(DialogGetGift.class.getName(), String.valueOf(display.getHeight()));
            // 90% of the display width, cut to an int: a display 720 pixels wide gives 648.
            int width = (int) (display.getWidth() * 0.9);
            dialogView.setMinimumWidth(width);
            Window window = dialog.getWindow();
            // The decor is built now: built in show(), it would reset the floating window to wrap
            // content.
            window.getDecorView();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Orientation is taken from RXmanager.activity's context, not from the activity
            // argument.
            boolean isPortrait = Util.isScreenOriatationPortrait(RXmanager.activity
                    .getApplicationContext());
            if (isPortrait) {
                MyLog.d(DialogGetGift.class.getName(), "----portrait----" +
                        isPortrait);
                // Both orientations put 30 pixels of space above and below the content.
                dialog.setView(dialogView, 0, 30, 0, 30);
                // Portrait makes the window match the screen in both directions.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                dialog.setView(dialogView, 0, 30, 0, 30);
                // Landscape adds 30 pixels of horizontal decor padding and wraps the window around
                // its content.
                window.getDecorView().setPadding(30, 0, 30, 0);
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
            // Scheduled after show, so the delay is counted from when the dialog appears.
            showDelayIcon2(dialogView);
        }
        return dialogView;
    }

    private void showDelayIcon2(final View dialogView) {
        if (closeIcontimer2 == null) {
            closeIcontimer2 = new Timer();
        }
        // TimerTask code runs off the UI thread; showCloseButtonIcon posts its view work back.
        closeIcontimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLog.d(DialogGetGift.class.getName(), "----isShowIcon2Delay---" +
                        isShowIcon2Delay);
                if (isShowIcon2Delay) {
                    showCloseButtonIcon(dialogView);
                }
            }
        }, ConstantData.delayShowIconTime);
    }


    private void showCloseButtonIcon(final View dialogView) {
        if (dialogView == null) {
            return;
        }
        // The post runs on the UI thread; a layout without ib_close_button2 leaves everything
        // unchanged.
        dialogView.post(new Runnable() {
            @Override
            public void run() {
                ImageButton closeButton = dialogView.findViewById(R.id
                        .ib_close_button2);
                if (closeButton == null) {
                    return;
                }
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calls dismiss, which cancels only the second-button timer.
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * When delayed close is off, the button is shown immediately; otherwise closeIcontimer shows
     * it after delayShowIconTime. Its clicks go to onClick.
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
     * The same timing as iconcloseShow, but no click listener is attached, so the caller must set
     * one.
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

    private void showCloseIcon(final Activity activity, final ImageButton ib_close, final boolean isWhite) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Choose the close image for white, or the icon_close image otherwise.
                if (isWhite) {
                    ib_close.setImageResource(R.mipmap.close);
                } else {
                    ib_close.setImageResource(R.mipmap.icon_close);
                }
                ib_close.setVisibility(View.VISIBLE);
                ib_close.setOnClickListener(DialogGetGift.this);
            }
        });
    }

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
     * Cancels both timers, so no pending task fires for the closed dialog.
     */
    public void closeDialog() {
        if (dialog != null) {
            // Hide, dismiss, then drop the reference, so repeat calls do nothing to the dialog.
            dialog.hide();
            dialog.dismiss();
            dialog = null;
        }
        if (closeIcontimer != null) {
            closeIcontimer.cancel();
            closeIcontimer = null;
        }
        if (closeIcontimer2 != null) {
            closeIcontimer2.cancel();
            closeIcontimer2 = null;
        }
    }


    /**
     * Leaves the dialog field set and closeIcontimer running; only the second-button timer is
     * cancelled.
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

    public void onClick(View view) {
        // Only a click on ib_close_button closes the dialog.
        if (view.getId() == R.id.ib_close_button) {
            closeDialog();
        }
    }
}
