/*
 * Builds H5 page URLs by joining the server base with the "/wap/" prefix. Fixed pages are
 * constants evaluated at class load. Pages that carry a token are methods, so each call reads the
 * current token from UserPrefManager. Also holds the WeChat and Alipay scheme prefixes.
 */
package com.dorvefen.reader.data.api;

import com.dorvefen.reader.BuildConfig;
import com.dorvefen.reader.manager.UserPrefManager;

public class ApiH5 {


    public static final String REGISTER_H5 = BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "h5/page/agreement.html";
    public static final String DUSHUHUI_ABOUT =  BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "h5/page/agreement.html?type=1";

    /**
     * Ends with "token=" so the caller must append the token itself.
     */
    public static final String MESSAGEH5_URL = BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "h5/page/shop_msg_detail.html?token=";
    public static final String WX_SCHEME_URL = "weixin://wap/pay?";
    public static final String ALIPAY_SCHEME_URL = "alipays://platformapi/startApp?";

    public static String getVipH5() {
        // For a base b, this gives b + "/wap/h5/page/vip.html?token=" + the current token.
        return BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "h5/page/vip.html?token=" +  UserPrefManager.getToken();
    }
    public static String getShoppingH5() {
        return BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "page/index.html?token=" +  UserPrefManager.getToken();
    }




    /**
     * The id and type are concatenated as given, with no URL encoding.
     */
    public static String getLearnDetailURL(String id, String type) {
        return BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "h5/page/" + "article_detail.html?id=" + id + "&type=" + type;
    }

    public static String getLearnBaoming(String id) {
        return BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "h5/page/baoming.html?token="+UserPrefManager.getToken()+"&id="+  id;
    }

    public static String getMessageH5( String id) {
        return  BuildConfig.BASE_URL + BuildConfig.BASE_H5 + "h5/page/msg-detail.html?token=" +  UserPrefManager.getToken() + "&id=" + id;
    }


}
