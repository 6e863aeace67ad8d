/*
 * Shows a URL in a WebView under the shared toolbar; the static startActivity writes title and URL
 * under the two literal keys that initViews reads back.
 */
package com.ls.rxgame.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ls.game.rxtoolbar.RxToolBar;
import com.ls.rxgame.R;

public class WebViewActivity extends RxToolBar {

    private WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate because RxToolBar.onCreate runs initViews,
        // which looks up views.
        setContentView(R.layout.activity_web_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        String title = getIntent().getStringExtra("WEBVIEWTITLE");
        String url = getIntent().getStringExtra("WEBVIEWURLKEY");
        if (title!=null){
            setTitle(title);
        }
        else {
            setTitle("隐私协议");
        }
        if (url==null){
             // finish does not stop onCreate, so initDatum and initListeners still run after this
             // return.
             finish();
             return;
        }
        changeStatusColor();
        webview = findViewById(R.id.webview);
        webview.loadUrl(url);
    }

    public static void  startActivity(Activity activity, String title,String url){
        Intent intent = new Intent(activity,WebViewActivity.class);
        intent.putExtra("WEBVIEWTITLE",title);
        intent.putExtra("WEBVIEWURLKEY",url);
        activity.startActivity(intent);
    }
}
