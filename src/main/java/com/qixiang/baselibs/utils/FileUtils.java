/*
 * Deletes a named folder under the app cache directory, removing its children depth-first.
 */
package com.qixiang.baselibs.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static void cleanCache(Context context, String dirName) {
        delete(new File(context.getCacheDir(), dirName));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
