/*
 * Turns Retrofit HTTP errors into user-facing messages. It pulls a text out of the error body and
 * shows it as a centered warning toast, or as a dialog in one case. Errors other than
 * HttpException are ignored.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import retrofit2.HttpException;

public class RxHttpUtil {

    public static void HttpErrorFail(Throwable e) {
        if (RXmanager.activity==null) return;

        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                // Splitting on double quotes and taking piece 7 picks the second value of a flat
                // JSON object with quoted values: {"code":"1","msg":"bad"} splits into {, code, :,
                // 1, ,, msg, :, bad, } so piece 7 is bad. Bodies with fewer than eight pieces show
                // nothing.
                String[] split = exception.response().errorBody().string().split("\"");
                if (split.length > 7) {
                    MyLog.d("onError--split--:" + split[7]);
                    warningShortToast(split[7], RXmanager.activity);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void HttpErrorFail(Throwable e, Activity activity) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                String[] split = exception.response().errorBody().string().split("\"");
                if (split.length > 7) {
                    MyLog.d("onError--split--:" + split[7]);
                    // Messages containing "微信客服" go to a dialog that stays until dismissed instead
                    // of a short toast.
                    if (split[7].contains("微信客服")) {
                        showErrorDialogTips(split[7], activity);
                    } else warningShortToast(split[7], activity);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void showErrorDialogTips(String text, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage(text);
        //PositiveButton
        builder.setPositiveButton("我知道了", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton only returns the button once the dialog has been shown, so the color must be
        // set after show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
    }

    public static void warningShortToast(final String text, Activity activity) {
        if (activity==null) return;
        Toast t = Toasty.warning(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }
}
