/*
 * Activity that hosts an H5 game in a WebView, taking the URL, orientation, engine name and banner
 * settings from the intent extras. The page calls bridge.jsToJava, which runs an ad through
 * RXmanager and answers the page by evaluating revAndroidMsg with a CallbackData JSON string. The
 * exit buttons either open AppH5Home or set the "ISBACK" preference and finish. LoadWebData
 * consumes that flag on a later start: it finishes that activity and clears the flag instead of
 * loading. The GAMECENTERKEY preference is read, then rewritten from the ad model, so each start
 * acts on the value stored by the one before.
 */
package com.ls.apph5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ls.common.Common;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;
import com.ls.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 加载H5方式
 */
public class AppH5 extends Activity implements View.OnClickListener {

    private static final String TAG = AppH5.class.getName();
    WebView webview;
    String webUrl;
    String isPortrait = "1";
    String show_banner = "1";
    String banner_pos = "5";
    String engine_name = "CocosCreator";
    /**
     * Holds the preference value read before onCreate rewrites it, so exit handling uses the
     * previous run's setting.
     */
    Boolean isGameCenter;
    private RelativeLayout rl_bg;
    View rl_list_item;
    View ll_restart;
    View ll_more_game;
    View load_more_game;
    View load_more_exit;
    RelativeLayout rl_rx_tips;
    View rl_right_top;
    //是否第一次进入游戏
    boolean isFrist = true;
    /**
     * Non-null only while the ad-failure tip is on screen; showTips uses timer as its "already
     * showing" guard.
     */
    Timer timer;
    TimerTask timerTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_h5);

        // Restores h5_appname from the copy AppH5Home saves when a game is opened, as long as that
        // copy is non-empty.
        if (ConstantData.h5_appnameLocal != null && ConstantData.h5_appnameLocal.length() > 0) {
            ConstantData.h5_appname = ConstantData.h5_appnameLocal;
        }
        isGameCenter = PreferenceUtil.getInstance(AppH5.this).getBooleanData(ConstantData.GAMECENTERKEY);
        rl_right_top = findViewById(R.id.rl_right_top);
        rl_rx_tips = findViewById(R.id.rl_rx_tips);

        // Mode "1" stores false and hides the top-right view; any other mode, or no ad model at
        // all, stores true.
        if (RXmanager.newInstance().advertiseModel != null) {
            if (RXmanager.newInstance().advertiseModel.getMode_type().equals("1")) {//默认模式
                PreferenceUtil.getInstance(AppH5.this).putBooleanData(ConstantData.GAMECENTERKEY, false);
                rl_right_top.setVisibility(View.GONE);
            } else {
                PreferenceUtil.getInstance(AppH5.this).putBooleanData(ConstantData.GAMECENTERKEY, true);
            }
        } else {
            PreferenceUtil.getInstance(AppH5.this).putBooleanData(ConstantData.GAMECENTERKEY, true);
        }
        // onCreate runs on the UI thread, so this blocks it for 300 ms and runOnUiThread then runs
        // LoadWebData at once; if the sleep is interrupted, LoadWebData is not called.
        try {
            Thread.sleep(300);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadWebData();
                }
            });
        } catch (InterruptedException e) {
        }
    }


    //加载页面-----------------------
    private void LoadWebData() {
        // When the flag is set, the activity closes before any view is bound, and clearing the
        // flag lets the next start load normally.
        if (PreferenceUtil.getInstance(AppH5.this).getBooleanData("ISBACK")) {
            finish();
            PreferenceUtil.getInstance(AppH5.this).putBooleanData("ISBACK", false);
        } else {
            webview = findViewById(R.id.webview);
            rl_bg = findViewById(R.id.rl_bg);
            load_more_exit = findViewById(R.id.load_more_exit);
            load_more_exit.setOnClickListener(this);
            load_more_game = findViewById(R.id.load_more_game);
            load_more_game.setOnClickListener(this);
            rl_list_item = findViewById(R.id.rl_list_item);
            rl_list_item.setVisibility(View.GONE);
            ll_more_game = findViewById(R.id.ll_more_game);
            ll_restart = findViewById(R.id.ll_restart);
            rl_list_item.setOnClickListener(this);
            ll_more_game.setOnClickListener(this);
            ll_restart.setOnClickListener(this);

            // All five settings come from extras that AppH5Home or AppH5Test put on the intent via
            // goActivity.
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            isPortrait = extras.getString(Common.ISPORTRAIT);
            webUrl = extras.getString(Common.WEBURLKEY);
            engine_name = extras.getString(Common.ENGINENAME);
            show_banner = extras.getString(Common.SHOWBANNER);
            banner_pos = extras.getString(Common.BANNERPOS);

            // Ad setup needs the banner settings, so it runs only after they have been read from
            // the extras.
            RXmanager.newInstance().initRxBaseADAction(AppH5.this, false, false, show_banner, banner_pos);

            MyLog.d("===AppH5==" + webUrl);

            // Only a URL that passes CheckUrl is loaded; isPortrait "0" gives landscape and any
            // other value gives portrait.
            if (Utils.getInstance().CheckUrl(webUrl)) {
                MyLog.d("====AppH5======" + isPortrait);

                if (isPortrait.equals("0")) {//横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                LoadWeb();
            } else {
                ToastUtil.getInstance(this).successShortToastGrovity("游戏加载失败...");
                // For a rejected URL, AppH5Home is opened but this activity is not finished.
                Utils.getInstance().goActivity(AppH5.this, AppH5Home.class, null, "1", "", "", "");
            }
        }
    }

    public void LoadWeb() {
        // At 100 percent the cover view rl_bg is hidden after a 1000 ms sleep; any lower progress
        // value is only logged.
        webview.setWebChromeClient(new WebChromeClient() {
            /**
             * 当前加载到页面的进度
             * @param webview
             * @param newProgress 0--100；
             */
            @Override
            public void onProgressChanged(WebView webview, int newProgress) {

                if (newProgress == 100) {
                    //加载完成后
                    MyLog.d("=====LoadWeb===" + newProgress);
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rl_bg.setVisibility(View.GONE);
                            }
                        });

                    } catch (Exception e) {

                    }
                } else {
                    //加载中
                    MyLog.d("=====LoadWeb===" + newProgress);

                }
            }
        });


        // After each page load, a script destroys vConsole if the page defined it, so the debug
        // console does not show in play.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webview.evaluateJavascript("javascript:(function() {   if(typeof vConsole != 'undefined') {       vConsole.destroy();   }})();", null);

            }
        });

        // JavaScript must be enabled for both the bridge and the evaluateJavascript replies to
        // work.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        // Exposes JSBridge to the page as window.bridge; a restart calls LoadWeb again, which
        // reapplies these settings and reloads webUrl.
        webview.addJavascriptInterface(new JSBridge(), "bridge");
        webview.loadUrl(webUrl);

        //考虑用户是否同意给应用分配存储空间的权限
        int checkWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkWritePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
        }
        hideBottomNavigationBar();
    }

    public class JSBridge {

        @JavascriptInterface
        public void jsToJava(String funcName, String value, String callBackKey) {
            // The value argument is only logged; the ad choice depends on funcName alone, and
            // callBackKey is echoed back to the page.
            MyLog.d(TAG, "JSBridge==funcName==" + funcName + "==value==" + value + "===callBackKey==" + callBackKey);
            LoadAd(funcName, callBackKey);
        }
    }


    @Override
    public void onClick(View view) {
        // Exit and "more games" both close this screen: if this is the first entry from a local
        // game and not game-center mode, AppH5Home is opened; otherwise ISBACK is set and
        // h5_appname is cleared.
        if (view.getId() == R.id.load_more_exit || view.getId() == R.id.ll_more_game) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_bg.setVisibility(View.GONE);
                }
            });

            if (view.getId() == R.id.ll_more_game) {
                rl_list_item.setVisibility(View.VISIBLE);
            }

            if (ConstantData.fristGoGame && !isGameCenter) {
                Utils.getInstance().goActivity(AppH5.this, AppH5Home.class, null, null, null, "", "");
                finish();
            } else {
                PreferenceUtil.getInstance(AppH5.this).putBooleanData("ISBACK", true);
                finish();
                ConstantData.h5_appname = "";
            }

        }

        // Toggles the button list between shown and hidden.
        if (view.getId() == R.id.load_more_game) {
            if (rl_list_item.getVisibility() == View.VISIBLE) {
                rl_list_item.setVisibility(View.GONE);
            } else {
                rl_list_item.setVisibility(View.VISIBLE);
            }
        }

        // Restart hides the list and calls LoadWeb, which reloads the same webUrl.
        if (view.getId() == R.id.ll_restart) {
            rl_list_item.setVisibility(View.GONE);
            LoadWeb();
        }
    }

    /**
     * With ads off, the page gets a success reply at once. playVideo and Reward show a rewarded
     * video and reply only when isClick is true; on failure they show the tip and send nothing.
     * Any other name replies success first, then shows a full-screen or interstitial ad with
     * funcName as its type.
     */
    private void LoadAd(String funcName, String callBackKey) {
        if (!ConstantData.showAd) {
            sendMessageToGame(funcName, callBackKey, true);
            return;
        }
        if (funcName.equals("playVideo") || funcName.equals("Reward")) {
            MyLog.d("==playVideo==" + Thread.currentThread().getName());
            RXmanager.newInstance().actionAdRewardVideo(0, "reward", false, false, "钻石", new rXGameCallBack.rxAdCallback() {
                @Override
                public void getProps(String name, String number, int error, boolean isClick) {
                    MyLog.d("==getProps==" + isClick);
                    if (!isClick) {//广告未拉出来或failed
                        showTips();
                    } else {
                        sendMessageToGame(funcName, callBackKey, isClick);
                    }
                }
            });
        } else {
            sendMessageToGame(funcName, callBackKey, true);
            RXmanager.newInstance().actionFullVideoAndInsert(0, funcName);
        }
    }

    /**
     * Builds JSON with fields callBackKey, val and type. For example, key "k1", funcName "Reward"
     * and isClick true give val "1"; isClick false gives val "0".
     */
    public void sendMessageToGame(String funcName, String callBackKey, Boolean isClick) {
        Gson gson = new Gson();
        String value = "0";
        if (isClick) {
            value = "1";
        }
        CallbackData callbackData = new CallbackData(callBackKey, value, funcName);
        String json = gson.toJson(callbackData);
        MyLog.d("===sendMessageToGame==", engine_name);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unity pages receive the message through a global revAndroidMsg function; every
                // other engine name uses window["AppH5"].revAndroidMsg. evaluateJavascript must
                // run on the UI thread, hence the post.
                if (engine_name.equals("Unity")) {
                    webview.evaluateJavascript("revAndroidMsg(" + json + ")", null);
                } else {
                    webview.evaluateJavascript("window[\"AppH5\"].revAndroidMsg(" + json + ")", null);
                }
            }
        });
    }

    private void hideBottomNavigationBar() {
        // Sticky immersive mode hides the navigation and status bars, and they hide again after
        // the user swipes them out.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * If the tip is already shown, it returns without doing anything. Otherwise it shows
     * rl_rx_tips and schedules a hide 2000 ms later; the Timer thread posts that hide back to the
     * UI thread. The task then cancels the timer and nulls both fields, so a later failure can
     * show the tip again.
     */
    private void showTips() {
        if (timer != null) {
            return;
        }
        if (rl_rx_tips != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_rx_tips.setVisibility(View.VISIBLE);
                    if (timer == null) {
                        timer = new Timer();
                    }
                    if (timerTask == null) {
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_rx_tips.setVisibility(View.GONE);
                                        timer.cancel();
                                        timer = null;
                                        timerTask = null;
                                    }
                                });
                            }
                        };
                    }
                    timer.schedule(timerTask, 2000);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webview is null when the activity closed through the ISBACK path before binding views.
        if (webview != null) {
            webview.destroy();
        }

        RXmanager.newInstance().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RXmanager.newInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this game's banner settings so the banner is restored when the screen comes back
        // to the front.
        RXmanager.newInstance().onResume(this, false, show_banner, banner_pos);
    }

}
