/*
 * Accepts exactly eleven digits: a 1, then a digit from 3 to 9, then nine more.
 */
package com.qixiang.baselibs.utils;

import java.util.regex.Pattern;

public class RegularUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
