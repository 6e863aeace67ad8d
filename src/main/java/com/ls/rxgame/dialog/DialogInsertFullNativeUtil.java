/*
 * Builds a full-screen, transparent, non-cancelable dialog for native content without showing it,
 * and returns the view and the dialog wrapped in a NativeModel so that the caller shows it. The
 * navigation bar is hidden, and a fixed set of system UI flags is put back whenever visibility
 * changes. In landscape the content is narrowed by equal side spacing, sized from the screen on
 * Android M and later. The same delayed second close button is scheduled as soon as the dialog is
 * built. iconcloseShow and iconcloseShow2 reveal a caller's close button now or after
 * delayShowIconTime. closeDialog cancels closeIcontimer and dismiss cancels closeIcontimer2; each
 * is nulled so that a new Timer is made next time.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.model.NativeModel;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.Timer;
import java.util.TimerTask;

public class DialogInsertFullNativeUtil implements View.OnClickListener {
    /**
     * Created on the first getInstance call and reused; it also receives clicks from the first
     * close button.
     */
    private static DialogInsertFullNativeUtil instance;
    private AlertDialog dialog;
    /**
     * Used by iconcloseShow and iconcloseShow2; closeDialog cancels and clears it.
     */
    private Timer closeIcontimer;
    /**
     * Used for the delayed second button; dismiss cancels and clears it.
     */
    Timer closeIcontimer2;
    private View dialogView;
    /**
     * Read at the moment the delayed task fires.
     */
    public static boolean isShowIcon2Delay;

    public static DialogInsertFullNativeUtil getInstance() {
        if (instance == null) {
            instance = new DialogInsertFullNativeUtil();
        }
        return instance;
    }

    /**
     * Returns null for a destroyed activity or a failed inflation; otherwise the caller gets the
     * view and the dialog and must call show itself.
     */
    public NativeModel showDialog(Activity activity, int resource) {
        if (activity.isDestroyed()) {
            return null;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (activity.LAYOUT_INFLATER_SERVICE);
        //加载对话框中的布局
        dialogView = inflater.inflate(resource, null);
        if (dialogView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style
                    .RxTheme_Transparent);
            builder.setView(dialogView);
            // Replaces the field without dismissing any dialog it held before.
            dialog = builder.create();
            dialog.setCancelable(false);
            // The navigation bar is hidden before the dialog is shown.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Every system UI visibility change, such as the bar returning after a touch,
                    // puts this fixed flag set back.
                    dialog.getWindow().getDecorView().setSystemUiVisibility(0x00001706);
                }
            });
            activity.getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Orientation here comes from the activity passed in.
            boolean isPortrait = Util.isScreenOriatationPortrait(activity);
            if (isPortrait) {
                MyLog.d(DialogInsertFullNativeUtil.class.getName(), "----portrait----" +
                        isPortrait);
                // Portrait uses no spacing or padding, so the content fills the screen.
                dialog.setView(dialogView, 0, 0, 0, 0);
                window.getDecorView().setPadding(0, 0, 0, 0);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                // The 350-pixel side spacing stays as it is below Android M.
                int marginH = 350;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowManager wm = (WindowManager) activity.getSystemService(Context
                            .WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = wm.getDefaultDisplay().getHeight();
                    MyLog.d(DialogInsertFullNativeUtil.class.getName(), "----width--" + width +
                            "----height---" + height);
                    // When the screen is not wider than it is tall, there is no side spacing.
                    if (width <= height) {
                        marginH = 0;
                    } else {
                        // The content width is 1.5 times the height and the rest is split evenly:
                        // a 1920 by 1080 screen gives 1620, so each side gets 150.
                        int vW = (int) (height * 1.5);
                        marginH = (width - vW) / 2;
                    }
                }
                // The spacing is applied left and right only; the top and bottom stay at 0.
                dialog.setView(dialogView, marginH, 0, marginH, 0);
                window.getDecorView().setPadding(0, 0, 0, 0);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }

            WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
            // The window is centered before lp's width and height are written.
            wl.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(wl);
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            // The delay starts now, at build time, so it runs even before the caller shows the
            // dialog.
            showDelayIcon2(dialogView);
            return new NativeModel(dialogView, dialog);
        }
        return null;
    }

    private void showDelayIcon2(final View dialogView) {
        if (closeIcontimer2 == null) {
            closeIcontimer2 = new Timer();
        }
        closeIcontimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLog.d(DialogInsertFullNativeUtil.class.getName(), "----isShowIcon2Delay---" +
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
        // Posted so the change happens on the UI thread; without ib_close_button2 in the layout
        // nothing happens.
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
                        // Uses dismiss, which stops only the second-button timer.
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Shows the button at once when delayed close is off, otherwise after delayShowIconTime on
     * closeIcontimer; its clicks go to onClick.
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
     * The same timing as iconcloseShow, but no click listener is set, so clicks are left to the
     * caller.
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
                // White selects the close image; otherwise icon_close is used.
                if (isWhite) {
                    ib_close.setImageResource(R.mipmap.close);
                } else {
                    ib_close.setImageResource(R.mipmap.icon_close);
                }
                ib_close.setVisibility(View.VISIBLE);
                ib_close.setOnClickListener(DialogInsertFullNativeUtil.this);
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
     * Clears the dialog and closeIcontimer; closeIcontimer2 is left for dismiss to cancel.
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
     * Keeps the dialog reference and stops only the second-button timer.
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
        // Only the ib_close_button id leads to closeDialog.
        if (view.getId() == R.id.ib_close_button) {
            closeDialog();
        }
    }
}
