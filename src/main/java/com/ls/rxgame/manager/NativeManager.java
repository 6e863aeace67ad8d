/*
 * Runs a native ad waterfall over the networks from ManagerUtil.getAdType(), keeping the position
 * in the static adTimes in the same way InsertManager does. show resets the index, stores the
 * container and size, and builds a callback that actionAd passes to the network it picks. A close
 * resets the index and notifies RXmanager.rxNativeCloseCallback. A report that is not a close
 * moves to the next network. Once every network has been tried, the chain falls back to a
 * full-screen InsertManager request unless isCloseInsert is set. The CSJ, GDT and KS show calls
 * each run on a new Thread.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.CsjDoubleFullNativeExpress;
import com.ls.rxgame.gdt.GdtNativeDoubleFullADUnified;
import com.ls.rxgame.kuaishou.KuaishouManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

public class NativeManager {
    private static NativeManager instance;
    private Activity activity;
    public String showType = ConstantData.NATIVECSJ;
    private static int adTimes = 0;
    private rXGameCallBack.rXNativeFullCallback callback;
    public static NativeManager getInstance() {
        if (instance == null) {
            instance = new NativeManager();
        }
        return instance;
    }

    FrameLayout container;
    float height;
    float width;
    public void show(FrameLayout container, float width, float height, boolean isCloseInsert, boolean isGetNativeType) {
        // Each show starts the waterfall from the first network, unlike InsertManager, which can
        // resume at an old index.
        initTimes();
        Util.getLocalAndTelephonyManager(RXmanager.activity);
        this.width = width;
        this.height = height;
        this.container = container;
        if (!isGetNativeType) {
            showType = ManagerUtil.checkAdNativeType();
        }
        char[] adType = ManagerUtil.getAdType();
        // The decision uses only isClose; isShow is logged but not checked. For {gdt, csj}: gdt is
        // dispatched and adTimes becomes 1; a non-close report with 1 != 2 dispatches csj and
        // adTimes becomes 2; another non-close report with 2 == 2 resets the index and opens
        // InsertManager full screen.
        callback = new rXGameCallBack.rXNativeFullCallback() {
            @Override
            public void callback(String nativeType, boolean isClose, boolean isShow) {//关闭的回调还是要的
                MyLog.d(NativeManager.class.getName(), "---isType---" + nativeType + "-------isClose-----" + isClose+"----isShow---"+isShow +"---adTimes---"+adTimes);
                if (isClose) {
                    initTimes();
                    if (RXmanager.rxNativeCloseCallback != null) {
                        RXmanager.rxNativeCloseCallback.callback();
                    }
                } else {
                    if (adType.length == adTimes) {
                        initTimes();
                        if (!isCloseInsert) {
                            InsertManager.newInstance().show(true);
                        }
                    } else {
                        // Reuses the same callback object, so a later report keeps advancing this
                        // chain.
                        actionAd(adType, width, height, container, callback);
                    }
                }

            }
        };

        actionAd(adType, width, height, container, callback);
    }
    /**
     * Advances adTimes before the show call, exactly as InsertManager.actionAdInsert does.
     */
    private static void actionAd(char[] adType, float width, float height, FrameLayout container, rXGameCallBack.rXNativeFullCallback callback) {
        Activity activity = RXmanager.activity;
        // With no activity the method returns without calling the callback, so the chain stops
        // silently.
        if (activity == null) return;
        for (int i = 0; i < adType.length; i++) {
            // The clamp keeps the index in range; for length 2 with adTimes 3, index 1 is used.
            if (adTimes >= adType.length) {
                adTimes = adType.length - 1;
            }
            if (adType[adTimes] == AdType.ksAd) {
                MyLog.d(NativeManager.class.getName(), "NativeManager--- KSManager调用");
                adTimes++;
                // If KS setup fails, the callback is told not-closed and not-shown, which sends
                // the waterfall on to the next network.
                if (!RXmanager.isKsInit) {
                    RXmanager.initKs(new rXGameCallBack.ksInit() {
                        @Override
                        public void callback(boolean isInit) {
                            if (isInit) {
                                showKsNav(container, callback, activity);
                            } else {
                                if (callback != null) {
                                    callback.callback(ConstantData.NATIVEKS, false, false);
                                }
                            }
                        }
                    });
                } else {
                    showKsNav(container, callback, activity);
                }
                break;
            } else if (adType[adTimes] == AdType.csjAd) {
                MyLog.d(NativeManager.class.getName(), "NativeManager--- initCSJ调用");
                adTimes++;
                // The show call runs off the calling thread on a fresh Thread, and the method
                // returns right away.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CsjDoubleFullNativeExpress.getInstance().show(container, width, height, callback);
                    }
                }).start();
                break;
            } else if (adType[adTimes] == AdType.gdtAd) {
                MyLog.d(NativeManager.class.getName(), "NativeManager--- initGDT调用");
                adTimes++;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        GdtNativeDoubleFullADUnified.getInstance().show(container, width, height, callback);
                    }
                }).start();
                break;
            }
        }
    }
    /**
     * Like the CSJ and GDT paths, the KS native show also runs on a new Thread.
     */
    private static void showKsNav(FrameLayout container, rXGameCallBack.rXNativeFullCallback callback, Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                KuaishouManager.getInstance().showNav(activity, container, callback);
            }
        }).start();
    }

    private static void initTimes() {
        adTimes = 0;
    }
}
