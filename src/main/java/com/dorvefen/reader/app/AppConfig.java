/*
 * Static application settings: the server base URL built from BuildConfig, a debug flag derived
 * from the build environment, fixed identifiers and database file names, plus mutable globals for
 * the user id, upload token and URL, and playback speed.
 */
package com.dorvefen.reader.app;

import com.dorvefen.reader.BuildConfig;
import com.qixiang.baselibs.utils.PhoneUtils;

public class AppConfig {
    /**
     * Appends BASE_API "/" to the base, which comes from the base.url system property when it is
     * set.
     */
    public final static String BASE_URL = BuildConfig.BASE_URL + BuildConfig.BASE_API;
    public static boolean DEBUG = "dev".equals(BuildConfig.ENV);
    public static final String SYSTEM_VERSION = "8.1.0";
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    public static final String BUGLY_ID = "";

    public static final String SYSTEM_TYPE = "android";
    public final static String APP_VERSION = "0.0.0";
    /**
     * Read once, when the class loads.
     */
    public static final String DEVICE_ID = PhoneUtils.getDeviceId();
    public static final String HEADER_KEY = "url_name";

    public static String USER_ID = "";
    public static String QiNiuToken = "";
    public static String QiNiuUrl = "";

    public static final String LOG_CHANNEL = "DuShuHui-APPNewAndroid";







    public static boolean isSelfCLose = false;


    public static final String DB_NAME = "dushuhui.db";
    public static final String DB_DUSHUHUI_MESSAGE = "message.db";
    public static final String DB_DUSHUHUI_SEARCH_KEY = "dushuhui_search_key.db";


    /**
     * A mutable global with a default of 1.
     */
    public static float Setting_Speed = 1;

}
