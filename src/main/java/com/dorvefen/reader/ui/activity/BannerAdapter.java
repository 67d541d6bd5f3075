/*
 * Holds one banner page: initView finds the ImageView once, and updateUI loads each page's image
 * string into it through GlideUtils, with home_top_banner_null as the fallback drawable.
 */
package com.dorvefen.reader.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.qixiang.baselibs.glide.GlideUtils;

public class BannerAdapter extends Holder<String> {

    private ImageView imageView;

    public BannerAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(String data) {
        // A null or empty string skips loading, so the view keeps what it already showed.
        if (!TextUtils.isEmpty(data)) {
            GlideUtils.getInstance().loadImage(imageView.getContext(), imageView, data, R.drawable.home_top_banner_null);
        }
    }
}
