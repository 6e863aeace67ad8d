/*
 * Keeps a single logger instance that holds a config, an uploader, an extras JSON object and two
 * flags, all set together by init. log drops null events, passes the rest through validateEvent,
 * then hands the event's tag and its toString text to the uploader. The instance is made lazily by
 * InstanceHolder and shared by every caller of getInstance.
 */
package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.api.Config;
import com.kwai.adclient.kscommerciallogger.api.Uploader;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import org.json.JSONObject;

public final class CommercialLogger {

    private boolean isDebug;
    private boolean uploadEnabled;
    private JSONObject extras;
    private Config config;
    private Uploader uploader;

    private CommercialLogger() {
        isDebug = false;
        uploadEnabled = false;
    }

    public static CommercialLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Overwrites all five fields on each call; until the first call, config, uploader and extras
     * stay null and both flags stay false.
     */
    public final void init(Config config, Uploader uploader, JSONObject extras, boolean isDebug, boolean uploadEnabled) {
        this.config = config;
        this.uploader = uploader;
        this.extras = extras;
        this.isDebug = isDebug;
        this.uploadEnabled = uploadEnabled;
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final boolean isUploadEnabled() {
        return this.uploadEnabled;
    }

    /**
     * A null event returns at once; with no uploader set, the event is still validated but nothing
     * is sent.
     */
    public final void log(LogEvent logEvent) {
        if (logEvent == null)
            return;
        validateEvent(logEvent);
        Uploader uploader = this.uploader;
        if (uploader != null) {
            uploader.upload(logEvent.getTag(), logEvent.toString());
        }
    }

    // Reads the event fields only when a config is set; the results are not used.
    private void validateEvent(LogEvent logEvent) {
        if (this.config != null) {
            if (logEvent.getCategory() != null) {
                String value = logEvent.getCategory().value;
            }
            if (logEvent.getLevel() != null) {
                logEvent.getLevel().getValue();
            }
            logEvent.getMessage();
            LogUtils.validate(logEvent.getEventId());
            LogUtils.validate(logEvent.getEventData());
        }
    }



    static final class InstanceHolder{
        private static CommercialLogger instance;

        /**
         * Creates the logger on the first call only and returns that same object on every later
         * call.
         */
        public static CommercialLogger getInstance(){
            if (instance == null) {
                instance = new CommercialLogger();
            }
            return instance;
        }
    }

}
