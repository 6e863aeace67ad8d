/*
 * Logs a player in, builds the game-centre activity and checks the URL its WebView loads. It then
 * plays the page's script by calling the object registered as "bridge". Each call passes a
 * callback key, and the answer is read from the last JavaScript the WebView evaluated, with that
 * key and val "1". The second test sets the static first-visit flag and expects the centre to
 * start the H5 runner by itself.
 */
package com.ls.apph5;

import static com.ls.rxgame.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ls.common.Common;
import com.ls.rxgame.GameHost;
import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The H5 game centre loads its page and answers its script: load, open a game, play a reward.
 */
@RunWith(RobolectricTestRunner.class)
public class H5HomeTest {

    @Test
    public void centreLoadsOpensGamesAndAnswersRewards() {
        GameHost.login();
        AppH5Home home = Robolectric.buildActivity(AppH5Home.class).setup().get();
        WebView webView = home.findViewById(R.id.webview);
        // The package parameter must sit between other parameters, hence the ampersands on both
        // sides.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://apph5_home.games.example/#/?AndroidId="));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("&app_package=com.ls.rxgame&"));
        AppH5Home.JSBridge bridge = (AppH5Home.JSBridge) shadowOf(webView).getJavascriptInterface("bridge");

        bridge.jsToJava("t1", "Load", "", "", "", "", "", "");
        // Idling the main looper runs what the Load call queued; after that the background layer
        // must be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.rl_bg).getVisibility());

        // The arguments come back as the runner's extras: URL, orientation "0", engine, banner
        // position "3". The name goes to ConstantData.h5_appname.
        bridge.jsToJava("t2", "Open", "消消乐", "http://games.example/xxl/index.html", "Laya", "0", "1", "3");
        Intent game = LaunchFlow.started();
        assertEquals(AppH5.class.getName(), game.getComponent().getClassName());
        assertEquals("http://games.example/xxl/index.html", game.getStringExtra(Common.WEBURLKEY));
        assertEquals("0", game.getStringExtra(Common.ISPORTRAIT));
        assertEquals("Laya", game.getStringExtra(Common.ENGINENAME));
        assertEquals("3", game.getStringExtra(Common.BANNERPOS));
        assertEquals("消消乐", ConstantData.h5_appname);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"callBackKey\":\"t2\",\"val\":\"1\""));

        bridge.jsToJava("t3", "playVideo", "", "", "", "", "", "");
        // The reward's answer arrives only after the ad, so it is awaited rather than checked at
        // once.
        await("the reward's answer", () -> shadowOf(webView).getLastEvaluatedJavascript().contains("\"callBackKey\":\"t3\",\"val\":\"1\""));
    }

    @Test
    public void firstVisitFromTheLocalGameOpensItsH5Game() {
        // fristGoGame is static and shared by tests, so it is cleared at the end.
        ConstantData.fristGoGame = true;
        GameHost.login();
        Robolectric.buildActivity(AppH5Home.class).setup();
        Intent[] game = new Intent[1];
        // The one-element array lets the lambda keep the intent it finds while await keeps
        // polling.
        await("the game", () -> (game[0] = LaunchFlow.started()) != null);
        assertEquals("http://oss-public.games.example/apph5/txxxl1/index.html", game[0].getStringExtra(Common.WEBURLKEY));
        ConstantData.fristGoGame = false;
    }
}
