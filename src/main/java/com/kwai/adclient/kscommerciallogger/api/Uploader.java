package com.kwai.adclient.kscommerciallogger.api;

/**
 * The host's transport for logged events.
 */
public interface Uploader {

    /**
     * message is the event's JSON text from LogEvent.toString; tag is its tag.
     */
    void upload(String tag, String message);
}
