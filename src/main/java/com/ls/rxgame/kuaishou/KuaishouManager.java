package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.ls.rxgame.kuaishou.util.AdSDKInitUtil;
import com.ls.rxgame.kuaishou.util.SystemUtil;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;

/**
 * Routes Kuaishou ad calls to the per-format managers, with a lazily created shared instance that
 * has no locking.
 */
public class KuaishouManager {

    public static KuaishouManager instance;

    public static KuaishouManager getInstance() {
        if (instance == null)
            instance = new KuaishouManager();
        return instance;
    }

    public void initAppliaction(Application Mapplication, rXGameCallBack.ksInit ksInit) {
        // The SDK is initialised and started only in the main process, whose name equals the
        // package name; other processes of the app skip it.
        if (SystemUtil.getCurrentProcessName(Mapplication).equals(Mapplication.getPackageName())) {
            AdSDKInitUtil.initSDK(Mapplication, ksInit);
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
     * True when the given ad slot is not configured: a null app id, or a zero id for a numeric
     * slot. With no ad model at all every slot counts as empty. An unknown key returns false. The
     * key is compared by equals, so a null key throws once a branch reaches the comparison.
     */
    public boolean isEmpty(String str) {
        boolean statu = false;
        RXmanager rxmanager = RXmanager.newInstance();
        if (rxmanager.advertiseModel == null) {
            statu = true;
        } else if (rxmanager.advertiseModel.getKappId() == null && str.equals(Tpye.kappId)) {
            statu = true;
        } else if (rxmanager.advertiseModel.getKfullVideo() == 0 && str.equals(Tpye.kfullVideo)) {
            statu = true;
        } else if (rxmanager.advertiseModel.getKhorfullVideo() == 0 && str.equals(Tpye.khorfullVideo)) {
            statu = true;

        } else if (rxmanager.advertiseModel.getKrewardVideo() == 0 && str.equals(Tpye.krewardVideo)) {
            statu = true;

        } else if (rxmanager.advertiseModel.getKinsert() == 0 && str.equals(Tpye.kinsert)) {
            statu = true;

        } else if (rxmanager.advertiseModel.getKnavtive() == 0 && str.equals(Tpye.knavtive)) {
            statu = true;
        } else if (rxmanager.advertiseModel.getKsplash() == 0 && str.equals(Tpye.ksplash)) {
            statu = true;
        } else if (rxmanager.advertiseModel.getKhorRewardVideo() == 0 && str.equals(Tpye.khorRewardVideo)) {
            statu = true;
        }

        return statu;
    }


}
