/*
 * Static helpers that read a colour, string or dimension resource through a Context, and load an
 * asset file as UTF-8 text.
 */
package com.qixiang.baselibs.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ValuesUtil {

    public static int getColorResources(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getStringResources(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    public static float getDimensResources(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static String readAssets(Context context, String fileName) {
        // Copies the asset 4096 bytes at a time and decodes only once at the end, so a multi-byte
        // UTF-8 character split across two reads still decodes whole. Any IOException, including a
        // missing file, yields an empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
