/*
 * Pairs an AlertDialog with the view inflated into it, so callers get both from one object. Both
 * are fixed at construction and only read afterwards.
 */
package com.ls.rxgame.manager.model;

import android.app.AlertDialog;
import android.view.View;

/**
 * A native-ad dialog and the view inflated into it.
 */
public class NativeModel {

    private final View dialogView;
    private final AlertDialog dialog;

    public NativeModel(View dialogView, AlertDialog dialog) {
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    public View getDialogView() {
        return dialogView;
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
