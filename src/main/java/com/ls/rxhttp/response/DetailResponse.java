package com.ls.rxhttp.response;

/**
 * The server's envelope {code, msg, data}; msg is "ok" on success and "fail" otherwise, with the
 * reason in data.
 */
public class DetailResponse<T> {

    /**
     * No setters or constructor; a key missing from the parsed JSON leaves its field null.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DetailResponse{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
