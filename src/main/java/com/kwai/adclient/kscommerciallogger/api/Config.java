package com.kwai.adclient.kscommerciallogger.api;

/**
 * The host's logger settings; a logger given one checks each event before it is uploaded.
 */
public class Config {
}
