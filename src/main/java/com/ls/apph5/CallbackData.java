/*
 * Data object that both H5 activities turn into JSON with Gson and send to the page's callback.
 */
package com.ls.apph5;

public class CallbackData {
    String callBackKey;
    /**
     * Set by the senders to "1" on success or "0" on failure.
     */
    String val;
    String type;

    public CallbackData(String callBackKey, String val, String type) {
        this.callBackKey = callBackKey;
        this.val = val;
        this.type = type;
    }

    public String getCallBackKey() {
        return callBackKey;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setCallBackKey(String callBackKey) {
        this.callBackKey = callBackKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
