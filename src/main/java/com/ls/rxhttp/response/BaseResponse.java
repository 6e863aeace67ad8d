package com.ls.rxhttp.response;

/**
 * Base of the server's data models. It holds no state, so equal subclasses stay equal through
 * super.equals.
 */
public class BaseResponse {

    @Override
    public boolean equals(Object o) {
        // Any two BaseResponse instances are equal, so a subclass with fields must compare them
        // itself.
        return o instanceof BaseResponse;
    }

    @Override
    public int hashCode() {
        // Constant, so equal objects always share a hash.
        return 0;
    }
}
