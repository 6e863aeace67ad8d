/*
 * Starts the Kuaishou ad SDK from the shared advertising configuration and reports the outcome
 * through an optional boolean callback. initSDK first requires a kappId, then reads the stored
 * privacy-consent flag through SpUtil and hands it to UserDataObtainController before calling
 * KsAdSDK.init. The config differs by whether an app name is set, and the SDK's success or failure
 * callback is forwarded as true or false.
 */
package com.ls.rxgame.kuaishou.util;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.kuaishou.KuaishouManager;
import com.ls.rxgame.kuaishou.Tpye;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;

/**
 * 初始化SDK相关类
 */
public final class AdSDKInitUtil {
    private static final String TAG = AdSDKInitUtil.class.getName();

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_WB_KEY = "YOUR_APP_WB_KEY";

    /** 保存用户是否同意隐私协议的key **/
    public static final String KEY_USER_AGREE_PRIVACY = "user_agree_privacy";


    /**
     * 按广告配置初始化快手SDK，结果通过callback返回
     */
    public static void initSDK(Context context,
                               rXGameCallBack.ksInit callback) {

        // Without a kappId the SDK is never initialized; the caller gets false at once and no
        // timing is logged.
        if (KuaishouManager.getInstance().isEmpty(Tpye.kappId)) {
            if (callback != null) {
                callback.callback(false);
            }

            return;
        }
        // Consent defaults to false when the key has never been saved, so data collection stays
        // limited until setBoolean stores true under KEY_USER_AGREE_PRIVACY.
        boolean isAgree = SpUtil.getBoolean(context, KEY_USER_AGREE_PRIVACY, false);
        long startInitTime = System.currentTimeMillis();
        /** 具体的初始化代码 **/
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
        // A non-null, non-empty app name selects the config that sets appName and turns SDK
        // logging off; a null or empty name falls to the else branch.
        if (advertiseModel.getKappName() != null && !advertiseModel.getKappName().isEmpty()) {
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(advertiseModel.getKappId())
                    .appName(advertiseModel.getKappName())
                    .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml") //自定义夜间模式样式文件名，可选
                    .showNotification(false) //是否显示下载通知栏，可选
                    .customController(UserDataObtainController.getInstance().setUserAgree(isAgree)) //数据获取限制，可选   ===============
                    .debug(false) //是否显示sdk日志，可选
                    .setInitCallback(new KsInitCallback() {
                        // Forwarded as callback(true); with a null callback, success only produces
                        // a log line.
                        @Override
                        public void onSuccess() {
                            Log.i(TAG, "init success time");

                            if (callback != null) {
                                Log.i(TAG, "init success222 callback!=null----");
                                callback.callback(true);
                            }
                        }

                        // Any failure code is logged and reduced to callback(false), so the caller
                        // never sees code or msg.
                        @Override
                        public void onFail(int code, String msg) {
                            MyLog.d(TAG, "init fail code:" + code + "--msg:" + msg);
                            if (callback != null) {
                                Log.i(TAG, "init onFail callback!=null----");
                                callback.callback(false);
                            }
                        }
                    })
                    .build());
        } else {
            // Same config as above minus appName, but with SDK debug logging on.
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(advertiseModel.getKappId())
                    .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml") //自定义夜间模式样式文件名，可选
                    .showNotification(false) //是否显示下载通知栏，可选
                    .customController(UserDataObtainController.getInstance().setUserAgree(isAgree)) //数据获取限制，可选   ===============
                    .debug(true) //是否显示sdk日志，可选
                    .setInitCallback(new KsInitCallback() {
                        @Override
                        public void onSuccess() {
                            Log.i(TAG, "init success time----" + String.valueOf(callback));

                            if (callback != null) {
                                Log.i(TAG, "init success callback!=null----");
                                callback.callback(true);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            MyLog.d(TAG, "init fail code:" + code + "--msg:" + msg);
                            if (callback != null) {

                                callback.callback(false);
                            }
                        }
                    })
                    .build());
        }
        // Covers only the time spent inside KsAdSDK.init, not the wait for onSuccess or onFail.
        long allTime = System.currentTimeMillis() - startInitTime;

        MyLog.d(TAG, "KSAdSDK init total time:" + allTime);
    }

}
