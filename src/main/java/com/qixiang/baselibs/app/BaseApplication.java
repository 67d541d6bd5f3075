/*
 * Stores the application as a static Context in attachBaseContext, so getContext works even before
 * onCreate runs.
 */
package com.qixiang.baselibs.app;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
