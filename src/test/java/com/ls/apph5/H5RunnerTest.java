/*
 * Builds the H5 runner from an intent carrying the game's extras and checks its orientation and
 * loaded URL. It then plays the page's calls through the "bridge" object and reads each answer
 * from the last evaluated JavaScript. A second part calls the bridge twice from another thread
 * with ads off, then runs one main-looper task to see which answer comes first. The other test
 * gives the URL tester a bad address and a good one, and reads the intent it starts.
 */
package com.ls.apph5;

import static com.ls.rxgame.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.ls.common.Common;
import com.ls.rxgame.GameHost;
import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The H5 runner loads the game with its extras and answers the game's ad requests; the URL
 * tester starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class H5RunnerTest {

    @Test
    public void runnerLoadsTheGameAndAnswersItsAdRequests() throws InterruptedException {
        GameHost.login();
        Intent intent = new Intent().putExtra(Common.WEBURLKEY, "http://games.example/xxl/index.html")
                .putExtra(Common.ISPORTRAIT, "0").putExtra(Common.ENGINENAME, "CocosCreator")
                .putExtra(Common.SHOWBANNER, "0").putExtra(Common.BANNERPOS, "5");
        // ISPORTRAIT "0" must give a landscape orientation.
        AppH5 runner = Robolectric.buildActivity(AppH5.class, intent).setup().get();
        WebView webView = runner.findViewById(R.id.webview);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, runner.getRequestedOrientation());
        assertEquals("http://games.example/xxl/index.html", shadowOf(webView).getLastLoadedUrl());
        AppH5.JSBridge bridge = (AppH5.JSBridge) shadowOf(webView).getJavascriptInterface("bridge");

        bridge.jsToJava("Reward", "", "k1");
        // String.valueOf turns a null, seen before any script has run, into "null", so equals
        // stays false instead of throwing.
        await("the reward's answer", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript())
                .equals("window[\"AppH5\"].revAndroidMsg({\"callBackKey\":\"k1\",\"val\":\"1\",\"type\":\"Reward\"})"));

        // Two quick calls from the page's bridge thread: the first answer carries the first key.
        ConstantData.showAd = false;
        // Idling first clears leftover tasks from the reward, so they are not the one task run
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // Joining makes sure both calls have returned before a single main-looper task runs, and
        // that task must answer with k2.
        Thread page = new Thread(() -> {
            bridge.jsToJava("showInter", "", "k2");
            bridge.jsToJava("showInter", "", "k3");
        });
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"callBackKey\":\"k2\""));
        // showAd is static, so it is set back for later tests.
        ConstantData.showAd = true;

        // The more-games button shows the list, and its exit button finishes the runner.
        runner.findViewById(R.id.load_more_game).performClick();
        assertEquals(View.VISIBLE, runner.findViewById(R.id.rl_list_item).getVisibility());
        runner.findViewById(R.id.load_more_exit).performClick();
        assertTrue(runner.isFinishing());
    }

    @Test
    public void testerRefusesABadUrlAndStartsAGoodOne() {
        AppH5Test tester = Robolectric.buildActivity(AppH5Test.class).setup().get();
        EditText url = tester.findViewById(R.id.et_url);
        // An address without a scheme is refused with a toast, and no activity starts.
        url.setText("games.example");
        tester.findViewById(R.id.start_game).performClick();
        assertEquals("游戏加载失败...", ShadowToast.getTextOfLatestToast());
        assertNull(LaunchFlow.started());

        url.setText("https://games.example/xxl/index.html");
        // The tester opens on landscape; one tap turns it to portrait.
        tester.findViewById(R.id.is_portrait).performClick();
        // One tap on the engine button selects "Laya", as checked below.
        tester.findViewById(R.id.engine_name).performClick();
        tester.findViewById(R.id.start_game).performClick();
        Intent game = LaunchFlow.started();
        assertEquals("https://games.example/xxl/index.html", game.getStringExtra(Common.WEBURLKEY));
        assertEquals("1", game.getStringExtra(Common.ISPORTRAIT));
        assertEquals("Laya", game.getStringExtra(Common.ENGINENAME));
    }
}
