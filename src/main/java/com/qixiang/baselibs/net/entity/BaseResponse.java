package com.qixiang.baselibs.net.entity;

import com.google.gson.JsonElement;

/** A reply envelope whose data is kept as JSON. */
public class BaseResponse {

    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
