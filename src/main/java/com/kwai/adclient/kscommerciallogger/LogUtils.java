/*
 * Two event checks: an id that is neither null nor empty, and data that is non-null with at least
 * one key.
 */
package com.kwai.adclient.kscommerciallogger;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Checks of an event's fields.
 */
final class LogUtils {

    static boolean validate(String eventId) {
        return !TextUtils.isEmpty(eventId);
    }

    static boolean validate(JSONObject eventData) {
        return eventData != null && eventData.length() > 0;
    }
}
