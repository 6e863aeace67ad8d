/*
 * Runs the app's splash screen. Once the activity starts, it asks RXmanager for the advertising
 * configuration, then works through the ad platforms listed by ManagerUtil.getAdType() one at a
 * time, showing a KS, CSJ or GDT splash ad. Most state is static and shared by the static methods:
 * mContextspl holds the live activity, model the configuration, adTimes the position in the
 * platform list, and callback the finish callback each platform reports to. A platform that is
 * switched off, fails to load or render, or has no ad calls callback(true), which moves on to the
 * next entry. A closed or finished ad leads to goToMainActivity(false), and adTimes goes back to
 * zero.
 */
package com.ls.rxgame.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.Fade;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.csj.utils.SplashCardManager;
import com.ls.rxgame.csj.utils.SplashClickEyeManager;
import com.ls.rxgame.gdt.util.DownloadConfirmHelper;
import com.ls.rxgame.gdt.util.SplashZoomOutManager;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.kuaishou.KSSplashManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.topon.SplashAdShowActivity;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SplashADListener so the GDT SplashAD reports its events straight to this activity,
 * and OnClickListener for the three buttons of the load-only panel.
 */
public class SplashActivity extends Activity implements SplashADListener, View.OnClickListener {
    private static final String TAG = "SplashActivity==xyzz";
    public Class<?> _activity;
    /**
     * Set to the running activity in onCreate. Every static method uses it for views, intents and
     * SDK setup, so none of the static ad paths may run before onCreate.
     */
    public static SplashActivity mContextspl;
    private static ViewGroup container;
    // 无广告时的最短开屏时长（毫秒）
    private final int minSplashTimeWhenNoAD = 5000;
    /**
     * 记录拉取广告的时间。
     */
    private static long fetchSplashADTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 开屏广告类
     */
    private static SplashAD splashAD;
    /**
     * Handshake flag between the ad dismissal and onResume. See next() for how the two calls pair
     * up.
     */
    public boolean canJump = false;
    private static final int AD_TIME_OUT = 3000;// 开屏广告超时时间为3秒
    private static final String SKIP_TEXT = "点击跳过 %d";

    private boolean mForceGoMain;//是否强制跳转到主页面

    private static boolean loadAdOnly = false;
    private static boolean needStartDemoList = true;
    private static TextView skipView;
    private static ImageView splashHolder;
    private static LinearLayout loadAdOnlyView;
    private static Button loadAdOnlyCloseButton;
    private static Button loadAdOnlyDisplayButton;
    private static Button loadAdOnlyRefreshButton;
    private static TextView loadAdOnlyStatusTextView;
    private boolean isFullScreen = true;
    private boolean showingAd = false;
    private static boolean isSupportZoomOut = true;
    private boolean isZoomOut = false;

    /**
     * 穿山甲
     **/
    private static FrameLayout mSplashContainer;
    private static boolean mIsSplashClickEye = true;
    private static TTAdNative mTTAdNative;
    private static SplashClickEyeManager mSplashClickEyeManager;
    private static CSJSplashAd mSplashAd;
    private static CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;

    /* RX初始化数据*/
    private static AdvertiseModel model;
    private static boolean isTopon = false;
    /**
     * Index of the next entry in the platform list. actionAd increments it before starting a
     * platform, so any callback already sees it advanced. initTimes resets it to 0 once the splash
     * is over.
     */
    private static int adTimes = 0;
    /**
     * initCSJ and initGDT overwrite this with the callback they are given. The CSJ load listener,
     * onNoAD and next() read it through this field rather than through a parameter.
     */
    public static rXGameCallBack.rxSplashFinishCallback callback;
    /**
     * Passed to RXmanager.getAdvertise in onCreate. When invoked, it starts the ad sequence
     * through initAD.
     */
    public static rXGameCallBack.rxSplashCallback netCallback = new rXGameCallBack.rxSplashCallback() {
        @Override
        public void callback() {
            initAD();
        }
    };

    static String posId;
    /**
     * CSJ slot id. initCSJ overwrites it before every loadSplashAd call, so this initial value is
     * never loaded.
     */
    public static String openID = "111";
    public static View csj_layout;
    public static View gdt_layout;
    public static View ks_layout;
    /**
     * Returns the activity that onCreate stored. Before any onCreate, it falls back to
     * constructing one with new.
     */
    public static SplashActivity getInstance() {
        if (mContextspl == null) {
            mContextspl = new SplashActivity();
        }
        return mContextspl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content.
        // The fade enter and exit transitions below depend on this feature.
        getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the launching Intent must carry extras. isTopon
        // later decides in goToMainActivity whether SplashAdShowActivity may be opened.
        isTopon = getIntent().getExtras().getBoolean(ConstantData.ISTOPONKEY);
        MyLog.d(SplashActivity.class.getName(), "===isTopon====" + isTopon);

        getWindow().setEnterTransition(new Fade().setDuration(1000));
        getWindow().setExitTransition(new Fade().setDuration(1000));

        setContentView(R.layout.activity_rxwlsplash);
        csj_layout = findViewById(R.id.csj_layout);
        gdt_layout = findViewById(R.id.gdt_layout);
        ks_layout = findViewById(R.id.ks_layout);

        // Stored before getAdvertise so that the static code reached through netCallback finds
        // this activity.
        mContextspl = this;
        RXmanager.newInstance().getAdvertise(netCallback);
    }

    //初始化RX 广告
    public static void initAD() {
        // The configuration is copied from RXmanager only on the first call. Later calls reuse the
        // cached model.
        if (model == null)
            model = RXmanager.newInstance().advertiseModel;
        showRxSplash();
    }
    private static void showRxSplash() {
        // In the develop area, no ad platform is tried and the app goes straight home with flag
        // false.
        if (Util.isDevelopArea()) {
            goToMainActivity(false);
            return;
        }
        MyLog.d("initAD:ad_o :" + model.getAd_o());
        final char[] adType = ManagerUtil.getAdType();
        // Reached through every platform's finish callback. With false, the splash ends at once.
        // With true, the next platform is tried until all have been used.
        callback = new rXGameCallBack.rxSplashFinishCallback() {
            @Override
            public void callback(final boolean isMainActivity) {
                if(!isMainActivity){
                    goToMainActivity(isMainActivity);
                    initTimes();
                    return;
                }

                // Example with two entries. The first actionAd uses index 0 and leaves adTimes at
                // 1. A failure gives callback(true) with 1 != 2, so index 1 runs and adTimes
                // becomes 2. Another failure gives 2 == 2, so goToMainActivity(true) runs and
                // adTimes is reset.
                if (adType.length == adTimes) {
                    goToMainActivity(isMainActivity);
                    initTimes();
                } else {
                    actionAd(adType, callback);
                }
            }
        };
        actionAd(adType, callback);
    }

    private static void initTimes(){
        adTimes = 0;
    }
    // 按 adType 的顺序依次展示各平台的开屏广告
    private static void actionAd(final char[] adType, final rXGameCallBack.rxSplashFinishCallback callback) {
        // With an empty list, it returns without calling any callback.
        if (adType.length <= 0)
            return;

        // An index past the end is clamped to the last entry, so that platform is retried. For
        // example, length 3 with adTimes 5 becomes index 2.
        if(adTimes >=adType.length){
            adTimes = adType.length-1;
        }

        /*KS*/
        if (adType[adTimes] == AdType.ksAd) {
            MyLog.d(SplashActivity.class.getName(), "KSManager调用");
            adTimes++;
            // KS is initialised lazily on first use. A failed init counts like a failed ad and
            // reports true, so the sequence moves on.
            if(!RXmanager.isKsInit){
                RXmanager.initKs(new rXGameCallBack.ksInit() {
                    @Override
                    public void callback(boolean isInit) {
                        if(isInit){
                            KSSplashManager.show(mContextspl, callback);
                        }else{
                            if(callback!=null){
                                callback.callback(true);
                            }
                        }
                    }
                });
            }else{
                // KS already initialised: it shows immediately, with the same callback.
                KSSplashManager.show(mContextspl, callback);
            }
        }
        /*CSJ*/
        else if (adType[adTimes] == AdType.csjAd) {
            MyLog.d(SplashActivity.class.getName(), "initCSJ调用");
            adTimes++;
            initCSJ(callback);
        }
        /*GDT*/
        else if (adType[adTimes] == AdType.gdtAd) {
            MyLog.d(SplashActivity.class.getName(), "initGDT调用");
            adTimes++;
            initGDT(callback);
        } else {
            // An unrecognised platform character is skipped as a failure, advancing to the next
            // entry.
            adTimes++;
            callback.callback(true);
        }
    }

    public static void initCSJ(final rXGameCallBack.rxSplashFinishCallback callback) {
        SplashActivity.callback = callback;
        // The CSJ layout is shown and the GDT layout hidden before anything is loaded.
        gdt_layout.setVisibility(View.GONE);
        csj_layout.setVisibility(View.VISIBLE);
        // When ad_o is not "1", CSJ is skipped and reported as failed. The early return happens
        // only when a callback is present.
        if (!model.getAd_o().equals("1")) {
            if (callback != null) {
                callback.callback(true);
                return;
            }
        }
        final String randomNum = System.currentTimeMillis() + "";
        MyLog.d("randomNum:" + randomNum);
        // Takes the last decimal digit of the current time in milliseconds. With is_double "1",
        // digits 1, 4 and 7 pick the second id. For example, a time ending in 7 gives 7 % 3 = 1,
        // so CopenScreenID2 is used, while a time ending in 6 uses CopenScreenID.
        int num = Integer.parseInt(randomNum.substring(randomNum.length() - 1));
        if (model.getIs_double().equals("1")) {
            if ((num % 3) == 1) {
                openID = model.getCopenScreenID2();
            } else {
                openID = model.getCopenScreenID();
            }
        } else {
            openID = model.getCopenScreenID();
        }
        // The id passed to loadSplashAd is whatever ManagerUtil.setTestStringData returns for the
        // AdType.csjsplash key.
        openID = ManagerUtil.setTestStringData(AdType.csjsplash, openID);
        MyLog.d( "mContextspl:"+mContextspl);
        //穿山甲SDK初始化
        TTAdManagerHolder.init(mContextspl, new rXGameCallBack.csjAdInit() {
            @Override
            public void callback(boolean isInit) {

            }
        });
        mSplashContainer = mContextspl.findViewById(R.id.splash_container_csj);
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContextspl);
        // Loads with the slot id chosen above.
        loadSplashAd(openID);
    }

    public static void initGDT(rXGameCallBack.rxSplashFinishCallback callback) {
        SplashActivity.callback = callback;
        // GDT is switched off unless gdt_o is "1". As with CSJ, it is skipped only when a callback
        // is present.
        if (!model.getGdt_o().equals("1")) {
            if (callback != null) {
                MyLog.d(SplashActivity.class.getName(), "model.getGdt_o().equals(\"1\")");
                callback.callback(true);
                return;
            }
        }
        gdt_layout.setVisibility(View.VISIBLE);
        // Both layouts stay visible for GDT, unlike the CSJ path, which hides the GDT layout.
        csj_layout.setVisibility(View.VISIBLE);

        posId = getPosId();
        posId = ManagerUtil.setTestStringData(AdType.gdtsplash, posId);
        // Initialises the GDT SDK with the app id from the configuration before any SplashAD is
        // built.
        GDTAdSdk.init(mContextspl, model.getGappID());

        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);

        container = mContextspl.findViewById(R.id.splash_container);

        // A custom skip view exists only when the launching Intent asks for it. Otherwise skipView
        // stays null, and onADTick does not update it.
        if (mContextspl.getIntent().getBooleanExtra("custom_skip_btn", false)) {
            skipView = mContextspl.findViewById(R.id.skip_view);
            skipView.setVisibility(View.VISIBLE);
        }
        splashHolder = mContextspl.findViewById(R.id.splash_holder);
        needStartDemoList = mContextspl.getIntent().getBooleanExtra("need_start_demo_list", true);
        // loadAdOnly selects between fetch-then-wait (panel with buttons) and
        // fetch-then-show-immediately in fetchSplashAD and onADLoaded.
        loadAdOnly = mContextspl.getIntent().getBooleanExtra("load_ad_only", false);
        isSupportZoomOut = mContextspl.getIntent().getBooleanExtra("support_zoom_out", false);

        loadAdOnlyView = mContextspl.findViewById(R.id.splash_load_ad_only);
        loadAdOnlyCloseButton = mContextspl.findViewById(R.id.splash_load_ad_close);
        // The activity handles all three panel buttons in onClick.
        loadAdOnlyCloseButton.setOnClickListener(mContextspl);
        loadAdOnlyDisplayButton = mContextspl.findViewById(R.id.splash_load_ad_display);
        loadAdOnlyDisplayButton.setOnClickListener(mContextspl);
        loadAdOnlyRefreshButton = mContextspl.findViewById(R.id.splash_load_ad_refresh);
        loadAdOnlyRefreshButton.setOnClickListener(mContextspl);
        loadAdOnlyStatusTextView = mContextspl.findViewById(R.id.splash_load_ad_status);

        if (loadAdOnly) {
            loadAdOnlyView.setVisibility(View.VISIBLE);
            // In load-only mode, the panel shows a loading state and Display stays disabled until
            // onADLoaded enables it.
            loadAdOnlyStatusTextView.setText(R.string.splash_loading);
            loadAdOnlyDisplayButton.setEnabled(false);
        }

        // 如果是Android 6.0以上，需要动态权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, fetching waits for the permission check, which fetches either
            // directly or after onRequestPermissionsResult.
            checkAndRequestPermission();
        } else {
            // Below API 23, permissions are granted at install, so it fetches at once with a fetch
            // delay of 0.
            fetchSplashAD(mContextspl, container, skipView, posId, mContextspl, 0);
        }
    }

    /**
     * Builds the CSJ request for a 1080x1920 image. The SplashAdListener is created up front and
     * attached only after the ad renders.
     */
    public static void loadSplashAd(final String openID) {
        //AdSlot 广告配置参数做封装，direct download ad must set ImageAcceptedSize
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(openID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        /*广告关闭时在 SplashAdListener 中跳转到主页面*/
        CSJSplashAd.SplashAdListener listener = new SplashAdListener(mContextspl, mIsSplashClickEye);

        // Loads with a timeout of AD_TIME_OUT (3000 ms). Inside these callbacks, callback means
        // the static field that initCSJ just set.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "CSJActivity-onSplashLoadSuccess");
                // A null ad returns without reporting to callback.
                if (csjSplashAd == null) {
                    return;
                }
                mSplashAd = csjSplashAd;
                // Showing the view is what later triggers onSplashRenderSuccess or
                // onSplashRenderFail.
                mSplashAd.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d(TAG, "CSJActivity-onSplashLoadFail");

                // Load failure reports true, so actionAd tries the next platform.
                if (callback != null) {
                    callback.callback(true);
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "CSJActivity-onSplashRenderSuccess");

                // 设置广告事件监听
                mSplashAd.setSplashAdListener(listener);

                // 设置广告的下载监听器，当广告的交互类型为下载类型的时候才有效
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // A download listener is attached only for ads whose interaction type is
                    // download.
                    SplashDownloadListener downloadListener = new SplashDownloadListener();
                    mSplashAd.setDownloadListener(downloadListener);
                }

                //splash card 全屏摇一摇广告加载
                SplashCardManager.getInstance().init(mContextspl, mSplashAd, mSplashAd.getSplashView(), new SplashCardManager.Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onClose() {
                        // Closing the splash card ends the splash, as a normal ad close does.
                        goToMainActivity(false);
                        initTimes();
                    }
                });


                //准备开屏点睛需要的数据
                initSplashClickEyeData(mSplashAd, csjSplashAd.getSplashView());

                // Records the shown CSJ splash with its slot id through PrintAdInfo.
                PrintAdInfo.getInstance().updateAdRecord("splash","0","pangle", openID);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d(TAG, "CSJActivity-onSplashRenderFail");
                // Render failure is treated like load failure and advances to the next platform.
                if (callback != null) {
                    callback.callback(true);
                }
            }
        }, AD_TIME_OUT);
    }


    /*
     * 设置点睛需要的几个参数，SplashClickEyeManager用于显示点睛悬浮窗口
     * */
    private static void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {
        // Without an ad or a view, no click-eye listener is installed.
        if (splashAd == null || splashView == null) {
            return;
        }
        //设置开屏点睛的广告互动监听事件。
        mSplashClickEyeListener = new SplashClickEyeListener(mContextspl, splashAd, mSplashContainer, splashView, mIsSplashClickEye);
        splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
        //使用点睛需要的几个参数
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // Hands the ad, its view, the decor view and the activity to the shared
        // SplashClickEyeManager singleton. The listener clears this data again on animation end or
        // close.
        mSplashClickEyeManager.setCSJSplashInfo(splashAd, splashView, mContextspl.getWindow().getDecorView(), mContextspl);
    }

    /**
     * 开屏广告点睛监听器
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft reference, so the listener does not keep a finished activity alive. Every use
         * checks get() for null.
         */
        private SoftReference<Activity> mActivity;
        private ViewGroup mSplashContainer;
        private View mSplashView;
        private boolean mIsFromSplashClickEye; //是否来自开屏点睛，如果不是的话，则点睛结束之后不finishActivity
        private CSJSplashAd mSplashAd;

        public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup splashContainer, View splashView, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mSplashView = splashView;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        /**
         * Finishes the activity only if it has not been collected yet.
         */
        private void finishActivity() {
            //activity可能已经被释放
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        //点睛时播放缩小动画，结束后显示点睛View
        private void startSplashAnimationStart(final CSJSplashAd splashAd) {
            // The animation is skipped when the activity is gone, the ad is null or there is no
            // container.
            if (mActivity.get() == null || splashAd == null || mSplashContainer == null) {
                return;
            }
            // When not started from splash click-eye, no shrink animation is played.
            if (!mIsFromSplashClickEye) {
                return;
            }
            // Shrinks the splash view into the container. Only after the animation ends does the
            // ad draw its click-eye view there.
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {
                }

                @Override
                public void animationEnd() {
                    //点睛的view will show
                    splashAd.showSplashClickEyeView(mSplashContainer);
                    // The static splash data is released once the click-eye view has taken over.
                    SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
                }
            });
        }

        //表示开屏广告点睛准备OK，可以显示点睛View了
        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd splashAd) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            // Marks click-eye as supported, which onSplashClickEyeClose checks before finishing
            // the activity.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            startSplashAnimationStart(splashAd);
        }

        //点睛被点击
        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        //表示关闭了点睛View，清理资源
        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = manager.isSupportSplashClickEye();
            // The activity is finished only when click-eye was requested and the SDK reported it
            // ready.
            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }
            //需要清除静态引用,防止内存泄露
            manager.clearCSJSplashStaticData();
        }
    }

    /**
     * 开屏广告点击监听
     * <p>
     * 注意：SplashAdListener 为开屏点睛准备，建议都以内部类的方式编写
     */
    public static class SplashAdListener implements CSJSplashAd.SplashAdListener {
        /**
         * Weak reference, so this listener does not keep the activity alive.
         */
        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;

        public SplashAdListener(Activity context, boolean isSplashClickEye) {
            mContextRef = new WeakReference<Activity>(context);
            mIsSplashClickEye = isSplashClickEye;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdClicked");
        }


        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            // closeType only changes the log message. Every close type leads to the same
            // navigation below.
            if (closeType == 1) {
                Log.d(TAG, "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                Log.d(TAG, "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                Log.d(TAG, "点击跳转");

            }
            // Any close ends the splash sequence with flag false and resets the platform index.
            goToMainActivity(false);
            initTimes();
        }

    }


    /**
     * flag is true only when every platform has been tried, and false after a shown ad or in the
     * develop area.
     */
    private static void goToMainActivity(boolean flag) {
        // SplashAdShowActivity is opened only when this launch was not itself from it (isTopon
        // false), ManagerUtil.checkShowTopOnSplash() agrees, and flag is true. It is launched with
        // ISTOPONKEY false and a slide animation.
        if (!isTopon && ManagerUtil.checkShowTopOnSplash() && flag) {
            Intent intent = new Intent(mContextspl, SplashAdShowActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(ConstantData.ISTOPONKEY, false);
            intent.putExtras(bundle);
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(mContextspl,
                    R.anim.activity_translate_in,
                    R.anim.activity_translate_out);

            mContextspl.startActivity(intent, optionsCompat.toBundle());
            MyLog.d(SplashActivity.class.getName(), "====SplashAdShowActivity=======");
        }else{
            // Every other case goes to the home activity through ManagerUtil.
            ManagerUtil.goHomeActivity(mContextspl);
        }
    }

    /**
     * Only logs the message; no toast is shown.
     */
    private static void showToast(String msg) {

        MyLog.d("showToast: msg:"+msg);
    }

    public static class SplashDownloadListener implements TTAppDownloadListener {
        /**
         * Makes onDownloadActive log only once per listener instance.
         */
        private boolean hasShow = false;

        //idle 状态也需要回调
        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");

        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");

        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");

        }
    }


    /**
     * 获取GDT开屏广告位ID
     */
    private static String getPosId() {
        // GDT slot id from the configuration. onADPresent also uses it for the ad record.
        return model.getGopenScreenID();
    }


    /**
     * 权限检查，缺少权限时先请求权限
     */
    private static void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, out of four: phone state, fine location,
        // and external storage read and write.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(mContextspl.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(mContextspl.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(mContextspl.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(mContextspl.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            // Nothing missing: it fetches at once.
            fetchSplashAD(mContextspl, container, skipView, posId, mContextspl, 0);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 must match the check in onRequestPermissionsResult.
            mContextspl.requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Any single denial returns false. An empty results array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fetches only for request 1024 with every permission granted. For example, results
        // {GRANTED, DENIED} take the else branch.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, container, skipView, posId, this, 0);
        } else {
            // Otherwise it opens this app's system settings page and finishes the splash, without
            // calling callback.
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            this.finish();
        }

    }


    /**
     * 拉取开屏广告
     *
     * @param activity        展示广告的activity
     * @param adContainer     展示广告的大容器
     * @param skipContainer   自定义的跳过按钮
     * @param posId           广告位ID
     * @param adListener      广告状态监听器
     * @param fetchDelay      拉取广告的超时时长
     */
    private static void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                                      String posId, SplashADListener adListener, int fetchDelay) {
        // Start time of the fetch, read by onNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        // The activity is both the display activity and the listener, so GDT events arrive in the
        // methods below.
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        if (loadAdOnly) {
            // Load-only fetches and waits for the Display button. Otherwise it fetches the
            // full-screen ad, which onADLoaded shows at once.
            splashAD.fetchAdOnly();
        } else {
            splashAD.fetchFullScreenAdOnly();
        }

    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        // Records the shown GDT splash with its slot id through PrintAdInfo.
        PrintAdInfo.getInstance().updateAdRecord("splash","0", "gdt", getPosId());
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked clickUrl: ");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds to whole seconds. For example, 2600 ms gives 2.6, shown as 3.
        if (skipView != null) {
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    /**
     * 当广告加载成功时会回调这个函数，而且会返回广告的过期时间。
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " +
                splashAD.getECPMLevel() + ", ECPM: " + splashAD.getECPM() + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") + ", request_id:" + splashAD.getExtraInfo().get("request_id"));

        // 使用自定义的下载二次确认框
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            // Installs the custom download confirmation only when DownloadConfirmHelper enables
            // it.
            splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }

        if (loadAdOnly) {
            loadAdOnlyDisplayButton.setEnabled(true);
            // expireTimestamp is compared with elapsedRealtime. For example, a difference of
            // 754000 ms gives 754 s, shown as 12 minutes 34 seconds.
            long time = (expireTimestamp - SystemClock.elapsedRealtime()) / 1000;
            long minutes = time / 60;
            long seconds = time - minutes * 60;
            loadAdOnlyStatusTextView.setText("加载成功,广告将在:"
                    + minutes + "分" + seconds + "秒后过期，请在此之前展示(showAd)");
        } else {
            // isFullScreen starts true, so this path uses showFullScreenAd, matching
            // fetchFullScreenAdOnly.
            if (isFullScreen) {
                splashAD.showFullScreenAd(container);
            } else {
                splashAD.showAd(container);
            }
        }
    }

    /**
     * 倒计时结束，表示广告已消失，应该跳转到主界面了
     */
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // The countdown ending or a skip goes through the canJump handshake instead of navigating
        // directly.
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        String str = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                error.getErrorMsg());
        Log.i("AD_DEMO", str);
        // No GDT ad reports true, so the next platform is tried.
        if (SplashActivity.callback != null)
            SplashActivity.callback.callback(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // In load-only mode, with nothing being displayed yet, the error is shown on the panel.
        if (loadAdOnly && !showingAd) {
            loadAdOnlyStatusTextView.setText(str);
            return;
        }
        long elapsedTime = System.currentTimeMillis() - fetchSplashADTime;
        long left = minSplashTimeWhenNoAD - elapsedTime;
        if (left < 0) {
            return;
        }
    }

    /**
     * 用canJump控制当前开屏页面是否可以跳转，第一次调用只设置canJump，之后的调用才会关闭页面
     */
    private void next() {
        // The first of the dismissal and onResume only sets canJump, and the second finishes. If
        // the ad ends while paused, next() sets canJump, and the later onResume completes the
        // exit.
        if (canJump) {
            if (needStartDemoList) {
                Log.i("AD_DEMO", "zoomOut isZoomOut:" + isZoomOut);
                // In zoom-out mode, the ad's last frame is kept in splashHolder, and the ad plus
                // its view are handed to SplashZoomOutManager before finishing.
                if (isZoomOut) {
                    Bitmap bitmap = splashAD.getZoomOutBitmap();
                    if (null != bitmap) {
                        splashHolder.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        splashHolder.setImageBitmap(bitmap);
                    }
                    SplashZoomOutManager.getInstance().setSplashInfo(splashAD, container.getChildAt(0), getWindow().getDecorView());
                }

                // false ends the sequence, so goToMainActivity(false) runs and adTimes is reset.
                if (SplashActivity.callback != null)
                    SplashActivity.callback.callback(false);
            }
            // The splash finishes even when needStartDemoList is false, in which case the callback
            // is not called.
            this.finish();
            if (isZoomOut) {
                // The exit animation is suppressed when zooming out.
                this.overridePendingTransition(0, 0);
            }
        } else {
            canJump = true;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground blocks next() from finishing until the activity resumes.
        canJump = false;
    }

    @Override
    protected void onResume() {
        // Set by onStop, so coming back after being stopped (for example from an ad page or
        // settings) goes home with flag false.
        if (mForceGoMain) {
            goToMainActivity(false);
        }
        super.onResume();
        // A dismissal that arrived while paused has already set canJump, so this call finishes the
        // splash.
        if (canJump) {
            this.next();
        }
        // From now on, a dismissal finishes immediately.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are swallowed on the splash; Back still works while the load-only panel is
        // visible, which exists only once GDT has been set up.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // 开屏页面禁止使用返回键
            if (keyCode == KeyEvent.KEYCODE_BACK && loadAdOnlyView != null && loadAdOnlyView.getVisibility() == View.VISIBLE) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.splash_load_ad_close) {
            this.finish();
        } else if (id == R.id.splash_load_ad_refresh) {
            showingAd = false;
            // Refresh reuses the existing SplashAD and returns the panel to its loading state
            // until onADLoaded fires again.
            splashAD.fetchAdOnly();
            loadAdOnlyStatusTextView.setText(R.string.splash_loading);
            loadAdOnlyDisplayButton.setEnabled(false);
        } else if (id == R.id.splash_load_ad_display) {
            loadAdOnlyView.setVisibility(View.GONE);
            // showingAd stops onNoAD from writing errors to the now-hidden panel.
            showingAd = true;
            splashAD.showAd(container);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop arms the go-home path in onResume.
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops runnables still posted to the main-thread handler, so they do not run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
