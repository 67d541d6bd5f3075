/*
 * Wraps one shared Gson instance for converting objects to JSON and back. Callers reach it through
 * getInstant, which creates the instance on first use under the class lock. The parse methods
 * return null or an empty list on a parse failure instead of throwing.
 */
package com.dorvefen.reader.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static GsonUtils instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtils getInstant() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** Returns null for empty or malformed JSON. */
    public <T> T toObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Returns an empty list for empty or malformed JSON. */
    public <T> List<T> toList(String json, Class<T> cls) {
        try {
            // TypeToken.getParameterized builds the List<cls> type at run time, so Gson produces
            // elements of cls rather than untyped maps.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            return list != null ? list : new ArrayList<>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
