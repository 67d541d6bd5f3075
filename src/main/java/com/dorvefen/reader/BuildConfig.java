package com.dorvefen.reader;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.haoshouying.shopping";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "appdebug";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.0.0";
  public static final String ENV = "dev";
  public static final String APPKEY = "YOUR_APP_KEY";
  public static final String BASE_URL = System.getProperty("base.url", "http://203.0.113.10:9886");
  public static final String BASE_API = "/";
  public static final String BASE_H5 = "/wap/";
  public static final String user_type = "1";
  public static final String client_type = "1";
}
