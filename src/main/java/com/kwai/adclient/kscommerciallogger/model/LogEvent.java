/*
 * Holds one event's fields immutably, with getters, and serialises them for upload in toString.
 * Category exposes its text as a field and Level through getValue; both map the enum to the lower
 * case names written into the JSON.
 */
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One commercial event; toString gives the JSON text that is uploaded under the tag.
 */
public class LogEvent {

    public enum Category {
        APM_LOG("apm_log"), ERROR_LOG("error_log");

        public final String value;

        Category(String value) {
            this.value = value;
        }
    }

    public enum Level {
        INFO("info"), ERROR("error");

        private final String value;

        Level(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final String tag;
    private final Category category;
    private final Level level;
    private final String eventId;
    private final String message;
    private final JSONObject eventData;

    public LogEvent(String tag, Category category, Level level, String eventId, String message, JSONObject eventData) {
        this.tag = tag;
        this.category = category;
        this.level = level;
        this.eventId = eventId;
        this.message = message;
        this.eventData = eventData;
    }

    public String getTag() {
        return tag;
    }

    public Category getCategory() {
        return category;
    }

    public Level getLevel() {
        return level;
    }

    public String getEventId() {
        return eventId;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getEventData() {
        return eventData;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            // A null category or level puts null, which removes the key, so the JSON simply omits
            // it; the same holds for a null tag, id, message or data.
            json.put("category", category == null ? null : category.value);
            json.put("level", level == null ? null : level.getValue());
            json.put("event_id", eventId);
            json.put("msg", message);
            // eventData is nested as an object, not as quoted text.
            json.put("event_data", eventData);
        } catch (JSONException ignored) {
        }
        // A failing put is ignored, so the text still carries the keys put before it.
        return json.toString();
    }
}
