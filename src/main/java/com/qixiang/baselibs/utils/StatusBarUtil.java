/*
 * Pushes a view down by the status bar height, added to its top margin. Each call adds the height
 * again.
 */
package com.qixiang.baselibs.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {

    public static void setMargin(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }

    private static int getStatusBarHeight(Context context) {
        // The height comes from the platform dimen status_bar_height. If that resource is absent,
        // 0 is added.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
