/*
 * Shows short toasts centred on screen, using the application context of whatever context is
 * given. getInstance builds a new helper on each call. Success toasts use the Toasty library's
 * styled toast and error toasts a plain Toast.
 */
package com.ls.rxhttp.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Short centred toasts on the application context.
 */
public class ToastUtil {

    private final Context context;

    private ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    public void successShortToastGrovity(String text) {
        show(Toasty.success(context, text, Toast.LENGTH_SHORT));
    }

    public void errorShortToast(String text) {
        show(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    private void show(Toast toast) {
        // Gravity is set before show, so both kinds appear centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
