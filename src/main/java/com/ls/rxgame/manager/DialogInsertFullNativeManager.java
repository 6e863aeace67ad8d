/*
 * Shows a single full-screen native ad in a dialog built from the double layout in either
 * orientation. ConstantData.NativeIsShow, shared with DialogInsertDoubleFullNativeManager, blocks
 * a second show. Both the close button and the native close callback dismiss through
 * DialogInsertFullNativeUtil and clear that flag. The ad is sized from the screen's display
 * metrics.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.DialogInsertFullNativeUtil;
import com.ls.rxgame.dialog.DialogInsertNativeUtil;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.model.NativeModel;
import com.ls.rxgame.util.DisplayUtil;
import com.ls.rxgame.util.Util;

/**
 * 原生广告全屏dialog
 */

public class DialogInsertFullNativeManager {
    private static DialogInsertFullNativeManager instance;
    private NativeModel nativeModel;

    public static DialogInsertFullNativeManager getInstance() {
        if (instance == null) {
            instance = new DialogInsertFullNativeManager();
        }
        return instance;
    }

    public void show(Activity activity, float widht, float height) {
        Util.getLocalAndTelephonyManager(RXmanager.activity);
        // Orientation is read before the guard, so it is computed even when the method returns at
        // once.
        boolean isPortrait=Util.isScreenOriatationPortrait(activity.getApplicationContext());
        if(ConstantData.NativeIsShow)return;
        // The flag is set before the dialog is built; if showDialog returns null, it is cleared
        // again so later shows are not blocked.
        ConstantData.NativeIsShow=true;
        View dialogView;
        FrameLayout containerTop;
        if (isPortrait) {
            nativeModel=DialogInsertFullNativeUtil.getInstance().showDialog(activity, R.layout.dialog_insert_double_full_nav_pro);
            if(nativeModel==null){
                ConstantData.NativeIsShow=false;
                return;
            }
            dialogView=nativeModel.getDialogView();
            containerTop=dialogView.findViewById(R.id.container);
            //根据不同横竖屏手机玩法
            ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams) containerTop.getLayoutParams();
            layoutParams.topMargin= DisplayUtil.dip2px(dialogView.getContext(),24);
            containerTop.setLayoutParams(layoutParams);
        } else {
            nativeModel=DialogInsertFullNativeUtil.getInstance().showDialog(activity, R.layout.dialog_insert_double_full_nav_pro);
            if(nativeModel==null){
                ConstantData.NativeIsShow=false;
                return;
            }
            dialogView=nativeModel.getDialogView();
            containerTop=dialogView.findViewById(R.id.container);
            long current=System.currentTimeMillis();
            // Example: at 1,700,000,001,501 ms the remainder is 0, so the top margin is 40 dp;
            // otherwise the layout's margin stays.
            if (current % 3 == 0) {
                //根据不同横竖屏手机玩法
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) containerTop.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dip2px(dialogView.getContext(), 40);
                containerTop.setLayoutParams(layoutParams);
            }

        }
        //给关闭按钮设置是否显示
        ImageButton ib_close_button= dialogView.findViewById(R.id.ib_close_button);
        DialogInsertNativeUtil.getInstance().iconcloseShow2(activity,ib_close_button,false,false);
        DisplayMetrics dm = new DisplayMetrics();
        RXmanager.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: on a 1080×2340 screen, width is 594 and height1 is 1404.0; height1 is truncated
        // to int before it is widened back to float.
        int width = (int) (dm.widthPixels * 0.55);
        float height1 = (int) (dm.heightPixels * 0.6);
        // The ad is requested before the dialog is shown at the end of the method.
        RXmanager.newInstance().actionAdFullNative(containerTop,width, height1, new rXGameCallBack.rxNativeCloseCallback() {
            @Override
            public void callback() {
                DialogInsertFullNativeUtil.getInstance().dismiss();
                ConstantData.NativeIsShow=false;
            }
        });
        ib_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogInsertFullNativeUtil.getInstance().dismiss();
                ConstantData.NativeIsShow=false;
            }
        });
        nativeModel.getDialog().show();
    }


}
