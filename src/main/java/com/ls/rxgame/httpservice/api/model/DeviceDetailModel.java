/*
 * Immutable upload body, filled once through the constructor with no getters.
 * Util.getLocalAndTelephonyManager builds it from the channel id, device identifiers, Build
 * fields, carrier name, network type, province and package name.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * Body of the device upload: what identifies the device and where it is; the field names are the
 * JSON keys.
 */
public class DeviceDetailModel {

    private final String channelid;
    private final String androidid;
    private final String oaid;
    private final String imei;
    private final String phone_producer;
    private final String phone_model;
    private final String system_version;
    private final String operator;
    private final String network;
    private final String province;
    private final String allname;

    public DeviceDetailModel(String channelid, String androidid, String oaid, String imei, String phone_producer,
                             String phone_model, String system_version, String operator, String network,
                             String province, String allname) {
        this.channelid = channelid;
        this.androidid = androidid;
        this.oaid = oaid;
        this.imei = imei;
        this.phone_producer = phone_producer;
        this.phone_model = phone_model;
        this.system_version = system_version;
        this.operator = operator;
        this.network = network;
        this.province = province;
        // In Util, allname receives the app's package name, and province receives whatever local
        // province the advertise model holds at upload time.
        this.allname = allname;
    }
}
