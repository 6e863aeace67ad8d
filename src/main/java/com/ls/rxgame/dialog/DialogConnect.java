/*
 * Shows one transparent dialog at a time, built from an inflated layout, and controls when its
 * close buttons appear. showDialog inflates the layout, dismisses any dialog still held, sizes the
 * window by screen orientation and shows it. It then schedules a second close button that appears
 * after ConstantData.delayShowIconTime, but only if isShowIcon2Delay is set when the timer fires.
 * iconcloseShow and iconcloseShow2 reveal a close button that the caller passes in, either at once
 * or after the same delay. Their view changes are moved back to the UI thread. closeDialog and
 * dismiss tear the dialog down and cancel timers, and each cancelled Timer is nulled so that a new
 * one is created lazily, because a cancelled java.util.Timer rejects new tasks.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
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
 * One shared instance; it is also the click listener that showCloseIcon sets on the first close
 * button, so clicks reach onClick.
 */
public class DialogConnect implements View.OnClickListener {
    private static DialogConnect instance;
    /**
     * The dialog currently held; set to null by closeDialog, so the next showDialog only dismisses
     * a dialog that is still referenced here.
     */
    private AlertDialog dialog;
    /**
     * Shared by iconcloseShow and iconcloseShow2; only closeDialog cancels and clears it.
     */
    private Timer closeIcontimer;
    /**
     * Carries the delayed second close button; both closeDialog and dismiss cancel and clear it,
     * so the next showDialog builds a fresh Timer.
     */
    Timer closeIcontimer2;
    private View dialogView;
    /**
     * Read when the delayed task runs, not when it is scheduled, so setting it any time before the
     * delay ends is enough to show the second button.
     */
    public static boolean isShowIcon2Delay;

    public static DialogConnect getInstance() {
        if (instance == null) {
            instance = new DialogConnect();
        }
        return instance;
    }

    /**
     * Returns null for a destroyed activity, otherwise the inflated view, in which callers find
     * the controls they need, such as the button to pass to iconcloseShow.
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
            // An earlier dialog still on screen goes before this one takes its place.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = builder.create();
            // Not cancelable, so the back key and outside taps leave it open; only the close
            // buttons or the close methods remove it.
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    MyLog.d(DialogConnect.class.getName(), "=====setOnKeyListener======");
                    // Returning false leaves every key to the dialog's default handling; the
                    // listener only logs.
                    return false;
                }
            });
            Display display = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            MyLog.d(DialogConnect.class.getName(), String.valueOf(display.getWidth()));
            MyLog.d(DialogConnect.class.getName(), String.valueOf(display.getHeight()));
            // The minimum width is 90% of the display width, truncated: a display 1080 pixels wide
            // gives 972.
            int width = (int) (display.getWidth() * 0.9);
            dialogView.setMinimumWidth(width);
            Window window = dialog.getWindow();
            // The decor is built now: built in show(), it would reset the floating window to wrap
            // content.
            window.getDecorView();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Orientation comes from the context of RXmanager.activity, not from the activity
            // passed in.
            boolean isPortrait = Util.isScreenOriatationPortrait(RXmanager.activity
                    .getApplicationContext());
            if (isPortrait) {
                MyLog.d(DialogConnect.class.getName(), "----portrait----" +
                        isPortrait);
                // Both branches keep 30 pixels of space above and below the view inside the
                // dialog.
                dialog.setView(dialogView, 0, 30, 0, 30);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                dialog.setView(dialogView, 0, 30, 0, 30);
                // In landscape the decor gets 30 pixels of padding at the left and right, and the
                // window wraps its content instead of filling the screen.
                window.getDecorView().setPadding(30, 0, 30, 0);
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
            // The delay is scheduled after show, so it is counted from the moment the dialog is on
            // screen.
            showDelayIcon2(dialogView);
        }
        return dialogView;
    }

    private void showDelayIcon2(final View dialogView) {
        if (closeIcontimer2 == null) {
            closeIcontimer2 = new Timer();
        }
        // The task runs on the Timer's own thread, which is why the view change goes through
        // showCloseButtonIcon's post.
        closeIcontimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLog.d(DialogConnect.class.getName(), "----isShowIcon2Delay---" +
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
        // Posting to the dialog view moves the work onto the UI thread; if the layout has no
        // ib_close_button2, nothing changes.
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
                        // Goes through dismiss, which leaves closeIcontimer running.
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * When delayed close is off, the button shows at once on the UI thread; otherwise it shows
     * after delayShowIconTime. Clicking it reaches onClick and so closeDialog.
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
     * Same timing as iconcloseShow, but showCloseIcon2 sets no click listener, so the caller
     * handles clicks on this button.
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
                // A true isWhite picks the close image, false picks icon_close.
                if (isWhite) {
                    ib_close.setImageResource(R.mipmap.close);
                } else {
                    ib_close.setImageResource(R.mipmap.icon_close);
                }
                ib_close.setVisibility(View.VISIBLE);
                ib_close.setOnClickListener(DialogConnect.this);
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
     * Cancels both timers, so no pending task runs for the closed dialog.
     */
    public void closeDialog() {
        if (dialog != null) {
            // Hidden, then dismissed, then cleared, so a later closeDialog or showDialog skips
            // this block.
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
     * Keeps the dialog reference and cancels only the second-button timer; a pending iconcloseShow
     * task can still reveal its button.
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
        // Only the ib_close_button id closes the dialog; any other view using this listener is
        // ignored.
        if (view.getId() == R.id.ib_close_button) {
            closeDialog();
        }
    }
}
