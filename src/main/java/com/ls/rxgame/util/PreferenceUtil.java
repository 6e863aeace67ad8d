/*
 * Wraps one private SharedPreferences file behind typed get and put methods, shared through a
 * lazily created singleton. Every put writes with commit(), which blocks until the value is
 * stored, and every get returns a fixed default when the key is missing.
 */
package com.ls.rxgame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    public static final String YMCONFIG = "YMCONFIG";
    public static final String YMCOUNT = "YMCOUNT";
    private static final String NAME = "com.gamenews365.ad";
    private static PreferenceUtil instance;
    private final Context context;
    private final SharedPreferences preference;

    public PreferenceUtil(Context context) {
        // Holding the application context rather than the caller's context keeps an Activity from
        // being retained by the singleton.
        this.context = context.getApplicationContext();
        preference = this.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtil getInstance(Context context) {
        // Only the first Context ever passed creates the instance; later calls ignore their
        // argument.
        if (instance == null) {
            instance = new PreferenceUtil(context);
        }
        return instance;
    }

    public String getStringData(String key) {
        // A missing key reads as the string "no" rather than null.
        String defaultValue="no";
        return preference.getString(key,defaultValue);
    }

    public void putStringData(String key, String value) {
        preference.edit().putString(key, value).commit();
    }

    public void putIntData(String key, int value) {
        preference.edit().putInt(key, value).commit();
    }

    public int getIntData(String key) {
        return preference.getInt(key, 0);
    }

    public void putFloatData(String key, float value) {
        preference.edit().putFloat(key, value).commit();
    }

    public float getFloatData(String key) {
        return preference.getFloat(key, 0);
    }

    public void putLongData(String key, long value) {
        preference.edit().putLong(key, value).commit();
    }

    public long getLongData(String key) {
        return preference.getLong(key, 0);
    }


    public Boolean getBooleanData(String key) {
        return preference.getBoolean(key, false);
    }

    public void putBooleanData(String key, Boolean value) {
        preference.edit().putBoolean(key, value).commit();
    }

    public static final String CHECKUSERNAME = "CHECKUSERNAME";
    public static final String ISONCE = "ISONCE";
    public static final String ISAPPDETAILCONNECT = "ISAPPDETAILCONNECT";
}
