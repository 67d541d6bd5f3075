// Stand-in for AndroidPicker's SinglePicker: a dialog listing the items; a tap or the submit button picks one.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final T[] items;
    private boolean canLoop;
    private boolean wheelModeEnable;
    private int itemWidth;
    private int topBackgroundColor = 0xFFFFFFFF;
    private int topHeight = 50;
    private int topLineColor = 0xFFE3E3E3;
    private int topLineHeight = 1;
    private CharSequence titleText = "";
    private int titleTextColor = 0xFF000000;
    private int titleTextSize = 15;
    private int cancelTextColor = 0xFF000000;
    private int cancelTextSize = 15;
    private int submitTextColor = 0xFF000000;
    private int submitTextSize = 15;
    private int selectedTextColor = 0xFF000000;
    private int unSelectedTextColor = 0xFF999999;
    private int backgroundColor = 0xFFFFFFFF;
    private LineConfig lineConfig = new LineConfig();
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Stored but never read in this stub, which shows a plain list; in the library this flag makes
     * the picker's wheel wrap around from the last item to the first.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int px) {
        topLineHeight = px;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void show() {
        if (selectedIndex < 0 || selectedIndex >= items.length) {
            selectedIndex = 0;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        RelativeLayout top = new RelativeLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = label("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        top.addView(cancel, edge(RelativeLayout.ALIGN_PARENT_LEFT));
        TextView title = label(titleText, titleTextColor, titleTextSize);
        top.addView(title, edge(RelativeLayout.CENTER_IN_PARENT));
        TextView submit = label("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(v -> pick(dialog, selectedIndex));
        top.addView(submit, edge(RelativeLayout.ALIGN_PARENT_RIGHT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight)));
        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));

        ListView list = new ListView(activity);
        ColorDrawable divider = new ColorDrawable(lineConfig.getColor());
        divider.setAlpha(lineConfig.getAlpha());
        list.setDivider(divider);
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
                return view;
            }
        });
        list.setSelection(selectedIndex);
        // A tap on a row closes the dialog and reports the item at once here; the library's wheel
        // reports the pick only when the submit button is pressed.
        list.setOnItemClickListener((parent, view, position, id) -> pick(dialog, position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(250)));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void pick(Dialog dialog, int index) {
        dialog.dismiss();
        if (index < items.length) {
            selectedIndex = index;
            if (onItemPickListener != null) {
                onItemPickListener.onItemPicked(index, items[index]);
            }
        }
    }

    private TextView label(CharSequence text, int color, int sp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    private RelativeLayout.LayoutParams edge(int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        return params;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
