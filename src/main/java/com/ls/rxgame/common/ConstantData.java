/*
 * Holds the ad library's settings and running state as public static fields that any class reads
 * and writes directly, so each value is one process-wide copy that starts from the default set
 * here. Groups cover server switches and addresses, show times and flags, timers, platform tags,
 * banner placement, the game centre, privacy dialogs and storage keys.
 */
package com.ls.rxgame.common;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Shared settings and state of the ad library. Times named show*Time are epoch seconds; the
 * delays of the timers are milliseconds. The server switches copied into AdvertiseModel at init
 * keep the model's own defaults.
 */
public class ConstantData {

    //服务器开关的默认值
    public static String adtype = "c";
    /**
     * The switches are held as text, so checks must compare strings such as "1" rather than
     * numbers.
     */
    public static String show_log = "0";
    public static String is_double = "0";
    public static String is_initshow = "1";
    public static String all_ad = "1";
    public static String provinces = "无";
    public static String ad_o = "1";
    public static String ad_v = "1";
    public static String ad_r = "1";
    public static String ad_i = "1";
    public static String ad_b = "1";
    public static String gdt_o = "1";
    public static String gdt_i = "1";
    public static String gdt_v = "1";
    public static String gdt_b = "1";
    public static String isusead = "1";
    public static String openrealname = "0";
    public static int initminis = 1;
    public static int shownumdata = 20;

    //服务器地址，均以"/"结尾
    public static String DEGBU = "http://test-api.games.example/";
    public static String REASELE = "http://api.games.example/";
    public static String BASEAppH5URL = "http://apph5-api.games.example/";
    public static String REALNAMEURL = "http://realname.games.example/";
    public static String DEVICEURL = "http://device.games.example/";
    public static String platform = "android";

    //隐私政策、用户协议、认证服务协议
    public static String WEBVIEWURL = "http://privacy.games.example/privacy.html";
    public static String WEBVIEWAGGREMENT = "http://privacy.games.example/agreement.html";
    public static String AUTHAGREEURL = "http://privacy.games.example/auth.html";

    //展示状态与时间
    public static boolean isFrist = true;
    public static boolean isRewordFrist = true;
    /**
     * The show times start at 0, which as epoch seconds lies decades back.
     */
    public static long showTime;
    public static long showRewardTime;
    public static long showBannerTime;
    public static long showDialogNavTime;
    public static long showRewardDialogTime;
    /**
     * Fixed when the class first loads: current milliseconds divided by 1000 give whole seconds,
     * and the value stays until code assigns it.
     */
    public static long STARTGAMETIME = System.currentTimeMillis() / 1000;
    public static long RewardIntervalTime = 30;
    public static long BannerIntervalTime = 30;
    /**
     * Two separate fields that differ only in case; writing one leaves the other unchanged.
     */
    public static boolean INSERTSHOWSTATUS;
    public static boolean InsertShowStatus;
    public static boolean RewardShowStatus;
    public static boolean NativeIsShow;
    public static boolean ISAUDIOINSERT;

    //延迟的插屏与banner
    public static long delayTime = 30000;
    public static long delayPerTime = 30000;
    /**
     * Timer delays are milliseconds: bannerDelayTime 5000 is 5 s and the 30000 values are 30 s.
     */
    public static long bannerDelayTime = 5000;
    public static long bannerDelayPerTime = 30000;
    public static long delayShowIconTime = 3000;
    public static boolean deLayShowClose = true;
    public static boolean isDelayInitInsert = true;
    public static boolean isDelayInitBanner = true;
    public static boolean isGameCome;
    /**
     * static final constants are inlined into the classes that read them, so a change here takes
     * effect only where those classes are compiled again.
     */
    public static final int SHOEBANNER = 1001;
    public static final int SHOEINSERT = 1002;

    //各平台的标识
    public static final String SHOEBANNERCSJ = "csjbanner";
    public static final String SHOEBANNERGDT = "gdtbanner";
    public static final String INSERTCSJ = "csjinsert";
    public static final String INSERTGDT = "gdtinsert";
    public static final String REWARDCSJ = "csjreward";
    public static final String REWARDGDT = "gdtreward";
    public static final String NATIVECSJ = "csjnative";
    public static final String NATIVEGDT = "gdtnative";
    public static final String NATIVEKS = "ksnative";

    //控制
    public static boolean isControlFull = true;
    public static boolean INSERTISCONTROL = true;
    public static boolean ISTOPON;
    public static boolean ISCOINGAME;
    public static boolean ISERRORCALLBACK;
    public static boolean isYmAutoCount = true;
    public static boolean isShowToast = true;
    public static boolean REWARDSHOWTOAST = true;
    public static boolean REALNAMEFAILECLOSE = true;
    public static boolean ISLOGIN;
    public static boolean canShowAds = true;
    public static boolean isAssetsJson;

    //banner
    public static boolean isShowBanner = true;
    /**
     * Gravity constants, not sizes; BOTTOM and CENTER can be combined with | into one gravity.
     */
    public static int LOCAL_V_BANNER = Gravity.BOTTOM;
    public static int LOCAL_H_BANNER = Gravity.CENTER;
    public static int CSJBANNERWIDTH = 320;
    public static int CSJBANNERHIGH = 50;
    /**
     * These two hold the FrameLayout.LayoutParams markers MATCH_PARENT (-1) and WRAP_CONTENT (-2),
     * so they only make sense as layout params, unlike the plain numbers above.
     */
    public static int GDTBANNERWIDTH = FrameLayout.LayoutParams.MATCH_PARENT;
    public static int GDTBANNERHIGH = FrameLayout.LayoutParams.WRAP_CONTENT;

    //游戏与H5游戏中心
    public static boolean isPortrait = true;
    public static boolean isArr;
    public static boolean fristGoGame;
    public static boolean showAd = true;
    public static boolean isShowAd = true;
    public static boolean ISONLYGAME;
    public static String LaunchActivityStr;
    /**
     * Holds a fully qualified activity class name as text, so renaming that class is not caught by
     * the compiler.
     */
    public static String LaunchMOdelActivityStr = "com.ls.apph5.AppH5Home";
    /**
     * Empty strings rather than null, so reads need no null check until code assigns null.
     */
    public static String h5_appname = "";
    public static String h5_appnameLocal = "";
    public static String service_app_name = "";
    public static String localGamImgUrl = "";
    public static int localGamImgLength;

    //隐私弹窗与悬浮窗
    public static boolean ISSHOWPRIViCE = true;
    public static boolean CHECKEDPREMISS;
    public static boolean ISREJECTGOHOME = true;
    public static boolean NOTAGREEQUIT = true;
    public static boolean SHOWAGETIPS = true;
    public static boolean SHOWGAMEPRIVICE = true;

    //存储与传参的key
    public static final String PREMISSIONSHOEKEY = "PREMISSIONSHOEKEY";
    /**
     * Each key's text equals its name; changing one orphans whatever was stored under the old
     * text.
     */
    public static final String GAMECENTERKEY = "GAMECENTERKEY";
    public static final String FRISTCASH = "FRISTCASH";
    public static final String TODAYSHOW = "TODAYSHOW";
    public static final String ISTOPONKEY = "ISTOPONKEY";

    //随机昵称的字库
    public static String givenName = "子轩浩然宇航一诺梓涵欣怡雨桐若汐思远嘉懿博文俊杰天佑明轩";
}
