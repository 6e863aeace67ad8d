/*
 * Shared helpers for the H5 pages, created once and eagerly. CheckUrl accepts only http or https
 * URLs with a host. goActivity starts a page with five string extras under the Common keys.
 * LoadUrl turns on JavaScript and DOM storage before loading, and CallbackJs hands a JSON string
 * to the page's AppH5 object.
 */
package com.ls.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ls.common.Common;

/**
 * Helpers of the H5 pages: URL check, page start with the game's extras, WebView loading and the
 * answer to the page's script.
 */
public class Utils {

    private static final Utils instance = new Utils();

    public static Utils getInstance() {
        return instance;
    }

    public boolean CheckUrl(String url) {
        return URLUtil.isNetworkUrl(url) && !TextUtils.isEmpty(Uri.parse(url).getHost());
    }

    public void goActivity(Activity activity, Class<?> cls, String url, String isPortrait, String engineName, String showBanner, String bannerPos) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(Common.WEBURLKEY, url);
        intent.putExtra(Common.ISPORTRAIT, isPortrait);
        intent.putExtra(Common.ENGINENAME, engineName);
        intent.putExtra(Common.SHOWBANNER, showBanner);
        intent.putExtra(Common.BANNERPOS, bannerPos);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void LoadUrl(Activity activity, String url, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    public void CallbackJs(Activity activity, final WebView webView, final String json) {
        // evaluateJavascript must run on the UI thread, so the call is posted through the
        // activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // json is spliced into the script as is, so it must already be a valid JavaScript
                // expression such as an object literal; the result is ignored.
                webView.evaluateJavascript("window[\"AppH5\"].revAndroidMsg(" + json + ")", null);
            }
        });
    }
}
