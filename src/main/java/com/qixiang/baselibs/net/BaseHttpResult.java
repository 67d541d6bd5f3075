/*
 * Reply envelope filled by Gson: a status code, a message and typed data.
 */
package com.qixiang.baselibs.net;

public class BaseHttpResult<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
