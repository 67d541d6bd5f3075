/*
 * Formats to two decimals with a dot, for example 3.14159 as 3.14.
 */
package com.qixiang.baselibs.utils;

import java.util.Locale;

public class StringFormat {

    public static String twoDecimalFormat(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
