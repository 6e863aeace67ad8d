package com.ls.rxgame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ls.apph5.AppH5Application;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.RXmanager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.Backend;

/**
 * The app's Application with the server settings pointed at the backend stand-in, started in this
 * process on a free port of 127.0.0.1; and the wait that the tests use for asynchronous jobs.
 */
public class TestApplication extends AppH5Application {

    /** A fresh backend for each test's Application; a second onCreate of that Application keeps it. */
    public static Backend backend;
    /**
     * The Application that the current backend belongs to. Each test's new Application gets a new
     * backend.
     */
    private static TestApplication owner;

    @Override
    public void onCreate() {
        // serve calls onCreate again on the same Application; that keeps the backend and its
        // changed config.
        if (owner != this) {
            // The previous test's backend is stopped before the next one starts.
            if (backend != null) backend.stop();
            owner = this;
            try {
                // Port 0 lets the system pick a free port, and baseUrl reports it.
                backend = new Backend(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // All server URLs are set before super.onCreate, so the app's start never uses the old
            // values.
            ConstantData.REASELE = backend.baseUrl();
            ConstantData.DEGBU = backend.baseUrl();
            ConstantData.BASEAppH5URL = backend.baseUrl();
            ConstantData.REALNAMEURL = backend.baseUrl();
            ConstantData.DEVICEURL = backend.baseUrl();
        }
        super.onCreate();
    }

    /**
     * Changes the app's channel config on the server once the app's own start has fetched it, then
     * starts the app again so that it fetches the changed config.
     */
    public static void serve(Consumer<JsonObject> change) {
        // The change is made only after the app has read the config once.
        await("the app's start", () -> RXmanager.newInstance().advertiseModel.isGetServeData());
        // Edits the "rxdemo" channel's config in place on the backend.
        change.accept(backend.channels.getAsJsonObject("rxdemo").getAsJsonObject("config"));
        RuntimeEnvironment.getApplication().onCreate();
        await("the changed config", () -> RXmanager.newInstance().advertiseModel.isGetServeData());
    }

    /** The ad records stored on the server, in order, as "type network slot". */
    public static List<String> records() {
        List<String> records = new ArrayList<>();
        for (JsonObject record : backend.adRecords) {
            // "slotld" is the key as the records hold it.
            records.add(record.get("type").getAsString() + " " + record.get("sdkname").getAsString() + " " + record.get("slotld").getAsString());
        }
        return records;
    }

    /** The ad records, once the first has reached the server: it is sent after the game hears the ad's answer. */
    public static List<String> awaitRecords() {
        await("an ad record", () -> !backend.adRecords.isEmpty());
        return records();
    }

    /** The latest dialog on screen that holds a view with this id, or null. */
    public static Dialog shownDialogWith(int viewId) {
        // Walks from newest to oldest, so the latest match wins. Dialogs that are no longer
        // showing are skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    /** Runs the main looper, its clock moving on, until the condition holds or 10 s have passed. */
    public static void await(String what, BooleanSupplier condition) {
        await(what, 10, condition);
    }

    public static void await(String what, int seconds, BooleanSupplier condition) {
        // The deadline is wall-clock time, while each turn moves the looper's clock 50 ms. With 10
        // s, end = now + 10000 ms.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short sleep lets other threads, such as the backend's, make progress between
                // turns.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop goes on until the condition holds or the
                // deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }
}
