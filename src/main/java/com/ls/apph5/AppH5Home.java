/*
 * Home Activity whose H5 page lists games and sends events through bridge.jsToJava. On a first
 * entry from a local game outside game-center mode, it asks RXmanager for a single game and opens
 * it in AppH5 directly. Otherwise, or when no game comes back, it loads the home page URL built
 * from the device ID, app name, package and ConstantData values. Replies go back to the page as
 * CallbackData JSON through Utils.CallbackJs.
 */
package com.ls.apph5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;
import com.ls.utils.Utils;

/**
 * 首页的H5
 * activity_app_h5_home
 */
public class AppH5Home extends Activity implements View.OnClickListener {

    WebView webview;
    String app_name;
    String app_package;
    String oaidID;
    String service_app_name;
    boolean is_portrait = true;
    private static final String TAG = AppH5Home.class.getName();
    private RelativeLayout rl_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_h5_home);
        super.onCreate(savedInstanceState);


        webview = findViewById(R.id.webview);
        rl_bg = findViewById(R.id.rl_bg);
        //通用设置
        commonSetting();
        // AppH5 writes this preference from the ad model's mode_type: false for mode "1", true for
        // any other mode or when there is no model.
        Boolean isGameCenter = PreferenceUtil.getInstance(AppH5Home.this).getBooleanData(ConstantData.GAMECENTERKEY);
        oaidID = AndroidDeviceUtil.getDevideID();
        app_name = CommonUtils.getAppName();
        // An empty ConstantData.service_app_name falls back to the app's own name; for example,
        // with "" and app name "Foo", "Foo" is used.
        service_app_name = ConstantData.service_app_name.equals("") ? app_name : ConstantData.service_app_name;
        app_package = getPackageName();

        MyLog.d("==AppH5Home=000=");
        if (!isGameCenter && ConstantData.fristGoGame) {
            //第一次点击true
            MyLog.d("==AppH5Home=111=");
            // On this path ad setup is not started here, including when LoadAppH5Home runs as the
            // fallback.
            LoadFristGoHome(app_name, service_app_name, app_package);
        } else {
            RXmanager.newInstance().initRxBaseADAction(AppH5Home.this, false, false, "0", "5");
            MyLog.d("==AppH5Home=222=");
            LoadAppH5Home();
        }

    }


    /**
     * Recomputes the query values because it is also reached from the getOneGame callback. All
     * values go into the query string of the home page URL.
     */
    private void LoadAppH5Home() {
        oaidID = AndroidDeviceUtil.getDevideID();
        app_name = CommonUtils.getAppName();
        service_app_name = ConstantData.service_app_name.equals("") ? app_name : ConstantData.service_app_name;
        app_package = getPackageName();
        String webUrl = "https://apph5_home.games.example/#/?AndroidId=" + oaidID + "&app_name=" + app_name + "&app_package=" + app_package + "&isArr=" + ConstantData.isArr + "&localGamImgUrl=" + ConstantData.localGamImgUrl + "&localGamImgLength=" + ConstantData.localGamImgLength + "&service_app_name=" + service_app_name;
        MyLog.d("===webUrl==", webUrl);


        webview.addJavascriptInterface(new JSBridge(), "bridge");

        Utils.getInstance().LoadUrl(AppH5Home.this, webUrl, webview);
    }

    //判断是从本地游戏跳过来的，跳去游戏
    private void LoadFristGoHome(String app_name, String service_app_name, String app_package) {
        RXmanager.newInstance().getOneGame(service_app_name, app_package, new rXGameCallBack.OneGameCal() {
            @Override
            public void callback(OneGameModel oneGameModel) {
                // With no game returned, the home page loads and the cover is hidden. With a game,
                // AppH5 opens on top of this activity and the cover stays as it is.
                if (oneGameModel == null) {
                    LoadAppH5Home();
                    HideLoad();
                } else {
                    MyLog.d("===LoadFristGoHome==", oneGameModel.getBanner_pos());
                    MyLog.d("===LoadFristGoHome==", oneGameModel.getShow_banner());
                    goWebView(oneGameModel.getApkUrl(), oneGameModel.getIs_portrait(), oneGameModel.getEngine_name(), oneGameModel.getShow_banner(), oneGameModel.getBanner_pos());
                }
            }
        });

    }

    public void HideLoad() {
        // Posted to the UI thread because callers include the bridge, which runs off that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_bg.setVisibility(View.GONE);
            }
        });
    }

    public class JSBridge {
        @JavascriptInterface
        public void jsToJava(String timestamp, String type, String h5_appname, String webUrl, String engine_name, String is_portrait, String show_banner, String banner_pos) {
            MyLog.d(TAG, "JSBridge==timestamp==" + timestamp + "=type==" + type + "=appname==" + h5_appname + "=engine_name==" + engine_name + "=is_portrait==" + is_portrait + "==show_banner==" + show_banner + "===banner_pos==" + banner_pos);
            MyLog.d(TAG, webUrl);
            // Each type is tested on its own rather than as an else chain; showInter is matched
            // with contains, so "showInter2" also shows an interstitial with that exact type.
            if (type.equals("Load")) {
                HideLoad();
            }
            if (type.equals("Open")) {
                // The page's timestamp serves as the callback key, and success is reported before
                // AppH5 is started.
                sendH5Data(timestamp, type, true);
                goWebView(webUrl, is_portrait, engine_name, show_banner, banner_pos);
                // Both copies are set so that AppH5's onCreate can restore h5_appname from
                // h5_appnameLocal.
                if (h5_appname != null && h5_appname.length() > 0) {
                    ConstantData.h5_appname = h5_appname;
                    ConstantData.h5_appnameLocal = h5_appname;
                }
            }
            //跳去本地游戏
            if (type.equals("GoLocalGame")) {
                // Clears the current H5 app name before starting the activity named by
                // ConstantData.LaunchActivityStr.
                ConstantData.h5_appname = "";
                String className = ConstantData.LaunchActivityStr;
                CommonUtils.getInstance().startGameActivity(AppH5Home.this, false, className);
            }
            // 插屏
            if (type.contains("showInter")) {
                RXmanager.newInstance().actionFullVideoAndInsert(0, type);
            }
            //激励视频
            if (type.equals("playVideo") || type.equals("Reward")) {

                // The rewarded ad is started from a new thread. Unlike AppH5, the result is always
                // sent back: val "1" when isClick is true, otherwise "0".
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RXmanager.newInstance().actionAdRewardVideo(0, "reward", false, false, "钻石", new rXGameCallBack.rxAdCallback() {
                            @Override
                            public void getProps(String name, String number, int error, boolean isClick) {
                                MyLog.d("==getProps==" + isClick);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendH5Data(timestamp, type, isClick);
                                    }
                                });


                            }
                        });
                    }
                }).start();

            }
        }
    }

    /**
     * Same payload shape as AppH5.sendMessageToGame, with the page timestamp as callBackKey and
     * the event type as type.
     */
    public void sendH5Data(String callBackKey, String type, Boolean isClick) {
        Gson gson = new Gson();
        String value = "0";
        if (isClick) {
            value = "1";
        }
        CallbackData callbackData = new CallbackData(callBackKey, value, type);
        String json = gson.toJson(callbackData);

        Utils.getInstance().CallbackJs(AppH5Home.this, webview, json);
    }

    //通用设置
    private void commonSetting() {
        // With no network, a dialog is shown, but onCreate still goes on to load.
        if (!Util.isConnect()) {
            RxGameDialog.newInstance().showNoNetDialog(this);
        }
    }

    private void ChangeView() {
        is_portrait = !is_portrait;
    }

    @Override
    public void onClick(View view) {

        // Every click opens one fixed game URL in portrait, with CocosCreator, banner "1" and
        // position "5".
        goWebView("http://oss-public.games.example/apph5/txxxl1/index.html", "1", "CocosCreator", "1", "5");

    }

    public void goWebView(String webUrl, String is_portrait, String engine_name, String show_banner, String banner_pos) {
        MyLog.d("=AppH5Home=url==" + Utils.getInstance().CheckUrl(webUrl));
        // A URL that fails CheckUrl only shows a toast, and the activity stays on the home page.
        if (Utils.getInstance().CheckUrl(webUrl)) {
            Utils.getInstance().goActivity(AppH5Home.this, AppH5.class, webUrl, is_portrait, engine_name, show_banner, banner_pos);
        } else {
            ToastUtil.getInstance(this).successShortToastGrovity("游戏加载失败...");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        RXmanager.newInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home-page banner settings: show "0", position "5".
        RXmanager.newInstance().onResume(AppH5Home.this, false, "0", "5");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RXmanager.newInstance().onDestroy();
        // Sets the shared banner flag back to true on destroy, so the banner shows again the next
        // time.
        ConstantData.isShowBanner = true;//每次进来都显示banner
    }
}
