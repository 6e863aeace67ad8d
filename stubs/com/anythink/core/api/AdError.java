/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.core.api;

public class AdError {

    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
