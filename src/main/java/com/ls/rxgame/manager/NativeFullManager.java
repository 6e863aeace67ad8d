/*
 * Shows a native ad in a given container through either CSJ or GDT, chosen by showType. A call
 * with isGetNativeType false asks ManagerUtil.checkAdNativeType() for the type and shows the
 * full-style view with the callback field. When that view reports a native type, the callback
 * stores it and calls show again with true, which shows the plain CSJ express or GDT view with a
 * null callback, ending the chain. The container and size are kept in fields so the callback can
 * replay them.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.CsjNativeExpress;
import com.ls.rxgame.csj.CsjNativeExpressFull;
import com.ls.rxgame.gdt.GdtNativeADUnified;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

public class NativeFullManager {
    float height;
    float width;
    private static NativeFullManager instance;

    private Activity activity;
    public String showType = ConstantData.NATIVECSJ;
    FrameLayout container;
    public static NativeFullManager getInstance() {
        if (instance == null) {
            instance = new NativeFullManager();
        }
        return instance;
    }
    public void show(FrameLayout container, float width, float height, boolean isGetNativeType) {
        Util.getLocalAndTelephonyManager(RXmanager.activity);
        this.width = width;
        this.height = height;
        this.container = container;
        // Only the first pass refreshes showType; on the second pass the value stored by the
        // callback is used.
        if (!isGetNativeType) {
            showType = ManagerUtil.checkAdNativeType();
        }
        if (isGetNativeType) {
            // Any value other than NATIVECSJ, including a type the callback returned, goes to GDT.
            if (showType.equals(ConstantData.NATIVECSJ)) {
                CsjNativeExpress.getInstance().show(container, width, height, null);
            } else {
                MyLog.d(NativeFullManager.class.getName(),"---GdtNativeADUnified----");
                GdtNativeADUnified.getInstance().show(container, width, height, null);
            }
        } else {
            if (showType.equals(ConstantData.NATIVECSJ)) {
                CsjNativeExpressFull.getInstance().show(container, width, height, callback);
            } else {
                GdtNativeADUnified.getInstance().show(container, width, height, callback);
            }
        }
    }

    /**
     * Built when the instance is created and shared by every request, so it always uses the latest
     * container, width and height stored by show.
     */
    rXGameCallBack.rxNativeCallback callback = new rXGameCallBack.rxNativeCallback() {
        @Override
        public void callback(String nativeType) {
            showType = nativeType;
            MyLog.d(NativeFullManager.class.getName(),"---callback----"+showType);
            show(container, width, height, true);
        }
    };

}
