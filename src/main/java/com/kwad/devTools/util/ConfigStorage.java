/*
 * Wraps one private preferences file in a get and save pair for each of three keys, each holding
 * JSON text written by the caller.
 */
package com.kwad.devTools.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tool's data in the app's preferences: the positions' configs and the two option lists of
 * the type picker, each as JSON text.
 */
public class ConfigStorage {

    private static final String NAME = "ksad_dev_tools";
    private static final String POS_ID_CONFIGS = "pos_id_configs";
    private static final String MATERIAL_TYPES = "material_types";
    private static final String CONVERT_TYPES = "convert_types";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getPosIdConfigs(Context context) {
        // An absent key reads as the empty string, which callers test with TextUtils.isEmpty or
        // which fails JSON parsing, so empty and missing are treated alike.
        return preferences(context).getString(POS_ID_CONFIGS, "");
    }

    public static void savePosIdConfigs(Context context, String configs) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value but a crash before the write can lose it.
        preferences(context).edit().putString(POS_ID_CONFIGS, configs).apply();
    }

    public static String getMaterialTypeStr(Context context) {
        return preferences(context).getString(MATERIAL_TYPES, "");
    }

    public static void saveMaterialTypeStr(Context context, String types) {
        preferences(context).edit().putString(MATERIAL_TYPES, types).apply();
    }

    public static String getConvertTypeStr(Context context) {
        return preferences(context).getString(CONVERT_TYPES, "");
    }

    public static void saveConvertTypeStr(Context context, String types) {
        preferences(context).edit().putString(CONVERT_TYPES, types).apply();
    }
}
