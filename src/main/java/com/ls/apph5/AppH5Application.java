package com.ls.apph5;

import android.app.Application;

import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.RXmanager;

/**
 * The app's start: initialises the ad library from assets/rxPos.json and the server's config.
 */
public class AppH5Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any activity is created.
        RXmanager.newInstance().initAplJson(this, false,
                new AdvertiseModel(null, null, null, null, null, null, null, null, null, null));
    }
}
