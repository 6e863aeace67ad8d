/*
 * Coordinates ad configuration and display for a game through one shared instance holding one
 * AdvertiseModel. That model is filled in three steps: first from ConstantData defaults, then
 * optionally from assets/rxPos.json, then from a server response. The ad SDKs start only after
 * that fetch succeeds or fails. Activity-level init then records the current Activity, shows
 * floating views and the real-name dialog, and may start repeating timers that post banner and
 * insert requests to a main-thread Handler. Public action methods pass device, province and insert
 * checks before handing off to InsertManager, RewardManager or the native managers, and they share
 * static state such as the Activity, callbacks, the user model and ConstantData flags.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.csj.showADAction;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.gdt.showGdtADAction;
import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.httpservice.api.model.RxPostModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.kuaishou.KuaishouManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.rxfloat.RxGameFloat;
import com.ls.rxgame.topon.ToponManager;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告管理类型
 */
public class RXmanager {
    /**
     * Static, so each assignment through this.activity in the instance methods replaces the one
     * Activity that timers, dialogs and ad calls use; the latest caller among initCommonData,
     * actionAdRewardVideo and onResume wins.
     */
    public static Activity activity;
    /**
     * Created by newInstance on its first call and reused afterwards; nothing in this class clears
     * it.
     */
    private static RXmanager instance;
    /**
     * Set in saveAdvertise only when the server's adtype is exactly one character long; otherwise
     * it keeps its earlier value.
     */
    public String adTypesService;
    /**
     * User returned by the login request in toLogin; stays null until such a request succeeds.
     */
    public static UserModel userModel;
    /**
     * The reward paths replace this only when a non-null callback is passed, so an earlier
     * callback survives a null argument.
     */
    public rXGameCallBack.rxAdCallback callback;

    /**
     * timer drives the repeating delayed banner and insert tasks from initAdDelay; onPauseTimer
     * cancels both fields and sets them to null.
     */
    private Timer insertTimer, timer;

    /**
     * Computed in initOtherRewardData, and forced to false by the first actionAdRewardVideo
     * overload.
     */
    public boolean isShowTips;
    public String title;

    /**
     * Must be set by initAplJson or initApplication before any other method runs, because nearly
     * every method here dereferences it.
     */
    public AdvertiseModel advertiseModel;
    public static Application application;
    /**
     * Holds the isShowFlt flag passed to either init method.
     */
    public boolean isBaseModel = false;

    /**
     * Both init paths pass this to getAdvertise. The SDKs therefore start only after server config
     * has been merged or the fetch has failed, so initAds reads the final GappID.
     */
    public rXGameCallBack.rxSplashCallback initAdsCallback = new rXGameCallBack.rxSplashCallback() {
        @Override
        public void callback() {
            initAds();
        }
    };

    /**
     * Init path that reads placement ids from assets/rxPos.json. Order matters: initAdCommonData
     * sets defaults, initRxPosData fills the channel, secret and ids locally, and getAdvertise
     * then fetches that channel's config. The server response can still overwrite them in
     * saveAdvertise.
     */
    public void initAplJson(Application application, boolean isShowFlt, AdvertiseModel model) {
        // application is static, so this also sets the value read later by initKs, initAds and
        // cshpay.
        this.application = application;
        this.advertiseModel = model;
        // Marks that ids came from the bundled asset; initApplication sets the flag back to false.
        ConstantData.isAssetsJson = true;
        this.isBaseModel = isShowFlt;
        // Defaults go in first, so the asset values written next and the server values merged
        // later override them.
        initAdCommonData();
        initRxPosData(application);
        getAdvertise(initAdsCallback);
        AndroidDeviceUtil.getInstance(application);
    }

    /**
     * Reads the asset, parses it with Gson into RxPostModel, and copies channel, secret, keys,
     * placement ids and orientation into advertiseModel. Any exception, such as a missing asset or
     * malformed JSON, is logged and swallowed, which leaves the earlier defaults in place.
     */
    private void initRxPosData(Application application) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = application.getAssets().open("rxPos.json");
            bos = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, so a file of any length is copied
            // whole into bos.
            byte[] buffer = new byte[4096];
            int count = 0;
            while ((count = is.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            // Decodes the bytes with the platform default charset.
            String result = new String(bos.toByteArray());
            RxPostModel rxPostModel = new Gson().fromJson(result, RxPostModel.class);
            advertiseModel.setChannelId(rxPostModel.getChannelID());
            advertiseModel.setYmKey(rxPostModel.getYmKey());
            advertiseModel.setAppsecret(rxPostModel.getAppsecret());
            advertiseModel.setCappID(rxPostModel.getCappID());
            advertiseModel.setCappName(rxPostModel.getCappName());
            advertiseModel.setCopenScreenID(rxPostModel.getCopenScreenID());
            advertiseModel.setCinsertID(rxPostModel.getCinsertID());
            advertiseModel.setCvideoID(rxPostModel.getCvideoID());
            advertiseModel.setCrewardVideoID(rxPostModel.getCrewardVideoID());
            advertiseModel.setCbannerID(rxPostModel.getCbannerID());
            advertiseModel.setCcAndroidNativeID(rxPostModel.getcAndroidNativeID());

            advertiseModel.setChorInsertID(rxPostModel.getChorInsertID());
            advertiseModel.setChorvideoID(rxPostModel.getChorvideoID());
            advertiseModel.setChorRewardVideoID(rxPostModel.getChorRewardVideoID());

            advertiseModel.setGappID(rxPostModel.getGappID());
            advertiseModel.setGopenScreenID(rxPostModel.getGopenScreenID());
            advertiseModel.setGinsertID(rxPostModel.getGinsertID());
            advertiseModel.setGbannerID(rxPostModel.getGbannerID());
            advertiseModel.setGrewardVideoID(rxPostModel.getGrewardVideoID());
            advertiseModel.setGgAndroidNativeID(rxPostModel.getGgAndroidNativeID());
            advertiseModel.setGfullVideoId(rxPostModel.getGfullVideoId());


            advertiseModel.setPortrait(rxPostModel.isPortrait());
            // Orientation is stored both in the model and in the global ConstantData flag that
            // other ad code reads.
            ConstantData.isPortrait = rxPostModel.isPortrait();
            MyLog.d(RXmanager.class.getName(), "------initRxPosData----" + rxPostModel.toString());
        } catch (Exception e) {
            MyLog.d(RXmanager.class.getName(), "====Exception====" + e.getMessage());
        } finally {
            // Each stream is closed only if it was opened; an IOException from close is logged,
            // not rethrown.
            try {
                if (is != null) is.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                MyLog.d(RXmanager.class.getName(), "getStates" + e.getMessage());
            }
        }
    }


    /**
     * Every other lookup in this class, such as RXmanager.newInstance().advertiseModel, goes
     * through this same instance.
     */
    public static RXmanager newInstance() {
        if (instance == null) {
            instance = new RXmanager();
        }
        return instance;
    }

    //初始化Application的官方广告SDK
    public void initApplication(Application application, boolean isShowFlt, AdvertiseModel model) {
        // Server-only init path: unlike initAplJson it skips rxPos.json, so the channel id and
        // secret must already be in the passed model before getAdvertise sends them.
        ConstantData.isAssetsJson = false;
        this.application = application;
        this.advertiseModel = model;
        this.isBaseModel = isShowFlt;
        initAdCommonData();
        getAdvertise(initAdsCallback);
        AndroidDeviceUtil.getInstance(application);
    }

    /**
     * Starts the ad SDKs one after another through TTAdManagerHolder, GDTAdSdk and initKs. It is
     * reached through initAdsCallback after getAdvertise, so application and the merged
     * advertiseModel must already be set.
     */
    public void initAds() {
        // 初始化csj广告
        TTAdManagerHolder.init(application, new rXGameCallBack.csjAdInit() {
            @Override
            public void callback(boolean isCallback) {
            }
        });
        // 初始化广点通
        GlobalSetting.setEnableCollectAppInstallStatus(true);
        // initWithoutStart registers the app id and start then launches the SDK; a start failure
        // is only logged.
        GDTAdSdk.initWithoutStart(application, advertiseModel.getGappID());
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailed(Exception e) {
                MyLog.d("gdt onStartFailed:", e.toString());
            }
        });
        // These global settings are applied after start has been requested.
        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);
        initKs(new rXGameCallBack.ksInit() {
            @Override
            public void callback(boolean isCallback) {
                MyLog.d(RXmanager.class.getName(), "--initKs---isCallback--" + isCallback);
                isKsInit = isCallback;
            }
        });
    }

    /**
     * Written from the initKs callback in initAds; it stays false until that callback runs.
     */
    public static boolean isKsInit;

    /**
     * 快手广告初始化
     */
    public static void initKs(rXGameCallBack.ksInit ksInit) {
        // Uses the static application, so one of the init methods must have run first.
        KuaishouManager.getInstance().initAppliaction(application, ksInit);
    }

    /**
     * Plain activity init: passes isDelayInit false, so no delayed banner or insert timers start,
     * and passes isShowNav false, so the game-center float is not shown. Devices rejected by
     * Util.checkDevices get no init at all.
     */
    public void initRxADAction(Activity activity, boolean isOnceinit) {
        MyLog.d("initRxADAction  appsecret:" + advertiseModel.getAppsecret());
        if (!Util.checkDevices(activity)) return;
        isShowNavTive = false;
        initCommonData(activity, isOnceinit, false, false);
    }


    /**
     * Set false by initRxADAction and true by initRxBaseADAction.
     */
    boolean isShowNavTive = true;

    /**
     * Full init: it applies the banner placement first so the ConstantData banner flags are set
     * before initCommonData. It then starts the delayed banner and insert timers, and passes
     * isShowNav on to decide whether the game-center float appears.
     */
    public void initRxBaseADAction(Activity activity, boolean isOnceinit, boolean isShowNav, String bannerName, String bannerPos) {
        MyLog.d("initRxADAction  appsecret:" + advertiseModel.getAppsecret());
        if (!Util.checkDevices(activity)) return;
        isShowNavTive = true;
        changeBannerPos(bannerName, bannerPos);
        initCommonData(activity, isOnceinit, true, isShowNav);

    }

    /**
     * Shared body of both activity init methods. It records the Activity, retries the config fetch
     * if no server data is present yet, and raises the startup delay to at least 18. It then
     * initializes the platforms and shows the age-tip and privacy floats when their ConstantData
     * flags are on.
     */
    private void initCommonData(Activity activity, boolean isOnceinit, boolean isDelayInit, boolean isShowNav) {
        this.activity = activity;
        // With a null callback this returns at once when server data is already present; otherwise
        // it retries the fetch without running initAds again.
        getAdvertise(null);
        Util.getLocation();
        // Example: a default or server value of 10 becomes 18, while 30 stays 30; cshpay later
        // converts this value.
        if (this.advertiseModel.getInitminis() < 18) {
            this.advertiseModel.setInitminis(18);
        }
        initActivity(this.activity, isOnceinit, isDelayInit);
        Util.ymstart();
        if (ConstantData.SHOWAGETIPS) {
            RxGameFloat.getInstance(this.activity).showFloat();
        }

        if (ConstantData.SHOWGAMEPRIVICE) {
            RxGameFloat.getInstance(this.activity).showPrivateFloat();
        }

        // The game-center float needs three things: the server field equal to "1", a non-null
        // Activity, and a caller that asked for nav.
        if (advertiseModel != null && advertiseModel.getGame_center().equals("1")) {
            if (this.activity == null) return;
            if (isShowNav) {
                // new Handler() binds to the calling thread's Looper, so this must run on a Looper
                // thread such as the main thread. About 5000 ms later the float is shown via
                // runOnUiThread on whichever static activity is current then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RXmanager.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                RxGameFloat.getInstance(RXmanager.this.activity).showMoreGame();
                            }
                        });
                    }
                }, 5000);
            }
        }
    }

    /**
     * 初始化平台
     *
     * @param _activity   当前acitivy
     * @param isOnceinit  未使用
     * @param isDelayInit 是否延迟加载广告
     */
    public void initActivity(Activity _activity, boolean isOnceinit, boolean isDelayInit) {
        // Runs in this order: SDK helper data is prepared, and ToponManager starts only when both
        // its app id and key are non-null. Next the real-name dialog is scheduled and, if
        // requested, the delayed timers are started on a new thread. Last, the first-install full
        // video is armed when is_initshow is "1".
        MyLog.d(RXmanager.class.getName(), "adORPayOrder.adtype----" + this.advertiseModel.getAdtype());

        if (!Util.checkDevices(_activity)) return;
        //CSJ初始化
        showADAction.initADData();
        showGdtADAction.initADData();

        // Reads the singleton's model, which is this instance's own model when the call comes
        // through the singleton.
        AdvertiseModel advertiseModeltop = RXmanager.newInstance().advertiseModel;
        if (advertiseModeltop.getTappId() != null && advertiseModeltop.getTappkey() != null) {
            ToponManager.getInstance().init(_activity);
        }
        //支付方式
        String[] payType = this.advertiseModel.getPaytype().split(",");
        String payText = "";
        for (int i = 0; i < payType.length; i++) {
            payText += payType[i] + ",";
        }
        // Uses the static activity rather than _activity; they are the same object when reached
        // from initCommonData.
        showRealNameDialog(RXmanager.activity);
        MyLog.d("初始化对象:" + payText);
        MyLog.d("友盟KEY:" + this.advertiseModel.getYmKey());
        if (isDelayInit) {
            // initAdDelay only schedules timers, so this thread ends quickly; the scheduled tasks
            // then run on the Timer's own thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initAdDelay(_activity);

                }
            }).start();
        }
        MyLog.d("=====is_initshow=====" + this.advertiseModel.getIs_initshow());
        if (this.advertiseModel.getIs_initshow().equals("1")) {
            //是否初始化 0:否,1:是
            cshpay(this.advertiseModel.getInitminis());
        }
    }

    /**
     * Schedules two repeating tasks on one Timer that post messages to rXmanagerHandlerad, keeping
     * view work off the timer thread. Does nothing in blocked provinces. A second call reuses the
     * Timer and adds another pair of tasks.
     */
    public void initAdDelay(Activity activity) {
        if (Util.isProvienceNotshow()) {
            return;
        }
        // Reused until onPauseTimer cancels it and sets it to null, after which a new Timer is
        // created here.
        if (timer == null) {
            timer = new Timer();
        }
        MyLog.d(RXmanager.class.getName(), "initAdDelay……");
        TimerTask insertTask = new TimerTask() {
            @Override
            public void run() {
                MyLog.d(RXmanager.class.getName(), "initInsertDelay……" + advertiseModel.getIs_initshow());
                MyLog.d(RXmanager.class.getName(), "ConstantData.isGameCome……" + ConstantData.isGameCome);
                // The flags are read on every tick, so isDelayInitInsert, isGameCome and
                // is_initshow can turn the insert on or off while the task keeps running.
                if (!ConstantData.isDelayInitInsert) return;
                if (ConstantData.isGameCome && advertiseModel.getIs_initshow().equals("1")) {
                    rXmanagerHandlerad.sendEmptyMessage(ConstantData.SHOEINSERT);
                }
            }
        };
        // First run after delayTime ms, then once every delayPerTime ms; the banner task uses its
        // own pair of values below.
        timer.schedule(insertTask, ConstantData.delayTime, ConstantData.delayPerTime);
        TimerTask bannerTask = new TimerTask() {
            @Override
            public void run() {
                MyLog.d(RXmanager.class.getName(), "initBannerDelay……" + "banner" + ConstantData.isDelayInitBanner);
                if (!ConstantData.isDelayInitBanner) return;
                // Once its flag is on, each banner tick posts a message; BannerManager decides
                // what is shown.
                rXmanagerHandlerad.sendEmptyMessage(ConstantData.SHOEBANNER);
            }
        };
        timer.schedule(bannerTask, ConstantData.bannerDelayTime, ConstantData.bannerDelayPerTime);
    }

    /**
     * 在主线程展示延迟的banner和插屏
     */
    public Handler rXmanagerHandlerad = new Handler(Looper.getMainLooper()) {
        // Runs on the main Looper. The insert branch rechecks isDelayInitInsert and
        // ManagerUtil.isShowInsert when the message arrives, since they can change between posting
        // and handling; the banner branch has no such recheck.
        public void handleMessage(Message msg) {
            if (msg.what == ConstantData.SHOEBANNER) {
                MyLog.d(RXmanager.class.getName(), "---SHOEBANNER---");
                BannerManager.newInstance().show(false);
            }

            if (msg.what == ConstantData.SHOEINSERT) {
                MyLog.d(RXmanager.class.getName(), "---SHOEINSERT---");
                if (!ConstantData.isDelayInitInsert) return;
                if (!ManagerUtil.isShowInsert()) return;
                // Goes through the overload without an Activity, so the static activity is used.
                actionFullAndInsert(false, 0, "insert");
            }
        }
    };

    /**
     * 首次安装后延迟展示广告的线程
     */
    static Thread firstInstallThread;
    /**
     * Static, but written through this in actionAdRewardVideo, so they hold the values of the
     * latest request.
     */
    public static int andIDData;
    public static String msgData;

    /**
     * Set to 203 on the first-install branch of cshpay.
     */
    public static int mPayCode;
    /**
     * 是否已安装过的标记
     */
    static String isOnceinit;
    /**
     * Holds seconds until cshpay multiplies it by 1000; after that it holds milliseconds, for
     * example 18 becomes 18000.
     */
    public static int initCshMins = 5;

    /**
     * Arms a one-off full video for a first install. A value of zero disables it, and values under
     * 5 become 5 before being converted to milliseconds. When the stored ISONCE value marks a
     * first install, it writes "yes" so later launches take the other branches. It then starts a
     * thread that sleeps initCshMins ms and calls actionFullAndInsert with "fullVideo".
     */
    private void cshpay(int initMins) {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(application);
        // If PreferenceUtil returns null, isOnceinit keeps its previous static value.
        if (preferenceUtil != null) {
            isOnceinit = preferenceUtil.getStringData("ISONCE");
        }
        if (initMins == 0) {
            MyLog.d("不调取初始化");
            return;
        }
        // Example: 3 becomes 5 and then 5000 ms; 30 stays 30 and becomes 30000 ms.
        if (initMins < 5) {
            initCshMins = 5;
        } else {
            initCshMins = initMins;
        }
        MyLog.d("007---initCshMins---" + initCshMins);
        initCshMins = initCshMins * 1000;
        if (isOnceinit != null && isOnceinit == "no") {
            //第一次安装激活
            preferenceUtil.putStringData("ISONCE", "yes");
            MyLog.d("没有安装过");
            mPayCode = 203;
            firstInstallThread = new Thread() {
                @Override
                public void run() {
                    MyLog.d("等待" + initCshMins + "秒");
                    try {
                        Thread.sleep(initCshMins);
                        actionFullAndInsert(false, 0, "fullVideo");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            };
            firstInstallThread.start();
        } else if (isOnceinit == "yes") {
            MyLog.d("安装过了");
        } else {
            MyLog.d("安装过了");
        }
    }

    /**
     * @param isFullOrReward 是否展示全屏视频
     */
    public void actionFullAndRewardInsert(boolean isFullOrReward, int andIDData, String msgData, boolean isShowTips, String title, rXGameCallBack.rxAdCallback callback) {
        // Chooses by the parity of the current millisecond: an odd count such as ...1001 shows a
        // reward video with the callback, and an even count such as ...1000 takes the insert path.
        // Tips, title and callback are stored first; blocked provinces get neither ad.
        if (activity != null && !Util.checkDevices(activity)) return;
        initOtherRewardData(isShowTips, title, callback);
        RxGameDialog.newInstance().showNoNetDialog();
        Util.getLocalAndTelephonyManager(activity);
        long currentTimeMillis = System.currentTimeMillis();
        MyLog.d(RXmanager.class.getName(), "---currentTimeMillis % 2 == 1---" + (currentTimeMillis % 2 == 1));
        if (Util.isProvienceNotshow()) return;
        if (currentTimeMillis % 2 == 1) {
            actionAdRewardVideo(activity, andIDData, msgData, callback);
            return;
        }
        actionFullAndInsert(isFullOrReward, andIDData, msgData);
    }

    /**
     * After the gate check it picks by whole seconds modulo 3. For example, 14 s gives 2 and shows
     * InsertManager's full video directly, while 15 s and 16 s give 0 and 1 and take the insert
     * path. The insert path runs the gate and its side effects a second time.
     */
    public void actionFullVideoAndInsert(int andIDData, String msgData) {
        if (activity != null && !Util.checkDevices(activity)) return;
        if (checkIsShowFullVideoAndInsert()) return;

        if ((System.currentTimeMillis() / 1000) % 3 == 2) {
            MyLog.d(RXmanager.class.getName(), "actionFullVideoAndInsert:" + "全屏视频--- ");
            InsertManager.newInstance().show(true);
        } else {
            MyLog.d(RXmanager.class.getName(), "插屏和信息流-- ");
            actionFullAndInsert(false, andIDData, msgData);
        }
    }

    /**
     * @param isFullOrReward 是否展示全屏视频
     */
    public void actionFullAndInsert(boolean isFullOrReward, int andIDData, String msgData) {
        // Uses the static activity; a null activity skips the device check and still goes on.
        MyLog.d(RXmanager.class.getName(), "actionFullAndInsert");
        if (activity != null && !Util.checkDevices(activity)) return;
        actionFullAndInsert(activity, isFullOrReward, andIDData, msgData);
    }

    /**
     * Sets the props status to "unsuccess" and clears RewardManager.isRewardToInsert before the
     * gate, so both resets happen even when the ad is then suppressed.
     */
    public void actionFullAndInsert(Activity activity, boolean isFullOrReward, int andIDData, String msgData) {
        if (activity != null && !Util.checkDevices(activity)) return;
        isPropsStatus = "unsuccess";
        RewardManager.isRewardToInsert = false;
        if (checkIsShowFullVideoAndInsert()) return;
        InsertManager.newInstance().show(isFullOrReward);
    }

    /**
     * 是否不展示广告插屏和全屏
     *
     * @return true 表示不展示
     */
    private boolean checkIsShowFullVideoAndInsert() {
        //获取设备信息
        Util.getLocalAndTelephonyManager(activity);
        // These side effects run on every check: device info, the no-net dialog, Util.ymstart, and
        // a location lookup while server data is missing. The return equals isProvienceNotshow()
        // || !ManagerUtil.isShowInsert(), so true means suppress.
        RxGameDialog.newInstance().showNoNetDialog();
        Util.ymstart();
        if (!advertiseModel.isGetServeData()) uploadDevices();
        return Util.isProvienceNotshow() ? true : !ManagerUtil.isShowInsert() ? true : false;
    }

    /***===============激励视频=======================***/
    public static boolean isshowDialog;
    /**
     * Starts as "success" and is set to "unsuccess" by each insert or full request that passes the
     * device check.
     */
    public static String isPropsStatus = "success";

    /**
     * 激励视频
     *
     * @param callback  激励视频回调
     */
    public void actionAdRewardVideo(Activity activity, int andIDData, String msgData, rXGameCallBack.rxAdCallback callback) {
        // Direct reward path: it keeps the previous callback and Activity when null is passed,
        // turns tips off and stores the ids statically. RewardManager then receives the callback
        // argument itself, which may be null, with isRewardToInsert false.
        if (activity != null && !Util.checkDevices(activity)) return;
        if (callback != null) this.callback = callback;
        if (activity != null) this.activity = activity;
        isShowTips = false;
        this.andIDData = andIDData;
        this.msgData = msgData;
        RxGameDialog.newInstance().showNoNetDialog();
        Util.getLocalAndTelephonyManager(this.activity);
        RewardManager.newInstance().show(false, false, callback);
    }

    /**
     * 激励视频
     *
     * @param callback  激励视频回调
     */
    public void actionAdRewardVideo(int andIDData, String msgData, boolean isRewardToInsert, boolean isShowTips, String title, rXGameCallBack.rxAdCallback callback) {
        // Turns off the reward toast flag and lets initOtherRewardData decide tips and title. It
        // then forwards isRewardToInsert to RewardManager, using the static Activity already set.
        if (activity != null && !Util.checkDevices(activity)) return;
        ConstantData.REWARDSHOWTOAST = false;
        if (callback != null) this.callback = callback;
        initOtherRewardData(isShowTips, title, callback);
        RxGameDialog.newInstance().showNoNetDialog();
        Util.getLocalAndTelephonyManager(this.activity);
        RewardManager.newInstance().show(false, isRewardToInsert, callback);
    }

    /**
     * Tips survive only if requested and every check passes: ManagerUtil.isShowNav true, province
     * not blocked, not a develop area, and reward_tips equal to "1". For example, reward_tips "0"
     * turns a true request into false. A null title leaves the previous title in place.
     */
    private void initOtherRewardData(boolean isShowTips, String title, rXGameCallBack.rxAdCallback callback) {
        if (isShowTips) {
            isShowTips = ManagerUtil.isShowNav() ? isShowTips : false;
            isShowTips = Util.isProvienceNotshow() ? false : isShowTips;
            isShowTips = Util.isDevelopArea() ? false : isShowTips;
            isShowTips = advertiseModel.getReward_tips().equals("1") ? isShowTips : false;
        }
        this.isShowTips = isShowTips;
        if (callback != null) this.callback = callback;
        if (title != null) this.title = title;
    }

    /**
     * 展示信息流
     *
     * @param frameLayout 容器
     * @param width       宽
     * @param height      高
     */
    public void actionAdNative(FrameLayout frameLayout, float width, float height, rXGameCallBack.rxNativeCloseCallback rxNativeCloseCallbackHandler, boolean isBandCsjVideo) {
        // Has no device check, unlike actionAdFullNative; the close handler goes into the static
        // field shared with that method, so the last caller's handler wins.
        this.rxNativeCloseCallback = rxNativeCloseCallbackHandler;
        NativeManager.getInstance().show(frameLayout, width, height, isBandCsjVideo, false);
    }

    /**
     * 展示信息流同结合全屏
     *
     * @param frameLayout 容器
     * @param width       宽
     * @param height      高
     */
    public void actionAdFullNative(FrameLayout frameLayout, float width, float height, rXGameCallBack.rxNativeCloseCallback rxNativeCloseCallbackHandler) {
        if (activity != null && !Util.checkDevices(activity)) return;
        // Non-positive sizes fall back to defaults, so width 0 and height -1 become 340 and 320;
        // positive values pass through unchanged.
        width = width <= 0 ? 340 : width;
        height = height <= 0 ? 320 : height;
        this.rxNativeCloseCallback = rxNativeCloseCallbackHandler;
        NativeFullManager.getInstance().show(frameLayout, width, height, false); //全屏+信息流
    }

    /**
     * Static close callback for native ads, replaced by each native show call.
     */
    public static rXGameCallBack.rxNativeCloseCallback rxNativeCloseCallback;

    /**
     * Fetches config for the model's channel id and secret. When server data is already present it
     * only runs the callback. On success, saveAdvertise merges the response and then calls back.
     * On failure, the ad-type model is rebuilt from the current values and the callback still
     * runs, so initAds also runs after a failed fetch.
     */
    public void getAdvertise(rXGameCallBack.rxSplashCallback splashCallback) {
        if (advertiseModel.isGetServeData()) {
            MyLog.d("已获取服务器数据,请勿重复获取");
            if (splashCallback != null) splashCallback.callback();
            return;
        }
        Api.getInstance().getAdvertise(advertiseModel.getChannelId(), advertiseModel.getAppsecret()).subscribe(new HttpObserver<DetailResponse<AdvertiseModel>>() {
            @Override
            public void onSucceeded(DetailResponse<AdvertiseModel> response) {
                saveAdvertise(response.getData(), splashCallback);
            }

            public boolean onFailed(DetailResponse<AdvertiseModel> response, Throwable throwable) {
                ManagerUtil.createAdTypeModel();
                if (splashCallback != null) splashCallback.callback();
                return super.onFailed(response, throwable);
            }
        });
    }

    /**
     * Makes showRealNameDialog schedule the dialog at most once per manager instance.
     */
    boolean isFrist = true;

    /**
     * 是否弹窗实名认证
     *
     * @param activity 当前activity
     */
    public void showRealNameDialog(Activity activity) {
        // Skipped when openrealname is "0". Otherwise, on the first call only, a new Timer waits
        // 5000 ms and then shows the dialog on the UI thread of the Activity passed in.
        MyLog.d(RXmanager.class.getName(), "----showRealNameDialog----");
        if (advertiseModel.getOpenrealname().equals("0")) return;
        if (!isFrist) return;
        isFrist = false;
        TimerTask mTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        RxGameDialog.newInstance().realNameShowDialog(activity);
                    }
                });
            }
        };
        Timer timer = new Timer();
        timer.schedule(mTask, 5000);
    }

    /**
     * 获取设备位置
     */
    public void uploadDevices() {
        // Only triggers a location lookup; checkIsShowFullVideoAndInsert calls it while server
        // data is missing.
        Util.getLocation();
    }

    public void uploadDevicesToServe(DeviceDetailModel deviceDetailModel) {
    }

    /**
     * Merges server config into the local model. Most fields are copied only when non-empty, so
     * blank server values keep the asset or default values. initminis is taken only above 18 and
     * shownumdata only above 20. Four ad fields near the end are copied unconditionally, and the
     * merge ends by setting flags, marking data as fetched and running the callback.
     */
    private void saveAdvertise(AdvertiseModel advertiseModeltop, rXGameCallBack.rxSplashCallback splashCallback) {
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getShow_log())) {
            advertiseModel.setShow_log(advertiseModeltop.getShow_log());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getAdtype())) {
            advertiseModel.setAdtype(advertiseModeltop.getAdtype());
            // adtype is stored both as a string and as its characters; exactly "t" sets ISTOPON to
            // true, and no branch here sets it back to false.
            advertiseModel.setAdTypes(advertiseModeltop.getAdtype().toCharArray());
            if (advertiseModeltop.getAdtype().equals("t")) {
                ConstantData.ISTOPON = true;
            }
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getShow_log())) {
            advertiseModel.setShow_log(advertiseModeltop.getShow_log());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getIs_initshow())) {
            advertiseModel.setIs_initshow(advertiseModeltop.getIs_initshow());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getAll_ad())) {
            advertiseModel.setAll_ad(advertiseModeltop.getAll_ad());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getProvinces())) {
            advertiseModel.setProvinces(advertiseModeltop.getProvinces());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getAd_o())) {
            advertiseModel.setAd_o(advertiseModeltop.getAd_o());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getAd_v())) {
            advertiseModel.setAd_v(advertiseModeltop.getAd_v());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getAd_r())) {
            advertiseModel.setAd_r(advertiseModeltop.getAd_r());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getAd_b())) {
            advertiseModel.setAd_b(advertiseModeltop.getAd_b());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getAd_i())) {
            advertiseModel.setAd_i(advertiseModeltop.getAd_i());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCopenScreenID())) {
            advertiseModel.setCopenScreenID(advertiseModeltop.getCopenScreenID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCinsertID())) {
            advertiseModel.setCinsertID(advertiseModeltop.getCinsertID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCvideoID())) {
            advertiseModel.setCvideoID(advertiseModeltop.getCvideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCrewardVideoID())) {
            advertiseModel.setCrewardVideoID(advertiseModeltop.getCrewardVideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCbannerID())) {
            advertiseModel.setCbannerID(advertiseModeltop.getCbannerID());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCappID())) {
            advertiseModel.setCappID(advertiseModeltop.getCappID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCappName())) {
            advertiseModel.setCappName(advertiseModeltop.getCappName());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCcAndroidDrawID())) {
            advertiseModel.setCcAndroidDrawID(advertiseModeltop.getCcAndroidDrawID());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCcAndroidNativeID())) {
            advertiseModel.setCcAndroidNativeID(advertiseModeltop.getCcAndroidNativeID());
        }

        //CSJ备用
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCinsertID2())) {
            advertiseModel.setCinsertID2(advertiseModeltop.getCinsertID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCvideoID2())) {
            advertiseModel.setCvideoID2(advertiseModeltop.getCvideoID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCrewardVideoID2())) {
            advertiseModel.setCrewardVideoID2(advertiseModeltop.getCrewardVideoID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCbannerID2())) {
            advertiseModel.setCbannerID2(advertiseModeltop.getCbannerID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCopenScreenID2())) {
            advertiseModel.setCopenScreenID2(advertiseModeltop.getCopenScreenID2());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getCcAndroidNativeID())) {
            advertiseModel.setCcAndroidNativeID(advertiseModeltop.getCcAndroidNativeID());
        }

        //横屏CSJ
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getChorRewardVideoID())) {
            advertiseModel.setChorRewardVideoID(advertiseModeltop.getChorRewardVideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getChorInsertID())) {
            advertiseModel.setChorInsertID(advertiseModeltop.getChorInsertID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getChorvideoID())) {
            advertiseModel.setChorvideoID(advertiseModeltop.getChorvideoID());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGdt_o())) {
            advertiseModel.setGdt_o(advertiseModeltop.getGdt_o());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGdt_i())) {
            advertiseModel.setGdt_i(advertiseModeltop.getGdt_i());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGdt_v())) {
            advertiseModel.setGdt_v(advertiseModeltop.getGdt_v());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGdt_b())) {
            advertiseModel.setGdt_b(advertiseModeltop.getGdt_b());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGopenScreenID())) {
            advertiseModel.setGopenScreenID(advertiseModeltop.getGopenScreenID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGappID())) {
            advertiseModel.setGappID(advertiseModeltop.getGappID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGinsertID())) {
            advertiseModel.setGinsertID(advertiseModeltop.getGinsertID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGbannerID())) {
            advertiseModel.setGbannerID(advertiseModeltop.getGbannerID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGrewardVideoID())) {
            advertiseModel.setGrewardVideoID(advertiseModeltop.getGrewardVideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGgAndroidNativeID())) {
            advertiseModel.setGgAndroidNativeID(advertiseModeltop.getGgAndroidNativeID());
        }

        //GDT 全屏视频
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGfullVideoId())) {
            advertiseModel.setGfullVideoId(advertiseModeltop.getGfullVideoId());
        }

        //支付详细
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getPaytype())) {
            advertiseModel.setPaytype(advertiseModeltop.getPaytype());
        }

        //初始化延迟时间
        if (CommonUtils.getInstance().isInterNotEmpty(advertiseModeltop.getInitminis()) && advertiseModeltop.getInitminis() > 18) {
            advertiseModel.setInitminis(advertiseModeltop.getInitminis());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getIsusead())) {
            advertiseModel.setIsusead(advertiseModeltop.getIsusead());
        }

        //实名认证
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getOpenrealname())) {
            advertiseModel.setOpenrealname(advertiseModeltop.getOpenrealname());
        }

        //视频展示次数
        if (CommonUtils.getInstance().isInterNotEmpty(advertiseModeltop.getShownumdata()) && advertiseModeltop.getShownumdata() > 20) {
            advertiseModel.setShownumdata(advertiseModeltop.getShownumdata());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getFrist_cash())) {
            advertiseModel.setFrist_cash(advertiseModeltop.getFrist_cash());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getMode_type())) {
            advertiseModel.setMode_type(advertiseModeltop.getMode_type());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getProvinces())) {
            advertiseModel.setProvinces(advertiseModeltop.getProvinces());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getReward_tips())) {
            advertiseModel.setReward_tips(advertiseModeltop.getReward_tips());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getDevelop_area())) {
            advertiseModel.setDevelop_area(advertiseModeltop.getDevelop_area());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getGame_center())) {
            advertiseModel.setGame_center(advertiseModeltop.getGame_center());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTappId())) {
            advertiseModel.setTappId(advertiseModeltop.getTappId());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTappkey())) {
            advertiseModel.setTappkey(advertiseModeltop.getTappkey());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTbanner())) {
            advertiseModel.setTbanner(advertiseModeltop.getTbanner());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTfullvideo())) {
            advertiseModel.setTfullvideo(advertiseModeltop.getTfullvideo());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getThorFullVideo())) {
            advertiseModel.setThorFullVideo(advertiseModeltop.getThorFullVideo());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getThorinsert())) {
            advertiseModel.setThorinsert(advertiseModeltop.getThorinsert());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getThorReward())) {
            advertiseModel.setThorReward(advertiseModeltop.getThorReward());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTinsert())) {
            advertiseModel.setTinsert(advertiseModeltop.getTinsert());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTnative())) {
            advertiseModel.setTnative(advertiseModeltop.getTnative());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTreward())) {
            advertiseModel.setTreward(advertiseModeltop.getTreward());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getTsplash())) {
            advertiseModel.setTsplash(advertiseModeltop.getTsplash());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getForcerealname())) {
            advertiseModel.setForcerealname(advertiseModeltop.getForcerealname());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getKappId())) {
            advertiseModel.setKappId(advertiseModeltop.getKappId());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getKappName())) {
            advertiseModel.setKappName(advertiseModeltop.getKappName());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getOnlinecoin())) {
            advertiseModel.setOnlinecoin(advertiseModeltop.getOnlinecoin());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(advertiseModeltop.getIs_double())) {
            advertiseModel.setIs_double(advertiseModeltop.getIs_double());
        }
        // These ids are checked with isLongNotEmpty, so they are numbers rather than strings.
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKfullVideo())) {
            advertiseModel.setKfullVideo(advertiseModeltop.getKfullVideo());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKbannerId())) {
            advertiseModel.setKbannerId(advertiseModeltop.getKbannerId());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKhorfullVideo())) {
            advertiseModel.setKhorfullVideo(advertiseModeltop.getKhorfullVideo());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKrewardVideo())) {
            advertiseModel.setKrewardVideo(advertiseModeltop.getKrewardVideo());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKhorRewardVideo())) {
            advertiseModel.setKhorRewardVideo(advertiseModeltop.getKhorRewardVideo());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKinsert())) {
            advertiseModel.setKinsert(advertiseModeltop.getKinsert());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKnavtive())) {
            advertiseModel.setKnavtive(advertiseModeltop.getKnavtive());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(advertiseModeltop.getKsplash())) {
            advertiseModel.setKsplash(advertiseModeltop.getKsplash());
        }


        if (CommonUtils.getInstance().isDoubleNotEmpty(advertiseModeltop.getAdcpm())) {
            advertiseModel.setAdcpm(advertiseModeltop.getAdcpm());
        }

        MyLog.d(RXmanager.class.getName(), "--------------rXmanager------------" + advertiseModeltop.getAdtype());

        // Copied without a check, so a null or empty server value overwrites the local one.
        advertiseModel.setDyAd(advertiseModeltop.getDyAd());
        advertiseModel.setXwAd(advertiseModeltop.getXwAd());
        advertiseModel.setMgAd(advertiseModeltop.getMgAd());
        advertiseModel.setXlxads(advertiseModeltop.getXlxads());

        //选择平台
        if (advertiseModeltop.getAdtype() != null && advertiseModeltop.getAdtype().length() == 1) {
            adTypesService = advertiseModeltop.getAdtype();
        }
        // Rebuilt after all fields are merged, so the ad-type model sees the server values.
        ManagerUtil.createAdTypeModel();
        //是否关闭实名是否失败
        if (advertiseModeltop.getForcerealname() != null && advertiseModeltop.getForcerealname().equals("1")) {
            ConstantData.REALNAMEFAILECLOSE = false;
        } else {
            ConstantData.REALNAMEFAILECLOSE = true;
        }
        // Debug logging is on only when the merged show_log is "1".
        MyLog.DEBUG = advertiseModel.getShow_log().equals("1");
        // Set before the callback, so a getAdvertise call made from within it returns early
        // instead of fetching again.
        advertiseModel.setGetServeData(true);
        if (splashCallback != null) splashCallback.callback();
    }


    /**
     * Seeds the model with ConstantData defaults. Both init paths call this first, overwriting any
     * of these fields the caller's model carried, so the asset and server values applied
     * afterwards take precedence.
     */
    private void initAdCommonData() {
        advertiseModel.setAdtype(ConstantData.adtype);
        advertiseModel.setShow_log(ConstantData.show_log);
        advertiseModel.setIs_double(ConstantData.is_double);
        advertiseModel.setIs_initshow(ConstantData.is_initshow);
        advertiseModel.setAll_ad(ConstantData.all_ad);
        advertiseModel.setProvinces(ConstantData.provinces);
        advertiseModel.setAd_o(ConstantData.ad_o);
        advertiseModel.setAd_v(ConstantData.ad_v);
        advertiseModel.setAd_r(ConstantData.ad_r);
        advertiseModel.setAd_i(ConstantData.ad_i);
        advertiseModel.setAd_b(ConstantData.ad_b);

        advertiseModel.setGdt_b(ConstantData.gdt_b);
        advertiseModel.setGdt_i(ConstantData.gdt_i);
        advertiseModel.setGdt_o(ConstantData.gdt_o);
        advertiseModel.setGdt_v(ConstantData.gdt_v);

        advertiseModel.setInitminis(ConstantData.initminis);
        advertiseModel.setIsusead(ConstantData.isusead);
        advertiseModel.setOpenrealname(ConstantData.openrealname);
        advertiseModel.setShownumdata(ConstantData.shownumdata);
    }

    /**
     * Logs the whole model for inspection.
     */
    public void testAdvertise() {
        MyLog.d(advertiseModel.toString());
    }

    /**
     * Builds a User from a random nickname, the channel id and device data (Android id, app name,
     * device id, package, IP, brand, model and OS release) and sends it through toLogin. When the
     * singleton has no model, nothing is sent and the callback is not called.
     */
    public void loginOrReg(rXGameCallBack.loginCallback callback) {
        String name = CommonUtils.randomNickname(0);
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
        if (advertiseModel != null) {
            String chanelid = advertiseModel.getChannelId();
            String openid = CommonUtils.getAndroidID();
            String source = CommonUtils.getAppName();
            String oaid = AndroidDeviceUtil.getDevideID();
            //包名
            String pkg = Util.getPackages(application);
            String ipaddress = Util.getHostIP();
            String brand = Build.BRAND;
            String model = Build.MODEL;
            String osvers = Build.VERSION.RELEASE;
            // The "androidid" and "android" literals fill fixed positions in the User constructor.
            toLogin(new User(name, "androidid", chanelid, "android", openid, source, oaid, pkg, ipaddress, brand, model, osvers), callback);
        }
    }

    /**
     * Sends the login request and reports the result through callback. start and end are
     * second-resolution timestamps logged to show round-trip time; for example, 100 and 102 give
     * 2.
     */
    private void toLogin(User user, rXGameCallBack.loginCallback callback) {
        long start = System.currentTimeMillis() / 1000;
        MyLog.d(RXmanager.class.getSimpleName(), " toLogin  start======: " + start);
        Api.getInstance().loginOrReg(user).subscribe(new HttpObserver<DetailResponse<UserModel>>() {
            @Override
            public void onSucceeded(DetailResponse<UserModel> response) {
                MyLog.d(RXmanager.class.getName(), response.getData().toString());
                // Stored statically before the callback runs, so the callback can read
                // RXmanager.userModel.
                userModel = response.getData();
                if (callback != null) callback.callback(true);
                long end = System.currentTimeMillis() / 1000;
                MyLog.d(RXmanager.class.getSimpleName(), " toLogin  start======: " + end);
                MyLog.d(RXmanager.class.getSimpleName(), " toLogin  两者相差======: " + (end - start));
                MyLog.d(RXmanager.class.getSimpleName(), " toLogin  userModel======: " + userModel.toString());
            }

            public boolean onFailed(DetailResponse<UserModel> response, Throwable throwable) {
                // On failure it passes false and still defers to the base failure handling.
                if (callback != null) callback.callback(false);
                long end = System.currentTimeMillis() / 1000;
                MyLog.d(RXmanager.class.getSimpleName(), " toLogin  start======: " + end);
                MyLog.d(RXmanager.class.getSimpleName(), " toLogin  两者相差======: " + (end - start));
                return super.onFailed(response, throwable);
            }
        });
    }

    /**
     * Fetches one game's data; the callback receives the data on success and null on failure, so
     * callers must handle null.
     */
    public void getOneGame(String channelId, String gameId, rXGameCallBack.OneGameCal callback) {
        Api.getInstance().getOneGame(channelId, gameId).subscribe(new HttpObserver<DetailResponse<OneGameModel>>() {
            @Override
            public void onSucceeded(DetailResponse<OneGameModel> response) {
                if (callback != null) callback.callback(response.getData());
            }

            public boolean onFailed(DetailResponse<OneGameModel> response, Throwable throwable) {
                if (callback != null) callback.callback(null);
                // Returns false directly instead of deferring to the base handler.
                return false;
            }
        });
    }

    //退出
    public void onPause() {
        // Only forwards to YmManager; the delayed timers keep running until onDestroy.
        YmManager.newInstance().onPause();
        MyLog.d(RXmanager.class.getName(), "onPause");
    }

    /**
     * Cancels both timers and sets them to null, so a later initAdDelay creates a fresh Timer
     * instead of scheduling on a cancelled one.
     */
    private void onPauseTimer() {
        if (insertTimer != null) {
            insertTimer.cancel();
            insertTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //进入
    public void onResume(Activity activity, boolean isShowFlt, String bannerName, String bannerPos) {
        // Refreshes the static Activity and sets both isShowBanner and ISCOINGAME from isShowFlt.
        // changeBannerPos then always overwrites isShowBanner from bannerName, so isShowFlt lasts
        // only in ISCOINGAME.
        MyLog.d(RXmanager.class.getName(), "onResume");
        YmManager.newInstance().onResume();
        this.activity = activity;
        ConstantData.isShowBanner = isShowFlt;
        ConstantData.ISCOINGAME = isShowFlt;
        changeBannerPos(bannerName, bannerPos);
    }

    /**
     * 更改banner位置
     *
     * @param bannerName 是否显示
     * @param bannerPos  位置
     */
    public void changeBannerPos(String bannerName, String bannerPos) {
        // Maps codes to gravity pairs: "1" top-left, "2" top-center, "3" top-right, "4"
        // bottom-left and "6" bottom-right. A null, "5" or any other code gives bottom-center. A
        // null or "0" bannerName hides the banner and returns early, keeping the previous
        // position.
        MyLog.d("changeBannerPos===" + bannerName, bannerPos);
        if (bannerName == null) {
            ConstantData.isShowBanner = false;
            return;
        }
        if (bannerName.equals("0")) {
            ConstantData.isShowBanner = false;
            return;
        } else {
            ConstantData.isShowBanner = true;
        }

        if (bannerPos == null || bannerPos.equals("5")) {
            ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
            ConstantData.LOCAL_H_BANNER = Gravity.CENTER;
        } else {
            if (bannerPos.equals("1")) {
                //左上
                ConstantData.LOCAL_V_BANNER = Gravity.TOP;
                ConstantData.LOCAL_H_BANNER = Gravity.LEFT;
            } else if (bannerPos.equals("2")) {
                //上中
                ConstantData.LOCAL_V_BANNER = Gravity.TOP;
                ConstantData.LOCAL_H_BANNER = Gravity.CENTER;
            } else if (bannerPos.equals("3")) {
                //右上
                ConstantData.LOCAL_V_BANNER = Gravity.TOP;
                ConstantData.LOCAL_H_BANNER = Gravity.RIGHT;
            } else if (bannerPos.equals("4")) {
                //左下
                ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
                ConstantData.LOCAL_H_BANNER = Gravity.LEFT;
            } else if (bannerPos.equals("6")) {
                //右下
                ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
                ConstantData.LOCAL_H_BANNER = Gravity.RIGHT;
            } else {
                //底部
                ConstantData.LOCAL_V_BANNER = Gravity.BOTTOM;
                ConstantData.LOCAL_H_BANNER = Gravity.CENTER;   //中部
            }
        }
    }

    /**
     * Tears down in order: dialog manager cleanup, then timer cancellation, then YmManager only
     * when automatic counting is on.
     */
    public void onDestroy() {
        MyLog.d(RXmanager.class.getName(), "onDestroy");
        DialogInsertDoubleFullNativeManager.onDestroy();
        onPauseTimer();
        if (ConstantData.isYmAutoCount) {
            YmManager.newInstance().onDestroy();
        }
    }

}
