/*
 * Entry point for Kuaishou ads in the game SDK. A shared instance, created on first use,
 * initialises the ad SDK and passes each show request on to the matching per-format manager
 * together with the caller's callback. isEmpty reads the shared RXmanager ad model to tell callers
 * whether a given slot is configured, as KsSplashScreenViewActivity does before loading a splash
 * ad.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.ls.rxgame.kuaishou.util.AdSDKInitUtil;
import com.ls.rxgame.kuaishou.util.SystemUtil;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;

public class KuaishouManager {

    public static KuaishouManager instance;

    /**
     * Created on the first call and reused afterwards; since the field is public, it can also be
     * replaced directly.
     */
    public static KuaishouManager getInstance() {
        if (instance == null)
            instance = new KuaishouManager();
        return instance;
    }

    public void initAppliaction(Application application, rXGameCallBack.ksInit ksInit) {
        // Initialises and starts the SDK only in the main process, whose name equals the package
        // name; the app's other processes skip it.
        if (SystemUtil.getCurrentProcessName(application).equals(application.getPackageName())) {
            AdSDKInitUtil.initSDK(application, ksInit);
            KsAdSDK.start();
        }
    }

    public void showReward(Activity activity, rXGameCallBack.rxRewardFinishCallback finishCallback) {
        KsRewardManager.getInstance().show(activity, finishCallback);
    }


    public void showFullVideo(Activity activity, rXGameCallBack.rxInsertFinishCallback finishCallback) {
        FullVideoManager.getInstance().show(activity, finishCallback);

    }

    public void showInsert(Activity activity, rXGameCallBack.rxInsertFinishCallback finishCallback) {
        InsertManager.getInstance().show(activity, finishCallback);
    }

    public void showNav(Activity activity, FrameLayout contentView, rXGameCallBack.rXNativeFullCallback finishCallback) {
        NativeManager.getInstance().show(activity, contentView, finishCallback);
    }


    /**
     * Returns true when the ad model is null, or when key names a slot whose value is unset (a
     * null app id or a slot id of 0). For example, key ksplash with getKsplash() returning 0 gives
     * true. A key matching none of the checked constants returns false as long as the model
     * exists.
     */
    public boolean isEmpty(String key) {
        boolean isEmpty = false;
        RXmanager rxmanager = RXmanager.newInstance();
        if (rxmanager.advertiseModel == null) {
            isEmpty = true;
        } else if (rxmanager.advertiseModel.getKappId() == null && key.equals(Tpye.kappId)) {
            isEmpty = true;
        } else if (rxmanager.advertiseModel.getKfullVideo() == 0 && key.equals(Tpye.kfullVideo)) {
            isEmpty = true;
        } else if (rxmanager.advertiseModel.getKhorfullVideo() == 0 && key.equals(Tpye.khorfullVideo)) {
            isEmpty = true;

        } else if (rxmanager.advertiseModel.getKrewardVideo() == 0 && key.equals(Tpye.krewardVideo)) {
            isEmpty = true;

        } else if (rxmanager.advertiseModel.getKinsert() == 0 && key.equals(Tpye.kinsert)) {
            isEmpty = true;

        } else if (rxmanager.advertiseModel.getKnavtive() == 0 && key.equals(Tpye.knavtive)) {
            isEmpty = true;
        } else if (rxmanager.advertiseModel.getKsplash() == 0 && key.equals(Tpye.ksplash)) {
            isEmpty = true;
        } else if (rxmanager.advertiseModel.getKhorRewardVideo() == 0 && key.equals(Tpye.khorRewardVideo)) {
            isEmpty = true;
        }

        return isEmpty;
    }


}
