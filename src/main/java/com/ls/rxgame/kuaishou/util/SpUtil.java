/*
 * Thin wrapper that reads and writes boolean and int values in one private SharedPreferences file,
 * opened afresh on each call.
 */
package com.ls.rxgame.kuaishou.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    /**
     * All four methods share this file, so keys written by setBoolean and setInt live in one
     * namespace.
     */
    private static String PREFERENCE_NAME = "kssdk_demo";

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously before returning, so a following get sees the value.
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }
}
