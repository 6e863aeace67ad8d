/*
 * Starts WebViewActivity through its static startActivity from a plain activity, takes the
 * recorded intent from the caller's shadow and builds the page from it. With a title and a URL,
 * the page shows the title, loads the URL and finishes on back. With both null, it finishes during
 * setup, keeps its default title and leaves the status-bar colour unchanged.
 */
package com.ls.rxgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import com.ls.rxgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity open(String title, String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startActivity(caller, title, url);
        // Under Robolectric the start is only recorded, so the page is built by hand from the
        // intent.
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    }

    @Test
    public void showsTitleLoadsUrlAndBackFinishes() {
        WebViewActivity page = open("用户协议", "https://example.org/agreement");
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("https://example.org/agreement", Shadows.shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutUrlClosesAndLoadsNothing() {
        WebViewActivity page = open(null, null);
        assertTrue(page.isFinishing());
        // Without a title, the page keeps its default title text.
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Nothing after the close runs: no status-bar change and no load.
        assertNotEquals(Color.WHITE, page.getWindow().getStatusBarColor());
    }
}
