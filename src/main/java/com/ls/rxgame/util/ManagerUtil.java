/*
 * Decides whether each kind of ad may show now, which provider constant to use, and which screen
 * the home action opens. It works from static timestamps and flags in ConstantData and the
 * AdvertiseModel held by the RXmanager singleton. The is-show methods add an interval to a stored
 * last-shown epoch second and compare the result with the current second. Some of them clear the
 * shared ConstantData.isFrist flag, so one call can change what the next call returns. The check
 * methods read per-ad switches and ids from the model and return true when that ad should be
 * suppressed, while createAdTypeModel and getAdType fill a three-slot provider order using the
 * current second as a tiebreaker.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.AdType;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RewardManager;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxlog.MyLog;

import java.util.Random;

/**
 * All members are static and share state through ConstantData and RXmanager; nothing in this class
 * synchronizes access to that state.
 */
public class ManagerUtil {

    /**
     * Seconds left until the reward interval ends, rewritten on each isShowReward call; it goes
     * negative once the interval has passed and can be formatted with interValTimeStr.
     */
    public static long intervalTime;

    /**
     * Returns true when the reward dialog may pop up. The first call passes once the game has run
     * 90 seconds; later calls read two booleans stored under today's key and compare the elapsed
     * time with 1x or 5x the server interval, or, for coin games, a random 2x to 4x. Only the 1x
     * branch stamps showRewardDialogTime; the other branches that return true leave it as it is.
     */
    public static boolean isRewardDialog(Activity activity) {


        // Server-provided minimum gap in seconds; the logs below print this raw value before it is
        // clamped.
        int showNumData = RXmanager.newInstance().advertiseModel.getShownumdata();

        //上一次启动时间戳
        MyLog.d("ManagerUtil isRewardDialog上一次时间戳-精确到秒---" + ConstantData.showRewardDialogTime);

        //这一次的时间戳
        MyLog.d("ManagerUtil isRewardDialog这一次的时间戳-精确到秒---" + System.currentTimeMillis() / 1000);

        //间隔时间
        MyLog.d("ManagerUtil  isRewardDialog间隔时间---" + showNumData);

        //距离下次可展示的剩余时间
        MyLog.d("ManagerUtil isRewardDialog距离下次广告弹出时间---" + (ConstantData.showRewardDialogTime + showNumData - System.currentTimeMillis() / 1000));

        //间隔是否已过
        MyLog.d("ManagerUtil  isRewardDialog两次时间做比较---" + (ConstantData.showRewardDialogTime + showNumData < System.currentTimeMillis() / 1000));

        // Clamp to at least 40 seconds, so a zero or small server value cannot let the dialog show
        // on every call; for example, 10 becomes 40.
        if (showNumData < 40) {
            showNumData = 40;
        }

        // isFrist is this class's own flag, separate from ConstantData.isFrist. While the game is
        // under 90 seconds old this test fails, and the flow falls to the checks below, whose true
        // paths also need checkStartTime.
        if (isFrist && checkStartTime()) {
            MyLog.d("ManagerUtil  初次  并且时间大于60秒");
            isFrist = false;
            return true;
        } else {

            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(activity.getApplicationContext());
            // Both flags come from preferences keyed by today's date string, so each day starts
            // with fresh keys.
            Boolean showRewardNum = preferenceUtil.getBooleanData(TimeUtils.getTodayTime() + ConstantData.TODAYSHOW);

            Boolean isTodayCounts = preferenceUtil.getBooleanData(TimeUtils.getTodayTime());
            // intervalTimes is 2, 3 or 4, so for coin games the wait is two to four times the interval.
            // With a 40-second interval that is 80, 120 or 160 seconds, drawn fresh on every call.
            int intervalTimes = new Random().nextInt(3) + 2;


            //数值洗牌，增加广告出现的随机性
            if (ConstantData.ISCOINGAME) {
                // This test runs before the daily flags are tested, so a coin game can return true
                // here even when both of today's flags are set.
                if (ConstantData.showRewardDialogTime + intervalTimes * showNumData < System.currentTimeMillis() / 1000) {
                    if (checkStartTime()) {
                        isFrist = false;
                        return true;
                    }

                }
            }


            // The branches are tried in order. When both of today's flags are set, the result is
            // false. When today's count flag is set and five intervals have passed (for example,
            // 40 * 5 = 200 seconds), the result is true without stamping. When neither of those
            // applies, one elapsed interval leads to the stamping branch.
            if (showRewardNum && isTodayCounts) {
                return false;
            } else if (isTodayCounts && ConstantData.showRewardDialogTime + showNumData * 5 < System.currentTimeMillis() / 1000) {
                if (checkStartTime()) {
                    isFrist = false;
                    return true;
                }
            } else if (ConstantData.showRewardDialogTime + showNumData < System.currentTimeMillis() / 1000) {
                if (checkStartTime()) {
                    MyLog.d("ManagerUtil  isRewardDialog +showNumData)<System: ");
                    // Stamping restarts the one-interval wait: with a 40-second interval, a call
                    // less than 40 seconds later fails the 1x, 5x and coin-game windows and
                    // returns false.
                    ConstantData.showRewardDialogTime = System.currentTimeMillis() / 1000;
                    isFrist = false;
                    return true;
                }
            } else {
                return false;
            }

        }
        // Reached when the 5x or 1x window has passed but checkStartTime still fails.
        return false;
    }

    /**
     * 游戏启动后是否已超过90秒
     *
     * @return
     */
    private static boolean checkStartTime() {
        // Compares epoch seconds, so STARTGAMETIME must be stored in seconds like the other
        // timestamps here; a start at second 1000 passes only from second 1091 on.
        return ConstantData.STARTGAMETIME + 90 < System.currentTimeMillis() / 1000;
    }

    /**
     * Cleared by isRewardDialog on each true result; nothing in this class sets it back to true.
     */
    static boolean isFrist = true;

    //用于测试
    static boolean isTest = false;

    /**
     * True while ConstantData.isFrist is set, or once 120 seconds have passed since
     * showDialogNavTime; unlike isShowInsert, this method reads the flag without clearing it.
     */
    public static boolean isShowNav() {

        if (ConstantData.isFrist) {
            MyLog.d("ManagerUtil  isShowNav isFrist: ");
            return true;
        } else if (ConstantData.showDialogNavTime + 120 < System.currentTimeMillis() / 1000) {
            MyLog.d("ManagerUtil  isShowNav +showNumData)<System: ");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when RewardManager.isRewardToInsert is set, for the channel id compared below,
     * when full-screen control is off, on the first call while ConstantData.isFrist holds, or once
     * showNumData seconds have passed since showTime. Unlike isRewardDialog, this method has no
     * 40-second floor and does not stamp showTime.
     */
    public static boolean isShowInsert() {
        int showNumData = RXmanager.newInstance().advertiseModel.getShownumdata();

        //上一次启动时间戳
        MyLog.d("ManagerUtil isShowInsert上一次时间戳-精确到秒---" + ConstantData.showTime);

        //这一次的时间戳
        MyLog.d("ManagerUtil isShowInsert这一次的时间戳-精确到秒---" + System.currentTimeMillis() / 1000);

        //间隔时间
        MyLog.d("ManagerUtil  isShowInsert间隔时间---" + showNumData);

        //距离下次可展示的剩余时间
        MyLog.d("ManagerUtil  isShowInsert距离下次广告弹出时间---" + (ConstantData.showTime + showNumData - System.currentTimeMillis() / 1000));

        //间隔是否已过
        MyLog.d("ManagerUtil  isShowInsert两次时间做比较---" + (ConstantData.showTime + showNumData < System.currentTimeMillis() / 1000));

        MyLog.d("ManagerUtil  isShowInsert isFrist---" + ConstantData.isFrist);

        if (RewardManager.isRewardToInsert) {
            return true;
        }

        // equals is called on getChannelId(), so the model and its channel id must be set before
        // this method runs.
        if (RXmanager.newInstance().advertiseModel.getChannelId().equals("wzdjtest1222")) {
            MyLog.d("测试渠道--");
            return true;
        }else {

            if (!ConstantData.isControlFull) {

                MyLog.d("ManagerUtil  isShowInsert isControlFull: " + ConstantData.isControlFull);
                return true;
            }

            //首次直接展示
            else if (ConstantData.isFrist) {
                MyLog.d("ManagerUtil  isShowInsert isFrist: ");
                // Clearing the shared ConstantData.isFrist here also ends the first-call shortcut
                // in isShowReward and isShowBanner, and it makes isShowNav wait for its 120-second
                // gap.
                ConstantData.isFrist = false;
                return true;
            } else if (ConstantData.showTime + showNumData < System.currentTimeMillis() / 1000) {
                MyLog.d("ManagerUtil  isShowInsert +showNumData)<System: ");
                return true;
            }
            else {
                return false;
            }
        }



    }

    /**
     * Banner gate comparing showBannerTime plus ConstantData.BannerIntervalTime with the current
     * second. Its first-call shortcut needs isFrist set and full-screen control off, and it does
     * not clear isFrist. For example, showBannerTime 1000 with an interval of 30 allows a banner
     * from second 1031.
     */
    public static boolean isShowBanner() {

        long bannerInterTime = ConstantData.BannerIntervalTime;

        //上一次启动时间戳
        MyLog.d("ManagerUtil isShowBanner上一次时间戳-精确到秒---" + ConstantData.showBannerTime);

        //这一次的时间戳
        MyLog.d("ManagerUtil isShowBanner这一次的时间戳-精确到秒---" + System.currentTimeMillis() / 1000);

        //间隔时间
        MyLog.d("ManagerUtil  isShowBanner间隔时间---" + bannerInterTime);

        //距离下次可展示的剩余时间
        MyLog.d("ManagerUtil  isShowBanner距离下次广告弹出时间---" + (ConstantData.showBannerTime + bannerInterTime - System.currentTimeMillis() / 1000));

        //间隔是否已过
        MyLog.d("ManagerUtil  isShowBanner两次时间做比较---" + (ConstantData.showBannerTime + bannerInterTime < System.currentTimeMillis() / 1000));

        MyLog.d("ManagerUtil  isShowBanner isFrist---" + ConstantData.isFrist);

        boolean isCanShow = false;
        if (ConstantData.isFrist && !ConstantData.isControlFull) {
            return true;
        }

        if (ConstantData.showBannerTime + bannerInterTime < System.currentTimeMillis() / 1000) {
            isCanShow = true;
        }

        return isCanShow;
    }

    /**
     * Reward-video gate that stores the remaining wait in intervalTime before it decides, so the
     * value is set even when a first-call true or a false is returned. For example, showRewardTime
     * 1000 and an interval of 60, checked at second 1030, give intervalTime 30 and false. The
     * first call while ConstantData.isFrist holds returns true and clears that shared flag.
     */
    public static boolean isShowReward() {
        //上一次激励视频启动时间戳
        MyLog.d("ManagerUtil isShowReward上一次时间戳-精确到秒---" + ConstantData.showRewardTime);

        //这一次的时间戳
        MyLog.d("ManagerUtil isShowReward这一次的时间戳-精确到秒---" + System.currentTimeMillis() / 1000);

        //间隔时间
        MyLog.d("ManagerUtil  isShowReward间隔时间---" + ConstantData.RewardIntervalTime);

        //距离下次可展示的剩余时间
        MyLog.d("ManagerUtil  isShowReward距离下次广告弹出时间---" + (ConstantData.showRewardTime + ConstantData.RewardIntervalTime - System.currentTimeMillis() / 1000));

        //间隔是否已过
        MyLog.d("ManagerUtil  isShowReward两次时间做比较---" + (ConstantData.showRewardTime + ConstantData.RewardIntervalTime < System.currentTimeMillis() / 1000));

        MyLog.d("ManagerUtil  isShowReward isFrist---" + ConstantData.isFrist);
        intervalTime = ConstantData.showRewardTime + ConstantData.RewardIntervalTime - System.currentTimeMillis() / 1000;
        if (ConstantData.isFrist) {
            MyLog.d("ManagerUtil  isShowInsert isFrist: ");
            ConstantData.isFrist = false;
            return true;
        } else if (ConstantData.showRewardTime + ConstantData.RewardIntervalTime < System.currentTimeMillis() / 1000) {
            MyLog.d("ManagerUtil  isShowReward +showNumData)<System: ");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Formats seconds as minutes and seconds with Chinese unit suffixes, dropping the minute part
     * when it is zero; 125 gives 2 minutes 5 seconds, and 45 gives 45 seconds. A negative input
     * keeps minute at 0 and the remainder keeps its sign, so -5 prints as -5 seconds.
     */
    public static String interValTimeStr(long time) {
        long m = time / 60;
        int minute = 0;//分钟数
        if (m > 0) {
            minute = (int) m;
        }
        long second = time % 60;//剩余秒数

        return minute > 0 ? minute + "分" + second + "秒" : second + "秒";
    }

    /**
     * Maps the model's adtype code to a banner constant. "c" and "g" each pick one constant
     * outright, and the other codes pick by the current epoch second. For "cg" and the default,
     * seconds with remainder 1 mod 3 (one second in three) go to SHOEBANNERGDT and the rest go to
     * SHOEBANNERCSJ; "gc" mirrors this, and "o" splits odd and even seconds. Calls within the same
     * second therefore agree.
     */
    public static String checkAdBannerType() {
        String adTestType = RXmanager.newInstance().advertiseModel.getAdtype();
        // equals is called on the adtype, so the model must carry a non-null adtype.
        if (adTestType.equals("c")) {
            return ConstantData.SHOEBANNERCSJ;
        } else if (adTestType.equals("g")) {
            return ConstantData.SHOEBANNERGDT;
        } else if (adTestType.equals("cg")) {
            if (System.currentTimeMillis() / 1000 % 3 == 1) {
                return ConstantData.SHOEBANNERGDT;
            }
            return ConstantData.SHOEBANNERCSJ;

        } else if (adTestType.equals("gc")) {
            if (System.currentTimeMillis() / 1000 % 3 == 1) {
                return ConstantData.SHOEBANNERCSJ;
            }
            return ConstantData.SHOEBANNERGDT;
        } else if (adTestType.equals("o")) {
            if (System.currentTimeMillis() / 1000 % 2 == 1) {
                return ConstantData.SHOEBANNERCSJ;
            }
            return ConstantData.SHOEBANNERGDT;
        } else {
            if (System.currentTimeMillis() / 1000 % 3 == 1) {
                return ConstantData.SHOEBANNERGDT;
            }
            return ConstantData.SHOEBANNERCSJ;

        }
    }

    /**
     * Same mapping as checkAdBannerType over the INSERT constants, except that the modulo is taken
     * on milliseconds, so two calls within one second can pick different providers.
     */
    public static String checkAdInsertType() {
        String adTestType = RXmanager.newInstance().advertiseModel.getAdtype();
        if (adTestType.equals("c")) {
            return ConstantData.INSERTCSJ;
        } else if (adTestType.equals("g")) {
            return ConstantData.INSERTGDT;
        } else if (adTestType.equals("cg")) {
            if (System.currentTimeMillis() % 3 == 1) {
                return ConstantData.INSERTGDT;
            }
            return ConstantData.INSERTCSJ;

        } else if (adTestType.equals("gc")) {
            if (System.currentTimeMillis() % 3 == 1) {
                return ConstantData.INSERTCSJ;
            }
            return ConstantData.INSERTGDT;
        } else if (adTestType.equals("o")) {
            if (System.currentTimeMillis() % 2 == 1) {
                return ConstantData.INSERTCSJ;
            }
            return ConstantData.INSERTGDT;
        } else {
            if (System.currentTimeMillis() % 3 == 1) {
                return ConstantData.INSERTGDT;
            }
            return ConstantData.INSERTCSJ;

        }
    }

    //    原生广告返回厂商类型
    public static String checkAdNativeType() {
        // Native variant of checkAdBannerType: the same codes and the same second-based split,
        // over the NATIVE constants.
        String adTestType = RXmanager.newInstance().advertiseModel.getAdtype();
        if (adTestType.equals("c")) {
            return ConstantData.NATIVECSJ;
        } else if (adTestType.equals("g")) {
            return ConstantData.NATIVEGDT;
        } else if (adTestType.equals("cg")) {
            if (System.currentTimeMillis() / 1000 % 3 == 1) {
                return ConstantData.NATIVEGDT;
            }
            return ConstantData.NATIVECSJ;

        } else if (adTestType.equals("gc")) {
            if (System.currentTimeMillis() / 1000 % 3 == 1) {
                return ConstantData.NATIVECSJ;
            }
            return ConstantData.NATIVEGDT;
        } else if (adTestType.equals("o")) {
            if (System.currentTimeMillis() / 1000 % 2 == 1) {
                return ConstantData.NATIVECSJ;
            }
            return ConstantData.NATIVEGDT;
        } else {
            if (System.currentTimeMillis() / 1000 % 3 == 1) {
                return ConstantData.NATIVEGDT;
            }
            return ConstantData.NATIVECSJ;

        }
    }

    /**
     * 返回是否优先用topOn
     *
     * @return
     */
    public static boolean checkIsTopOn() {
        // Only the exact code "t" counts; the provider-choosing methods here have no "t" branch,
        // so for them "t" falls to the default case.
        String adTestType = RXmanager.newInstance().advertiseModel.getAdtype();
        return adTestType.equals("t");
    }

    /**
     * 返回是否启动时展示topOn
     *
     * @return
     */
    public static boolean checkShowTopOnSplash() {
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
        // True for any non-empty tsplash value; its content is not inspected.
        if (advertiseModel.getTsplash() != null && advertiseModel.getTsplash().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回激励视频广告类型
     *
     * @return
     */
    public static String checkAdRewardType() {
        // Reward variant of checkAdInsertType: the same codes, with the split taken on
        // milliseconds over the REWARD constants.
        String adTestType = RXmanager.newInstance().advertiseModel.getAdtype();
        if (adTestType.equals("c")) {
            return ConstantData.REWARDCSJ;
        } else if (adTestType.equals("g")) {
            return ConstantData.REWARDGDT;

        } else if (adTestType.equals("cg")) {
            if (System.currentTimeMillis() % 3 == 1) {
                return ConstantData.REWARDGDT;
            }
            return ConstantData.REWARDCSJ;

        } else if (adTestType.equals("gc")) {
            if (System.currentTimeMillis() % 3 == 1) {
                return ConstantData.REWARDCSJ;
            }
            return ConstantData.REWARDGDT;

        } else if (adTestType.equals("o")) {
            if (System.currentTimeMillis() % 2 == 1) {
                return ConstantData.REWARDCSJ;
            }
            return ConstantData.REWARDGDT;

        } else {
            if (System.currentTimeMillis() % 3 == 1) {
                return ConstantData.REWARDGDT;
            }
            return ConstantData.REWARDCSJ;

        }
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog; the
     * confirm button closes it and shows a long toast, and the activity is not finished.
     */
    public static void showNoLauchActivityDialog(final Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("游戏入口未配置,请配置后重试。")
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(activity, "暂无配置游戏入口界面", Toast.LENGTH_LONG).show();
                            }
                        }).create();
        alertDialog.show();
    }


    /**
     * Returns true to suppress the banner when the app id is null, empty or "111"; otherwise
     * checkIsToponBanner decides.
     */
    public static boolean checkIsCsjNotShowBanner() {

        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        if (advertiseModel.getCappID() == null || advertiseModel.getCappID().length() == 0 || advertiseModel.getCappID().equals("111")) {
            return true;
        } else {

            return checkIsToponBanner();
        }

    }

    /**
     * Returns true to hide the banner when the model is missing, ad_b is "0", or the banner id is
     * empty; otherwise Util.isProvienceNotshow and then Util.isDevelopArea decide. The null check
     * runs before any getter on the model, so a missing model hides the banner instead of
     * throwing.
     */
    public static boolean checkIsToponBanner() {

        RXmanager manager = RXmanager.newInstance();

        AdvertiseModel advertiseModel = manager.advertiseModel;

        if (manager.advertiseModel == null) {
            return true;
        }

        if (advertiseModel.getAd_b().equals("0")){
            return true;
        }
        if (advertiseModel.getCbannerID() == null || advertiseModel.getCbannerID().length() == 0) {
            return true;
        } else {
            if (Util.isProvienceNotshow()) {
                return true;
            } else {
                return Util.isDevelopArea();
            }
        }
    }


    /**
     * 穿山甲原生广告是否展示，控制入口
     *
     * @return
     */
    public static boolean checkCsjNativeIsNotShow() {
        // Native check in the same order as the others: ad_i "0" (the same switch
        // checkIsInsertNotTopOn reads), then a missing app id or native id, then the two Util
        // checks, with the first true winning.
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        if (advertiseModel.getAd_i().equals("0")) {
            return true;
        }

        if (advertiseModel.getCappID() == null || advertiseModel.getCappID().length() == 0 || advertiseModel.getCappID().equals("111") || advertiseModel.getCcAndroidNativeID() == null || advertiseModel.getCcAndroidNativeID().length() == 0) {
            return true;
        } else {
            if (Util.isProvienceNotshow()) {
                return true;
            } else {
                return Util.isDevelopArea();
            }
        }
    }

    /**
     * Returns true to suppress the interstitial when its own id is missing; otherwise
     * checkIsInsertNotTopOn makes the decision.
     */
    public static boolean checkCsjIsNotShowInsert() {
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        // getCappID() is only checked for "111" here; a missing one is no match. The null and empty
        // checks happen afterwards in checkIsInsertNotTopOn.
        if (advertiseModel.getCinsertID() == null || advertiseModel.getCinsertID().length() == 0 || "111".equals(advertiseModel.getCappID())) {
            return true;
        } else {
            return checkIsInsertNotTopOn();
        }

    }

    /**
     * The checks run in order and the first true wins: ad_i "0", a null or empty app id,
     * Util.isProvienceNotshow, and finally Util.isDevelopArea.
     */
    public static boolean checkIsInsertNotTopOn() {
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        if (advertiseModel.getAd_i().equals("0")){
            return true;
        }

        if (advertiseModel.getCappID() == null || advertiseModel.getCappID().length() == 0) {
            return true;
        } else {
            if (Util.isProvienceNotshow()) {
                return true;
            } else {


                return Util.isDevelopArea();
            }
        }
    }

    /**
     * Reward check shaped like checkIsCsjNotShowBanner: an unusable app id suppresses the video,
     * and otherwise checkIsShowTopOnReward decides.
     */
    public static boolean checkIsNotShowReward() {
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        if (advertiseModel.getCappID() == null || advertiseModel.getCappID().length() == 0 || advertiseModel.getCappID().equals("111")) {
            return true;
        } else {
            return checkIsShowTopOnReward();
        }
    }

    /**
     * Returns true to suppress the reward video when ad_r is "0" or the reward id is empty. Unlike
     * the banner and insert checks, it skips Util.isProvienceNotshow and consults only
     * Util.isDevelopArea.
     */
    public static boolean checkIsShowTopOnReward() {
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        if (advertiseModel.getAd_r().equals("0")){
            return true;
        }

        if (advertiseModel.getCrewardVideoID() == null || advertiseModel.getCrewardVideoID().length() == 0) {
            return true;
        } else {
            return Util.isDevelopArea();
        }
    }

    /**
     * Resolves the game activity name and shows a dialog when none is found. When the model's
     * game_center is "1", it sends the user to more games. Otherwise it starts the game activity
     * through CommonUtils.startGameActivity after a chain of model and area checks.
     */
    public static void goHomeActivity(Activity activity) {
        MyLog.d("=ManagerUtil==goHomeActivity=");
        RXmanager manager = RXmanager.newInstance();

        String launchActivity = ConstantData.LaunchActivityStr;

        // A null or empty configured name falls back to this activity's GAME_LAUNCH_ACTIVITY
        // meta-data; a failed lookup yields null and leads to the dialog below.
        if (launchActivity == null || launchActivity.length() == 0) {
            launchActivity = getLauchActivity(activity);

        }


        if (launchActivity == null) {
            showNoLauchActivityDialog(activity);
            return;
        }
        Boolean gameCenter = PreferenceUtil.getInstance(activity).getBooleanData(ConstantData.GAMECENTERKEY);
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        // These three values drive the game-center test below. With game_center "1" and
        // ConstantData.isArr set, the stored GAMECENTERKEY flag must also be true; with isArr
        // unset, game_center "1" alone is enough.
        MyLog.d("==ManagerUtil=gameCenter=" + gameCenter);
        MyLog.d("==ManagerUtil=getGame_center=" + (advertiseModel == null ? null : advertiseModel.getGame_center()));
        MyLog.d("==ManagerUtil=isArr=" + ConstantData.isArr);
        //开启游戏中心时跳转更多游戏
        if ((advertiseModel != null && advertiseModel.getGame_center().equals("1") && gameCenter && ConstantData.isArr) || (advertiseModel != null && advertiseModel.getGame_center().equals("1") && !ConstantData.isArr)) {
            if (activity == null){
                return;
            }
            Util.goMoreGame(activity);
            return;
        }

        // isBaseModel skips every check below and starts the game straight away.
        if (manager.isBaseModel) {
            CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
        } else {
            if (launchActivity == null) {
                showNoLauchActivityDialog(SplashActivity.mContextspl);
                return;
            }

            // The two area checks run before mode_type and frist_cash, so in those cases the model
            // fields are not read.
            if (Util.isDevelopArea()) {
                CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
                return;
            }

            if (Util.isProvienceNotshow()) {
                CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
                return;
            }
            // Unless ConstantData.ISONLYGAME is set, mode_type "2" or frist_cash "1" starts the
            // game early; equals is called on both getters, so they must be non-null.
            if (!ConstantData.ISONLYGAME) {
                if (manager.advertiseModel.getMode_type().equals("2")) {
                    CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
                    return;
                }

                if (manager.advertiseModel.getFrist_cash().equals("1")) {
                    CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
                    return;
                }


            }

            // mode_type "1" starts the game; any other value reaches the FRISTCASH preference
            // test.
            if (manager.advertiseModel.getMode_type().equals("1")) {
                CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
                return;
            } else {
                boolean fristCash = PreferenceUtil.getInstance(activity).getBooleanData(ConstantData.FRISTCASH);
                if (fristCash || ConstantData.ISONLYGAME) {
                    CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
                } else {
                    CommonUtils.getInstance().startGameActivity(activity, false, launchActivity);
                }
            }

        }
    }

    /**
     * Reads the string meta-data GAME_LAUNCH_ACTIVITY from the calling activity's own manifest
     * entry. It returns null when the meta-data bundle or the key is missing, and also when the
     * package manager cannot find the component.
     */
    public static String getLauchActivity(Activity activity) {
        String launchActivity = null;
        ActivityInfo info = null;
        try {
            info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (info != null) {
                if (info.metaData != null) {
                    launchActivity = info.metaData.getString("GAME_LAUNCH_ACTIVITY");

                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return launchActivity;
    }

    /**
     * Normalizes the model's provider order to three slots. A missing model or empty list gets
     * csjAd, gdtAd, ksAd, and adtype oAdType reshuffles the order by the second. A one-entry list
     * keeps its provider first and orders the other two by odd or even second, and a two-entry
     * list keeps its pair and appends the missing provider. A three-entry list is left as it is
     * unless adtype is oAdType.
     */
    public static void createAdTypeModel() {
        RXmanager xmanager = RXmanager.newInstance();
        // Scratch order that the branches below fill before passing it to setAdTypes.
        char[] adTypesc = new char[3];
        if (xmanager.advertiseModel == null || xmanager.advertiseModel.getAdTypes().length == 0) {
            adTypesc[0] = AdType.csjAd;
            adTypesc[1] = AdType.gdtAd;
            adTypesc[2] = AdType.ksAd;
            if (xmanager.advertiseModel == null) {
                xmanager.advertiseModel = new AdvertiseModel();
            }
            xmanager.advertiseModel.setAdTypes(adTypesc);
        }

        // The one-entry test uses the length of the list read here, while the two-entry test reads
        // the model's list again after any oAdType shuffle.
        char[] adTypes = xmanager.advertiseModel.getAdTypes();

        if (xmanager.advertiseModel.getAdtype().equals(AdType.oAdType)) {
            creatRendomAdType(xmanager, adTypesc);
        }

        // With a single provider, from the server or the local default, that provider stays
        // first. The other two are ordered by whether the current second is odd or even.
        if (adTypes.length == 1) {
            if (adTypes[0] == AdType.csjAd) {
                adTypesc[0] = AdType.csjAd;
                if (System.currentTimeMillis() / 1000 % 2 == 1) {
                    adTypesc[1] = AdType.gdtAd;
                    adTypesc[2] = AdType.ksAd;
                } else {
                    adTypesc[2] = AdType.gdtAd;
                    adTypesc[1] = AdType.ksAd;

                }

                xmanager.advertiseModel.setAdTypes(adTypesc);
            } else if (adTypes[0] == AdType.gdtAd) {
                adTypesc[0] = AdType.gdtAd;

                if (System.currentTimeMillis() / 1000 % 2 == 1) {
                    adTypesc[1] = AdType.csjAd;
                    adTypesc[2] = AdType.ksAd;
                } else {
                    adTypesc[2] = AdType.csjAd;
                    adTypesc[1] = AdType.ksAd;

                }
                xmanager.advertiseModel.setAdTypes(adTypesc);
            } else if (adTypes[0] == AdType.ksAd) {
                adTypesc[0] = AdType.ksAd;

                if (System.currentTimeMillis() / 1000 % 2 == 1) {
                    adTypesc[1] = AdType.csjAd;
                    adTypesc[2] = AdType.gdtAd;
                } else {
                    adTypesc[1] = AdType.gdtAd;
                    adTypesc[2] = AdType.csjAd;
                }
                MyLog.d("==adtyps[1]==" + adTypesc[1] + "==adtyps[2]====" + adTypesc[2]);
                xmanager.advertiseModel.setAdTypes(adTypesc);
            }
        }

        // A pair keeps its order and gets the missing provider last; for example, gdtAd, ksAd
        // becomes gdtAd, ksAd, csjAd. A pair that repeats one provider matches no branch and is
        // left unchanged.
        if (xmanager.advertiseModel.getAdTypes().length == 2) {
            if (adTypes[0] == AdType.csjAd) {
                if (adTypes[1] == AdType.gdtAd) {
                    adTypesc[0] = AdType.csjAd;
                    adTypesc[1] = AdType.gdtAd;
                    adTypesc[2] = AdType.ksAd;
                    xmanager.advertiseModel.setAdTypes(adTypesc);
                } else if (adTypes[1] == AdType.ksAd) {
                    adTypesc[0] = AdType.csjAd;
                    adTypesc[1] = AdType.ksAd;
                    adTypesc[2] = AdType.gdtAd;
                    xmanager.advertiseModel.setAdTypes(adTypesc);
                }
            } else if (adTypes[0] == AdType.gdtAd) {
                if (adTypes[1] == AdType.csjAd) {
                    adTypesc[0] = AdType.gdtAd;
                    adTypesc[1] = AdType.csjAd;
                    adTypesc[2] = AdType.ksAd;
                    xmanager.advertiseModel.setAdTypes(adTypesc);
                } else if (adTypes[1] == AdType.ksAd) {
                    adTypesc[0] = AdType.gdtAd;
                    adTypesc[1] = AdType.ksAd;
                    adTypesc[2] = AdType.csjAd;
                    xmanager.advertiseModel.setAdTypes(adTypesc);
                }
            } else if (adTypes[0] == AdType.ksAd) {
                if (adTypes[1] == AdType.csjAd) {
                    adTypesc[0] = AdType.ksAd;
                    adTypesc[1] = AdType.csjAd;
                    adTypesc[2] = AdType.gdtAd;
                    xmanager.advertiseModel.setAdTypes(adTypesc);
                } else if (adTypes[1] == AdType.gdtAd) {
                    adTypesc[0] = AdType.ksAd;
                    adTypesc[1] = AdType.gdtAd;
                    adTypesc[2] = AdType.csjAd;
                    xmanager.advertiseModel.setAdTypes(adTypesc);
                }
            }
        }

    }

    /**
     * Picks one of three fixed orders by epoch second mod 3: remainder 1 puts csjAd first, 2 puts
     * gdtAd first and 0 puts ksAd first, so each order comes up one second in three.
     */
    private static void creatRendomAdType(RXmanager xmanager, char[] adTypesc) {
        long rendom = System.currentTimeMillis() / 1000 % 3;
        if (rendom == 1) {
            adTypesc[0] = AdType.csjAd;
            adTypesc[1] = AdType.gdtAd;
            adTypesc[2] = AdType.ksAd;
            xmanager.advertiseModel.setAdTypes(adTypesc);
        } else if (rendom == 2) {
            adTypesc[0] = AdType.gdtAd;
            adTypesc[1] = AdType.csjAd;
            adTypesc[2] = AdType.ksAd;
            xmanager.advertiseModel.setAdTypes(adTypesc);
        } else {
            adTypesc[0] = AdType.ksAd;
            adTypesc[1] = AdType.csjAd;
            adTypesc[2] = AdType.gdtAd;
            xmanager.advertiseModel.setAdTypes(adTypesc);
        }
    }

    /**
     * Chooses by two different moduli. A second with remainder 1 mod 5 puts ksAd first; otherwise,
     * remainder 2 mod 3 puts gdtAd first; all remaining seconds put csjAd first. For example,
     * second 11 gives ksAd, 14 gives gdtAd (14 % 5 is 4 and 14 % 3 is 2), and 15 gives csjAd.
     */
    private static void creatRendomAdTypeFristCsj(RXmanager xmanager, char[] adTypesc) {
        long nowTime = System.currentTimeMillis() / 1000;

        if (nowTime % 5 == 1) {
            adTypesc[0] = AdType.ksAd;
            adTypesc[1] = AdType.csjAd;
            adTypesc[2] = AdType.gdtAd;
            xmanager.advertiseModel.setAdTypes(adTypesc);
        } else if (nowTime % 3 == 2) {
            adTypesc[0] = AdType.gdtAd;
            adTypesc[1] = AdType.csjAd;
            adTypesc[2] = AdType.ksAd;
            xmanager.advertiseModel.setAdTypes(adTypesc);
        } else {
            adTypesc[0] = AdType.csjAd;
            adTypesc[1] = AdType.gdtAd;
            adTypesc[2] = AdType.ksAd;
            xmanager.advertiseModel.setAdTypes(adTypesc);

        }
    }

    /**
     * Returns the provider order. With ConstantData.ISTOPON set, it returns a new array from
     * creatRendomAdTypeFristCsj, which also writes that order into the model. Otherwise it
     * normalizes the model through createAdTypeModel and returns what getAdTypes gives.
     */
    public static char[] getAdType() {
        RXmanager xmanager = RXmanager.newInstance();
        createAdTypeModel();
        if (xmanager.advertiseModel == null) {
            createAdTypeModel();
        }
        char[] adTypes = new char[3];

        if (ConstantData.ISTOPON) {
            creatRendomAdTypeFristCsj(xmanager, adTypes);
        } else {
            createAdTypeModel();
            adTypes = xmanager.advertiseModel.getAdTypes();
        }
        // String.valueOf on a char[] joins the characters, so the log shows the order itself
        // rather than an array reference.
        MyLog.d(ManagerUtil.class.getName(), "----adTypes----" + String.valueOf(adTypes));
        return adTypes;
    }

    /**
     * 根据测试或正式包，返回不同的值，用于测试不同广告平台
     *
     * @return
     */
    public static String setTestStringData(String type, String data) {
        // In every other case, including a null type, data is returned unchanged, because the
        // constant-first equals below does not throw on null.
        String str = data;
        // Only while isTest is set is the CSJ insert id replaced with the test value.
        if (isTest) {
            if (AdType.csjInsert.equals(type)) {
//                穿山甲插屏广告测试：
                str = "123456";
            }
        }
        return str;
    }

    /**
     * Returns data as given; type is not read.
     */
    public static long setTestLongData(String type, long data) {
        return data;
    }
}
