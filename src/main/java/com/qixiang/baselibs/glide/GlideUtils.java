/*
 * Loads an image URL into an ImageView through Glide, showing the placeholder while loading and on
 * error.
 */
package com.qixiang.baselibs.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView iv, String url, int placeholder) {
        // With no URL, Glide is skipped and the placeholder is set directly.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholder);
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }
}
