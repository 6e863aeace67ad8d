package com.ls.rxgame;

import static com.ls.rxgame.TestApplication.await;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ls.rxgame.manager.RXmanager;

import org.robolectric.Robolectric;

import standin.StandIn;

/**
 * Plays the host game: its activity, initialised the way a game calls RXmanager once the app has
 * its server config and a logged-in user.
 */
public class GameHost {

    /** Waits for the app's server config and logs the player in; returns the game's activity. */
    public static Activity login() {
        // The login runs only once the server config is in.
        await("the server config", RXmanager.newInstance().advertiseModel::isGetServeData);
        // Any answer to loginOrReg counts as done; the callback's value is not checked. The array
        // lets the lambda set a flag that the wait reads.
        boolean[] loggedIn = new boolean[1];
        RXmanager.newInstance().loginOrReg(ok -> loggedIn[0] = true);
        await("the login", () -> loggedIn[0]);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The game's activity after login, initialised with initRxADAction. */
    public static Activity open() {
        Activity game = login();
        // The game activity is passed to initRxADAction with false, as the game would call it.
        RXmanager.newInstance().initRxADAction(game, false);
        return game;
    }

    /** A container for ads as the game's whole screen. */
    public static FrameLayout container(Activity game) {
        FrameLayout container = new FrameLayout(game);
        // The container replaces the whole content of the activity.
        game.setContentView(container);
        return container;
    }

    /** The label of the stand-in ad shown in the view, as "广告 GDT Banner", or null. */
    public static String label(View view) {
        // Depth first: the first TextView whose text starts with "广告" wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("广告")) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String label = label(((ViewGroup) view).getChildAt(i));
            if (label != null) return label;
        }
        return null;
    }

    /** Taps the close button of the video playing over the game, as a player who skips it. */
    public static void closeVideo(Activity game) {
        // Searches only the activity's content view, by the StandIn.CLOSE tag. If no close button
        // is there, this throws NullPointerException.
        View close = game.findViewById(android.R.id.content).findViewWithTag(StandIn.CLOSE);
        close.performClick();
    }
}
