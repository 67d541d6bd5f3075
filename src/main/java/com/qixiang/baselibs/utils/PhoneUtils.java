/*
 * Returns the ANDROID_ID from secure settings. It returns an empty string when no application
 * context is set yet or when the value is null.
 */
package com.qixiang.baselibs.utils;

import android.content.Context;
import android.provider.Settings;

import com.qixiang.baselibs.app.BaseApplication;

public class PhoneUtils {

    public static String getDeviceId() {
        Context context = BaseApplication.getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
