/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.qixiang.baselibs.utils;

import android.widget.Toast;

import com.qixiang.baselibs.app.BaseApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
