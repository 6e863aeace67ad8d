package com.ls.rxgame;

import static com.ls.rxgame.TestApplication.backend;

import android.app.Activity;
import android.webkit.WebView;

import com.ls.apph5.AppH5Home;
import com.ls.rxgame.manager.RXmanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The example host (not a test): starts the backend stand-in and the Application, launches the app
 * from its launcher, agrees to the consent dialog, follows each activity the app starts to the
 * game centre, and prints each step. Run: mvn -q test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    /**
     * Prints instead of asserting. LaunchFlow.next still fails after 10 s if the app stops
     * starting activities.
     */
    @Test
    public void run() {
        System.out.println("backend stand-in: " + backend.baseUrl());
        System.out.println("application: channel " + RXmanager.newInstance().advertiseModel.getChannelId());
        Activity activity = LaunchFlow.launch();
        System.out.println("started " + activity.getClass().getSimpleName() + ", consent dialog shown: " + (LaunchFlow.consentDialog() != null));
        LaunchFlow.agree(activity);
        System.out.println("agreed to the consent dialog and granted the permissions");
        // After each started activity, prints the user token and ad order. userModel stays null
        // until the login.
        while (!(activity instanceof AppH5Home)) {
            activity = LaunchFlow.next();
            String user = RXmanager.userModel == null ? "none" : RXmanager.userModel.getUser().getToken();
            System.out.println("started " + activity.getClass().getSimpleName() + " (user token " + user
                    + ", ad order " + String.valueOf(RXmanager.newInstance().advertiseModel.getAdTypes()) + ")");
        }
        // The ad records the app has sent to the backend so far.
        System.out.println("ad records on the server: " + backend.adRecords);
        WebView webView = activity.findViewById(com.ls.apph5.R.id.webview);
        System.out.println("game centre loads " + Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
