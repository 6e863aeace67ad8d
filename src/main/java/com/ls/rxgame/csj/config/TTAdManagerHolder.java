/*
 * Starts the TTAdSdk ad SDK once, using the app id and name from RXmanager's advertise model, and
 * reports the result through a csjAdInit callback. init hands off to doInit, which builds a
 * config, calls TTAdSdk.init and then TTAdSdk.start, and keeps the outcome in a static flag. get
 * returns the SDK's ad manager for other code.
 */
package com.ls.rxgame.csj.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;

/**
 *@Desc：穿山甲广告SDK的初始化
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";
    /**
     * True only after the start callback reports success; a failure resets it, so the next init
     * call retries the full setup.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, rXGameCallBack.csjAdInit init) {

        doInit(context,init);
    }


    //穿山甲广告sdk的初始化操作
    private static void doInit(Context context, final rXGameCallBack.csjAdInit csjAdInit) {
        // After one successful start, later calls only report that the SDK is ready.
        if (!sInit) {
            // appID为空时不初始化，直接回调失败
            if (RXmanager.newInstance().advertiseModel.getCappID()==null||
                    RXmanager.newInstance().advertiseModel.getCappID().length()==0){
                sInit = false;
                csjAdInit.callback(false);
                return;
            }
            TTAdSdk.init(context, buildConfig(context));
            // The start callback's result, not the init call, decides whether the flag is set and
            // which value the caller receives.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    sInit = true;
                    csjAdInit.callback(true);
                }

                @Override
                public void fail(int code, String msg) {
                    sInit = false;
                    csjAdInit.callback(false);
                }
            });
        } else {
            csjAdInit.callback(true);
        }
    }

    //为了支持多进程，开启多进程
    //为了支持聚合广告sdk的部分动能，使用TTAdConfig.Builder().useMediation(true)  true 为开启
    private static TTAdConfig buildConfig(Context context) {
        // The app id is read again here after doInit checked that it is non-empty.
        return new TTAdConfig.Builder()
                .appId(RXmanager.newInstance().advertiseModel.getCappID())//用户提供
                .appName(RXmanager.newInstance().advertiseModel.getCappName())//用户提供
                .useMediation(false)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(true)
                .build();
    }
}
