/*
 * Wrapper around Umeng analytics (UMConfigure, MobclickAgent). initYmData configures Umeng from
 * the ad configuration held by RXmanager and writes the YMCOUNT marker "yes" to preferences. The
 * pause, resume and destroy hooks forward to MobclickAgent only when that marker reads "yes".
 * initYmData must run after RXmanager's advertiseModel has been loaded, since it reads the key and
 * channel from it.
 */
package com.ls.rxgame.manager;

import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxlog.MyLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class YmManager {
    private static YmManager instance = null;
    /**
     * Lazily creates one shared instance; the null check is not synchronized.
     */
    public static YmManager newInstance() {

        if (instance == null) {
            instance = new YmManager();
        }
        return instance;
    }

    /**
     * 初始化友盟统计数据
     */
    public void initYmData() {
        //初始化统计
        UMConfigure.init(RXmanager.application,
                RXmanager.newInstance().advertiseModel.getYmKey(),
                RXmanager.newInstance().advertiseModel.getChannelId(),
                UMConfigure.DEVICE_TYPE_PHONE, null);

        // The YMCOUNT marker is persisted, so in later processes the lifecycle hooks forward to
        // MobclickAgent even before initYmData has run again.
        UMConfigure.setLogEnabled(true);
        MobclickAgent.onResume(RXmanager.application);
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(RXmanager.application);
        preferenceUtil.putStringData("YMCOUNT", "yes");
        MyLog.d("ymcount------" + preferenceUtil.getStringData("YMCOUNT"));
        MyLog.d("友盟调用");
    }
    public void startPage(String pageName) {
        MobclickAgent.onPageStart(pageName);

    }
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Returns quietly when preferences or the marker are missing, and forwards the pause only for
     * the value "yes".
     */
    public void onPause() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(RXmanager.application);
        if (preferenceUtil == null) return;
        String ymcount = preferenceUtil.getStringData("YMCOUNT");
        if (ymcount == null) return;
        MyLog.d("ymcount---onPause---" + ymcount);
        if (ymcount != null && ymcount.equals("yes")) {
            MobclickAgent.onPause(RXmanager.application);
        }
    }

    public void onResume() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(RXmanager.application);
        if (preferenceUtil == null) return;
        String ymcount = preferenceUtil.getStringData("YMCOUNT");
        if (ymcount == null) return;
        MyLog.d("ymcount---onResume---" + ymcount);
        if (ymcount != null && ymcount.equals("yes")) {
            MobclickAgent.onResume(RXmanager.application);
        }
    }


    /**
     * On destroy, tells MobclickAgent the process is ending, under the same marker check as the
     * other hooks.
     */
    public void onDestroy() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(RXmanager.application);
        if (preferenceUtil == null) return;
        String ymcount = preferenceUtil.getStringData("YMCOUNT");
        if (ymcount == null) return;
        MyLog.d("ymcount---onDestroy---" + ymcount);
        if (ymcount != null && ymcount.equals("yes")) {
            MobclickAgent.onKillProcess(RXmanager.application);
        }
    }

}
