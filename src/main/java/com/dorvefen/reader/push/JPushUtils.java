/*
 * Sets the JPush alias for this device, using the app context and a fixed sequence value of 1.
 */
package com.dorvefen.reader.push;

import com.dorvefen.reader.app.App;

import cn.jpush.android.api.JPushInterface;

public class JPushUtils {

    public static void setAlias(String alias) {
        JPushInterface.setAlias(App.getContext(), 1, alias);
    }
}
