package com.ls.rxgame;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.backend;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.ls.apph5.AppH5Home;
import com.ls.rxgame.manager.RxStartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the user through the app's start: opens the launcher activity, answers the consent dialog
 * and the system's permission request, and opens each activity that the app starts.
 */
public class LaunchFlow {

    /**
     * The activity last opened by launch or next. next grants what it asks for while waiting.
     */
    private static Activity current;

    /**
     * MAIN and LAUNCHER make the start activity see the same intent a home-screen launcher sends.
     */
    public static RxStartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), RxStartActivity.class.getName());
        RxStartActivity start = Robolectric.buildActivity(RxStartActivity.class, launcher).setup().get();
        current = start;
        return start;
    }

    /**
     * The latest dialog counts only if it holds the agree button. Otherwise the result is null, as
     * when consent was already stored and no dialog showed.
     */
    public static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.bt_agree) != null ? dialog : null;
    }

    /** Ticks the consent box and taps agree (unless consent is stored), then grants the permissions asked for. */
    public static void agree(Activity start) {
        Dialog consent = consentDialog();
        if (consent != null) {
            ((CheckBox) consent.findViewById(R.id.cb_checked)).setChecked(true);
            consent.findViewById(R.id.bt_agree).performClick();
        }
        grantPermissions(start);
    }

    /** Plays the system's permission screen: grants what the activity last asked for. */
    private static void grantPermissions(Activity activity) {
        // Only the last request is answered. It is skipped when its first permission is already
        // granted, so one request is not answered twice.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && activity.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // Grants in the application first, so checkSelfPermission agrees with the result
            // passed to the activity.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // One GRANTED per requested permission, in the same order.
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /** The next activity that the app started, past the system's permission screens; null if none. */
    public static Intent started() {
        Intent intent;
        // Permission requests appear as started activities with ACTION_REQUEST_PERMISSIONS. They
        // are taken off the queue and skipped.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Launches, agrees, and follows the app to the game centre, which opens once. */
    public static List<String> launchToGame() {
        agree(launch());
        List<String> opened = toGame();
        // Runs the looper 2 more seconds after the centre opens. Any further started activity
        // means the app launched twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("a second launch", started());
        return opened;
    }

    /** Opens each activity that the app starts until the game centre; returns their classes' names. */
    public static List<String> toGame() {
        List<String> opened = new ArrayList<>();
        Activity activity = null;
        while (!(activity instanceof AppH5Home)) {
            activity = next();
            opened.add(activity.getClass().getSimpleName());
        }
        return opened;
    }

    /** Waits for the app to start an activity, granting what the current one asks for, then opens it. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent[] next = new Intent[1];
        // Grants on every turn, so a request made during the wait is answered too.
        await("an activity to start", () -> {
            if (current != null) grantPermissions(current);
            return (next[0] = started()) != null;
        });
        try {
            // The class comes from the intent's component. An intent without a component throws
            // here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            current = Robolectric.buildActivity(type, next[0]).setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
