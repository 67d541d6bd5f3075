/*
 * Parses strings leniently: a boolean is true only for "true" in any case, and a double falls back
 * to 0 on null or bad input.
 */
package com.qixiang.baselibs.utils;

public class ConverterUtil {

    public static boolean getBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    public static double getDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
