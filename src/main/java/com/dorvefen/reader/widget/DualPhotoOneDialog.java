/*
 * Shows one photo in a dialog with a close button that dismisses it. The caller chooses which of
 * six drawables fills the image view by passing a type code to setDialogByBg after the dialog is
 * constructed.
 */
package com.dorvefen.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dorvefen.reader.R;

public class DualPhotoOneDialog extends Dialog implements View.OnClickListener {

    private ImageView imv_dialog_bg;

    /**
     * Uses the theme_dialog_alert style when no theme is given.
     */
    public DualPhotoOneDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    /**
     * The layout is set and the views are looked up here, so imv_dialog_bg already exists when
     * setDialogByBg is called. findViewById only finds them after setContentView.
     */
    public DualPhotoOneDialog(@NonNull Context context, int theme) {
        super(context, theme);
        super.setContentView(R.layout.dialog_photo_one);
        imv_dialog_bg = findViewById(R.id.imv_dialog_bg);
        findViewById(R.id.imv_close).setOnClickListener(this);
    }

    /**
     * Codes 1 to 6 each pick one drawable. Any other value, such as 0 or 7, leaves the current
     * background unchanged.
     */
    public void setDialogByBg(int type) {
        switch (type) {
            case 1:
                imv_dialog_bg.setBackgroundResource(R.drawable.faren_zheng_icon);
                break;
            case 2:
                imv_dialog_bg.setBackgroundResource(R.drawable.faren_fan_icon);
                break;
            case 3:
                imv_dialog_bg.setBackgroundResource(R.drawable.faren_yingye_icon);
                break;
            case 4:
                imv_dialog_bg.setBackgroundResource(R.drawable.faren_jingyingxuke_icon);
                break;
            case 5:
                imv_dialog_bg.setBackgroundResource(R.drawable.faren_shouchi_icon);
                break;
            case 6:
                imv_dialog_bg.setBackgroundResource(R.drawable.faren_yignhangka_icon);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_close) {
            dismiss();

        }
    }
}
