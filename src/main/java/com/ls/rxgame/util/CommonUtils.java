/*
 * Static and singleton helpers for an Android game shell. They check values for emptiness and
 * start activities by class name through reflection, falling back to a dialog on
 * SplashActivity.mContextspl when the class is missing. They check the task list for the game
 * activity, build random nicknames, and read the Android ID and app label. They also pick a
 * request URL from ConstantData flags and add coloured or clickable spans to text. Most state is
 * read from ConstantData and RXmanager.application rather than passed in, so those must be set
 * before calling.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RxStartActivity;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxlog.MyLog;

import java.util.List;
import java.util.Random;

public class CommonUtils {
    private static CommonUtils instance;

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    public boolean isStringNotEmpty(String url) {
        // True only when the string has content, false for null or empty.
        if (url == null || url.isEmpty() || url.length() <= 0)
            return false;
        return true;
    }

    public boolean isLongNotEmpty(long time) {
        // Returns true for any non-zero value.
        if (time != 0)
            return true;
        return false;
    }

    /**
     * Returns true for any non-zero value, including negative numbers and NaN, since NaN != 0
     * holds.
     */
    public boolean isDoubleNotEmpty(double time) {
        if (time != 0)
            return true;
        return false;
    }

    /**
     * Unlike the long and double checks, negative values count as empty here; only values above 0
     * return true.
     */
    public boolean isInterNotEmpty(int time) {
        if (time > 0)
            return true;
        return false;
    }


    /**
     * Opens the activity named by ConstantData.LaunchMOdelActivityStr. An unknown class name shows
     * the no-launch-activity dialog on the splash activity's context, not on mContext.
     */
    public void startCoinHomeActivity(Activity mContext) {
        try {
            Class clazz = Class.forName(ConstantData.LaunchMOdelActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            Intent intent = new Intent(mContext, clazz);
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            ManagerUtil.showNoLauchActivityDialog(SplashActivity.mContextspl);
        }
    }

    /**
     * Same as the variant above, but uses the given class name and adds the message as the
     * "ACTIVITYINTDATA" extra. "UUID" and "TIME" are always sent as 0.
     */
    public void startCoinHomeActivity(final Activity mContext, final int message, String source) {
        try {
            Class clazz = Class.forName(source);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("ACTIVITYINTDATA", message);
            intent.putExtra("UUID", 0);
            intent.putExtra("TIME", 0);
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            ManagerUtil.showNoLauchActivityDialog(SplashActivity.mContextspl);
        }
    }

    /**
     * 启动游戏activity
     */
    public void startGameActivity(Activity mContext, boolean flag, String launchActivity) {
        // A null class name returns without starting anything or showing the dialog.
        if (launchActivity == null) return;
        try {
            Class clazz = Class.forName(launchActivity);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            Intent intent = new Intent(mContext, clazz);
            boolean exsitMianActivity = isExsitMianActivity(mContext);
            MyLog.d(CommonUtils.class.getName(), "-----isExsitMianActivity-------" + exsitMianActivity);
            // If the game activity is not already the base of a running task, it is started as the
            // root of a fresh task with that task cleared. Otherwise the existing stack is kept.
            if (!exsitMianActivity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // The coin-game flag is written globally before the start, so the launched activity
            // can read it.
            ConstantData.ISCOINGAME = flag;
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(
                    mContext, R.anim.activity_translate_in,
                    R.anim.activity_translate_out);
            mContext.startActivity(intent, options.toBundle());
            // Landscape is requested on the calling activity after the start whenever
            // ConstantData.isPortrait is false.
            if (!ConstantData.isPortrait) {
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (ClassNotFoundException e) {
            ManagerUtil.showNoLauchActivityDialog(SplashActivity.mContextspl);
        }
    }

    /**
     * 判断当前是否存活以前打开的游戏界面
     */
    public static boolean isExsitMianActivity(Context context) {
        // Resolves ConstantData.LaunchActivityStr, not a caller-supplied name, to a component in
        // this package. It then scans at most 10 tasks from getRunningTasks for one whose base
        // activity is that component. A null context, a null name, an unresolvable intent or an
        // unknown class all give false.
        boolean isExsit = false;
        if (context == null) return false;
        if (ConstantData.LaunchActivityStr == null) return false;
        Class clazz = null;
        try {
            clazz = Class.forName(ConstantData.LaunchActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            if (clazz == null) return false;
            Intent intent = new Intent(context, clazz);
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            if (componentName != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo info : taskList) {
                    if (info.baseActivity.equals(componentName)) {
                        isExsit = true;
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        MyLog.d(CommonUtils.class.getName(), "isExsitMianActivity----" + isExsit);
        return isExsit;
    }

    /**
     * Returns true when at least one activity matches the intent under MATCH_DEFAULT_ONLY, and
     * false for null arguments or no matches.
     */
    public static boolean hasActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolves == null || resolves.size() <= 0) {
            return false;
        }
        return true;
    }

    private static Random random;

    /**
     * A requested length below 2 is replaced by a random length. nextInt(6) gives 0 to 5, which is
     * clamped to 2 to 5, so a draw of 0 or 1 becomes 2. That branch also replaces the shared
     * Random.
     */
    public static String randomNickname(int num) {
        if (num == 0 || num < 2) {
            random = new Random();
            num = random.nextInt(6);
            if (num < 2) num = 2;
            if (num > 5) num = 5;

        }
        if (random == null) {
            random = new Random();
        }
        StringBuilder sb = new StringBuilder();
        String total = ConstantData.givenName;
        int index = 0;
        for (int i = 0; i < num; i++) {
            // The index is bounded by length - 2, so the last two characters of givenName are
            // never picked. givenName needs at least 3 characters, or nextInt throws. Characters
            // may repeat.
            index = random.nextInt(total.length() - 2);
            sb.append(total.charAt(index));
        }
        return sb.toString();
    }

    public static String getAndroidID() {

        String id = "";
        // If Settings.Secure returns null, the concatenation yields the text "null" rather than a
        // null reference. RXmanager.application must already be set.
        return id + Settings.Secure.getString(RXmanager.application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static synchronized String getAppName() {
        // "01" is returned when there is no application or the lookup fails. A label given as a
        // literal string has labelRes 0, so getString throws and the fallback is used.
        String appName = "01";
        if (RXmanager.application == null) return appName;
        try {
            int labelRes = RXmanager.application.getPackageManager().getPackageInfo(
                    RXmanager.application.getPackageName(), 0).applicationInfo.labelRes;
            appName = RXmanager.application.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            appName = "01";
        }

        return appName;
    }

    //根据渠道选择请求地址
    public static String getUrl() {
        String url;
        RXmanager manager = RXmanager.newInstance();
        // The debug address is chosen only when ads are off and the channel id equals the test
        // channel. Every other case uses the release address.
        if (!ConstantData.isShowAd) {
            if (manager.advertiseModel != null && manager.advertiseModel.getChannelId().equals("wzdjtest1222")) {//测试渠道
                url = ConstantData.DEGBU;//测试地址
            } else {
                url = ConstantData.REASELE;//正式地址
            }
        } else {
            url = ConstantData.REASELE;//正式地址
        }

        return url;
    }

    public static SpannableStringBuilder getSpannableStringBuilder(String str, String color, String source) {
        // The clickable span covers the four characters ending 20 before the end of source. For
        // example, a length of 30 spans indices 6 to 10. A source shorter than 24 characters makes
        // setSpan throw. Only the first occurrence of str is coloured, and color must be a string
        // Color.parseColor accepts, such as "#RRGGBB".
        SpannableStringBuilder spannablestring = new SpannableStringBuilder(source);
        spannablestring.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Log.d(RxStartActivity.class.getName(), "onClick: ");
            }
        },source.length()-24,source.length()-20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = source.indexOf(str); //要着色的文字所在位置
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        int end = str.length() + start;
        // No match at all (-1) leaves the text uncoloured.
        if (start >= 0) {
            spannablestring.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//着色
        }
        return spannablestring;
    }
    /**
     * @param v           用于读取颜色资源的View
     * @param spanTextView TextView
     * @param start       可点击区域起点距文本末尾的字符数
     * @param end         可点击区域终点距文本末尾的字符数
     * @param callback    TextSpanCallback
     */
    public static void setSpannable(@NonNull View v, @NonNull TextView spanTextView, int start, int end, rXGameCallBack.TextSpanCallback callback) {
        int color = v.getResources().getColor(R.color.blue);
        final SpannableString s = new SpannableString(spanTextView.getText());
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                callback.callback(v.getId());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, spanTextView.getText().length() - start, spanTextView.getText().length() - end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanTextView.setText(s);
        // Without LinkMovementMethod the TextView does not dispatch touches to the ClickableSpan.
        spanTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
