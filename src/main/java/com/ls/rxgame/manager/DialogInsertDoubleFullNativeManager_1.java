/*
 * Builds a full-screen native dialog and shows it at once. In portrait, CsjDoubleFullNativeExpress
 * and GdtNativeDoubleFullADUnified each fill one of two containers, and the parity of the current
 * second picks which one gets the top. In landscape, one container is filled through
 * RXmanager.actionAdNative. This class keeps its own static nativeIsShow rather than
 * ConstantData.NativeIsShow, and passes null as the result callback, so no fallback insert runs
 * from here.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ls.rxgame.R;
import com.ls.rxgame.csj.CsjDoubleFullNativeExpress;
import com.ls.rxgame.dialog.DialogInsertFullNativeUtil;
import com.ls.rxgame.dialog.DialogInsertNativeUtil;
import com.ls.rxgame.gdt.GdtNativeDoubleFullADUnified;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.model.NativeModel;
import com.ls.rxgame.util.DisplayUtil;
import com.ls.rxgame.util.Util;

/**
 * 原生全屏模板广告管理类
 */

public class DialogInsertDoubleFullNativeManager_1 {
    private static DialogInsertDoubleFullNativeManager_1 instance;
    private NativeModel nativeModel;
    public static boolean nativeIsShow = false;
    public static boolean nativeFullCsjLoadFail;
    public static boolean nativeFullGdtLoadFail;


    public static DialogInsertDoubleFullNativeManager_1 getInstance() {
        if (instance == null) {
            instance = new DialogInsertDoubleFullNativeManager_1();
        }
        return instance;
    }

    /**
     * 显示对话框
     */
    public void show(Activity activity, float widht, float height) {
        // Both failure flags are reset on every call; no shown flag is checked first.
        nativeFullCsjLoadFail = false;
        nativeFullGdtLoadFail = false;
        Util.getLocalAndTelephonyManager(RXmanager.activity);
        View dialogView;
        if (Util.isScreenOriatationPortrait(activity.getApplicationContext())) {
            nativeModel = DialogInsertFullNativeUtil.getInstance().showDialog(activity, R.layout.dialog_insert_double_full_nav_pro);
            if (nativeModel == null) return;
            dialogView = nativeModel.getDialogView();
            FrameLayout containerTop = dialogView.findViewById(R.id.container);
            FrameLayout containerBottom = dialogView.findViewById(R.id.container1);
            long current=System.currentTimeMillis();
            //根据不同横竖屏手机玩法
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)containerTop.getLayoutParams();
            layoutParams.topMargin=DisplayUtil.dip2px(dialogView.getContext(), 24);
            containerTop.setLayoutParams(layoutParams);
            // Example: at 1,700,000,002,300 ms the second count 1,700,000,002 is even, so
            // CsjDoubleFullNativeExpress fills the bottom container and
            // GdtNativeDoubleFullADUnified the top.
            if (current / 1000 % 2 == 1) {
                CsjDoubleFullNativeExpress.getInstance().show(containerTop, widht, height, null);
                GdtNativeDoubleFullADUnified.getInstance().show(containerBottom, widht, height, null);
            } else {
                CsjDoubleFullNativeExpress.getInstance().show(containerBottom, widht, height, null);
                GdtNativeDoubleFullADUnified.getInstance().show(containerTop, widht, height, null);
            }
        } else {
            // Landscape inflates the same portrait layout resource and uses only its top
            // container.
            nativeModel = DialogInsertFullNativeUtil.getInstance().showDialog(activity, R.layout.dialog_insert_double_full_nav_pro);
            if (nativeModel == null) return;
            dialogView = nativeModel.getDialogView();
            FrameLayout containerTop = dialogView.findViewById(R.id.container);
            long current = System.currentTimeMillis();
            //屏幕宽高
            DisplayMetrics dm = new DisplayMetrics();
            RXmanager.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //高
            int heightPixels = dm.heightPixels;
            //宽
            int widthPixels = (int) widht;
            // Example: at 1,700,000,001,501 ms the remainder is 0, so the top margin becomes 40
            // dp; other times keep the layout's margin.
            if (current % 3 == 0) {
                //根据不同横竖屏手机玩法
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) containerTop.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dip2px(dialogView.getContext(), 40);
                containerTop.setLayoutParams(layoutParams);
            }
            // The size passed in is the screen's pixel height and widht truncated to int, for
            // example 720.9 becomes 720.
            RXmanager.newInstance().actionAdNative(containerTop, widthPixels, heightPixels, new rXGameCallBack.rxNativeCloseCallback() {

                @Override
                public void callback() {
                    // Only this class's nativeIsShow is cleared, not ConstantData.NativeIsShow.
                    DialogInsertFullNativeUtil.getInstance().dismiss();
                    nativeIsShow = false;
                }


            }, true);

        }
        //给关闭按钮设置是否显示
        ImageButton ib_close_button= dialogView.findViewById(R.id.ib_close_button);
        DialogInsertNativeUtil.getInstance().iconcloseShow2(activity,ib_close_button,false,false);
        ib_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogInsertFullNativeUtil.getInstance().dismiss();
                nativeIsShow = false;
            }
        });
        // The dialog is shown only after the ad requests in either branch have been issued.
        nativeModel.getDialog().show();
    }


}
