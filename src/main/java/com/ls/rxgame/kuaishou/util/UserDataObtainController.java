package com.ls.rxgame.kuaishou.util;

import com.kwad.sdk.api.KsCustomController;

/**
 * The Kuaishou SDK's limits on device data, following the user's privacy consent.
 */
public class UserDataObtainController extends KsCustomController {

    private static UserDataObtainController instance;

    /**
     * False until setUserAgree is called, so consent counts as not given by default.
     */
    private boolean userAgree;

    public static UserDataObtainController getInstance() {
        if (instance == null) {
            instance = new UserDataObtainController();
        }
        return instance;
    }

    /**
     * Returns this so the call can be chained after getInstance().
     */
    public UserDataObtainController setUserAgree(boolean userAgree) {
        this.userAgree = userAgree;
        return this;
    }
}
