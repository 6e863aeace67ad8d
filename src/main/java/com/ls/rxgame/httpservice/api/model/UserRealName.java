package com.ls.rxgame.httpservice.api.model;

/**
 * Body of the real-name check; the field names are the JSON keys.
 */
public class UserRealName {

    /**
     * Fixed at construction. Arguments are username, idnumber, oaid, all Strings, so a swap still
     * compiles.
     */
    private final String username;
    private final String idnumber;
    private final String oaid;

    public UserRealName(String username, String idnumber, String oaid) {
        this.username = username;
        this.idnumber = idnumber;
        this.oaid = oaid;
    }
}
