package com.qixiang.baselibs.net.entity;

import com.google.gson.JsonElement;

public class BaseResponse {

    private int status;
    private String message;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
