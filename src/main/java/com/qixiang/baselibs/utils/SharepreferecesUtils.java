/*
 * Stores and reads string values in one private preferences file. Reads return an empty string for
 * missing keys, and writes are saved asynchronously with apply.
 */
package com.qixiang.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharepreferecesUtils {

    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getSharedPreferences(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
