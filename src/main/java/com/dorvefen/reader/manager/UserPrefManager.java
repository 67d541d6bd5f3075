/*
 * Keeps the logged-in user as one JSON string under the preference key "user_obj". It reads that
 * string back to get the user and the token, and blanks it on logout.
 */
package com.dorvefen.reader.manager;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.utils.GsonUtils;
import com.qixiang.baselibs.app.AppManager;
import com.qixiang.baselibs.utils.FileUtils;
import com.qixiang.baselibs.utils.SharepreferecesUtils;

public class UserPrefManager {

    public static void saveUserInfo(UserInfo userInfo) {
        SharepreferecesUtils.setSharedPreferences(App.getContext(), "user_obj", GsonUtils.getInstant().toJson(userInfo));
    }

    /**
     * Returns null when nothing is stored, when the value is the empty string written by logout,
     * or when parsing yields null.
     */
    public static UserInfo getUserInfo() {
        String userInfo = SharepreferecesUtils.getSharedPreferences(App.getContext(), "user_obj");
        if (!userInfo.equals("")) {
            UserInfo user = GsonUtils.getInstant().toObject(userInfo, UserInfo.class);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /**
     * Blanks the stored user and clears the cache, then finishes every activity; loginOut does the
     * same but leaves activities open.
     */
    public static void logOut() {
        SharepreferecesUtils.setSharedPreferences(App.getContext(), "user_obj", "");
        FileUtils.cleanCache(App.getContext(), "QiXiangCache");
        AppManager.getInstance().finishAllActivity();
    }


    public static void loginOut() {
        SharepreferecesUtils.setSharedPreferences(App.getContext(), "user_obj", "");
        FileUtils.cleanCache(App.getContext(), "QiXiangCache");
    }


    /**
     * Returns the empty string, not null, when no user is stored.
     */
    public static String getToken() {
        UserInfo info = getUserInfo();
        String token = "";
        if (info != null) {
            token = info.getToken();
        }
        return token;
    }


}
