package com.ls.rxgame.httpservice.api.model;

/**
 * The login answer: the user record, with its token and status ("0" for a device on the black
 * list).
 */
public class UserModel {

    /**
     * Null until filled from the login answer; Util.checkDevices checks for a null user.
     */
    private User user;

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "UserModel{user=" + user + "}";
    }
}
