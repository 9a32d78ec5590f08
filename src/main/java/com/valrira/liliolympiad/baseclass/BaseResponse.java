package com.valrira.liliolympiad.baseclass;

/**
 * The backend's reply: code 0 means success, any other code comes with a message in msg.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
