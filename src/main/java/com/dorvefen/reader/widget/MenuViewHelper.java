/*
 * Drives a full-width drop-down filter menu for picking a date range: all dates, today, yesterday,
 * the last seven days, or a custom start and end date picked through TimeSelectDialog. Each tap
 * highlights one option and stores the range in startTime and endTime. Confirm passes that range
 * to the registered listener and closes the popup. While the popup shows, the container view is
 * dimmed, and the dismiss listener clears it again. The expected order is: construct, set the
 * listener, then call showMenu, which opens or closes the popup on each call.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.dialog.TimeSelectDialog;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MenuViewHelper implements View.OnClickListener {
    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * Anchor view; the popup opens directly below it.
     */
    private View topView;
    private View rootView;
    /**
     * Overlay view whose alpha is 0.3 while the popup shows and 0 otherwise.
     */
    private View container;
    private TextView tv_all;
    private TextView tv_today;
    private TextView tv_yesterday;
    private TextView tv_sevenday;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Receives the range on confirm; it stays null until setOnMenuViewCallListener is called.
     */
    private onMenuViewCallListener onMenuViewCallListener;
    /** The chosen range, as TimeSelectDialog writes dates (yyyy-MM-dd); empty for no bound. */
    private String startTime = "";
    /**
     * For single-day choices it holds the same value as startTime.
     */
    private String endTime = "";

    /**
     * The popup and all its views are built here, so every click handler below finds its fields
     * already set.
     */
    public MenuViewHelper(Context context, View topView, View container) {
        this.mContext = context;
        this.topView = topView;
        this.container = container;
        // The container stays clear until showMenu dims it.
        container.setAlpha(0);
        initPopupWindow();
    }

    private void initPopupWindow() {
        rootView = LayoutInflater.from(mContext).inflate(
                R.layout.item_menu_filtrate, null, false);
        // Full width, with a height taken from the x452 dimension. The last argument makes the
        // popup focusable.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, (int) ValuesUtil.getDimensResources(mContext, R.dimen.x452), true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a non-null background for outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Runs on every dismissal, whether from an outside touch, confirm, or a second showMenu
        // call, so the dimming never outlives the popup.
        popupWindow.setOnDismissListener(() -> {
            if (container != null)
                container.setAlpha(0);
        });
        tv_all = rootView.findViewById(R.id.tv_all);
        tv_today = rootView.findViewById(R.id.tv_today);
        tv_yesterday = rootView.findViewById(R.id.tv_yesterday);
        tv_sevenday = rootView.findViewById(R.id.tv_sevenday);
        tv_start_time = rootView.findViewById(R.id.tv_start_time);
        tv_end_time = rootView.findViewById(R.id.tv_end_time);
        tv_all.setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_sevenday.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        rootView.findViewById(R.id.tv_chongzhi).setOnClickListener(this);
        rootView.findViewById(R.id.tv_comfirm).setOnClickListener(this);
    }

    /**
     * Toggles the popup: a call while it is showing closes it instead of opening it again.
     */
    public void showMenu() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(topView, 0, 0);
            if (container != null)
                container.setAlpha(0.3f);
        }
    }

    /**
     * Each branch repaints the option views. The chosen view gets fileter_select and color1d95f2,
     * and the others get fileter_noselect and color333333. The quick options also reset both time
     * fields to their prompt text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_end_time:
                // The callback runs only after a date is picked. It clears the quick-option
                // highlights but leaves the start field's look as it was.
                TimeSelectDialog.chooseDisTime(tv_end_time, mContext, time -> {
                    tv_all.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_today.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_yesterday.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_sevenday.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_end_time.setBackgroundResource(R.drawable.fileter_select);
                    tv_all.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_today.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_yesterday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_sevenday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_end_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color1d95f2));
                    // The start bound is read from the start field, not kept from startTime,
                    // because a quick option may have set startTime while that field shows its
                    // prompt. For example, tapping today and then picking an end date gives an
                    // empty start, not today.
                    startTime = pickedDate(tv_start_time);
                    endTime = time;
                });
                break;
            case R.id.tv_start_time:
                // Mirrors the end-time branch with the roles of the two fields swapped.
                TimeSelectDialog.chooseDisTime(tv_start_time, mContext, time -> {
                    tv_all.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_today.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_yesterday.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_sevenday.setBackgroundResource(R.drawable.fileter_noselect);
                    tv_start_time.setBackgroundResource(R.drawable.fileter_select);
                    tv_all.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_today.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_yesterday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_sevenday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                    tv_start_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color1d95f2));
                    startTime = time;
                    // The end field still showing its prompt gives an empty end bound, so the
                    // range is open on that side.
                    endTime = pickedDate(tv_end_time);
                });
                break;
            case R.id.tv_yesterday:
                tv_all.setBackgroundResource(R.drawable.fileter_noselect);
                tv_today.setBackgroundResource(R.drawable.fileter_noselect);
                tv_yesterday.setBackgroundResource(R.drawable.fileter_select);
                tv_sevenday.setBackgroundResource(R.drawable.fileter_noselect);
                tv_all.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_today.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_yesterday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color1d95f2));
                tv_sevenday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_start_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_end_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_start_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_end_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                // Putting the prompts back makes pickedDate read both fields as empty if a custom
                // date is picked next.
                tv_start_time.setText("请选择开始时间");
                tv_end_time.setText("请选择结束时间");
                // Yesterday is a one-day range: both bounds are day(-1).
                startTime = endTime = day(-1);
                break;
            case R.id.tv_today:
                tv_all.setBackgroundResource(R.drawable.fileter_noselect);
                tv_today.setBackgroundResource(R.drawable.fileter_select);
                tv_yesterday.setBackgroundResource(R.drawable.fileter_noselect);
                tv_sevenday.setBackgroundResource(R.drawable.fileter_noselect);
                tv_all.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_today.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color1d95f2));
                tv_yesterday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_sevenday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_start_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_end_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_start_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_end_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_start_time.setText("请选择开始时间");
                tv_end_time.setText("请选择结束时间");
                startTime = endTime = day(0);
                break;
            case R.id.tv_sevenday:
                tv_all.setBackgroundResource(R.drawable.fileter_noselect);
                tv_today.setBackgroundResource(R.drawable.fileter_noselect);
                tv_yesterday.setBackgroundResource(R.drawable.fileter_noselect);
                tv_sevenday.setBackgroundResource(R.drawable.fileter_select);
                tv_all.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_today.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_yesterday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_sevenday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color1d95f2));
                tv_start_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_end_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_start_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_end_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_start_time.setText("请选择开始时间");
                tv_end_time.setText("请选择结束时间");
                // The start is seven days before today and the end is today, both as yyyy-MM-dd.
                startTime = day(-7);
                endTime = day(0);
                break;
            // Reset and all share this branch: both highlight the all option and clear both bounds
            // to empty. Neither one notifies the listener or closes the popup.
            case R.id.tv_chongzhi:
            case R.id.tv_all:
                tv_all.setBackgroundResource(R.drawable.fileter_select);
                tv_today.setBackgroundResource(R.drawable.fileter_noselect);
                tv_yesterday.setBackgroundResource(R.drawable.fileter_noselect);
                tv_sevenday.setBackgroundResource(R.drawable.fileter_noselect);
                tv_all.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color1d95f2));
                tv_today.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_yesterday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_sevenday.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_start_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_end_time.setBackgroundResource(R.drawable.fileter_noselect);
                tv_start_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_end_time.setTextColor(ValuesUtil.getColorResources(mContext, R.color.color333333));
                tv_start_time.setText("请选择开始时间");
                tv_end_time.setText("请选择结束时间");
                startTime = endTime = "";
                break;
            // Confirm hands the chosen range to the listener and closes the menu. The selection
            // stays in the views and is shown again the next time the menu opens.
            case R.id.tv_comfirm:
                // A listener must have been set before confirm is tapped, since it is called
                // directly. Either bound may be empty.
                onMenuViewCallListener.onMenuViewView(startTime, endTime);
                popupWindow.dismiss();
                break;
        }
    }

    /** The date shown in a time field, or empty while it shows its prompt. */
    private static String pickedDate(TextView field) {
        String text = field.getText().toString();
        return text.matches("\\d{4}-\\d{2}-\\d{2}") ? text : "";
    }

    /** The date offset days from today, as yyyy-MM-dd. */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Both strings are yyyy-MM-dd dates or empty, and an empty string means that side of the range
     * has no bound.
     */
    public interface onMenuViewCallListener {
        void onMenuViewView(String startTime, String endTime);
    }

    public void setOnMenuViewCallListener(MenuViewHelper.onMenuViewCallListener onMenuViewCallListener) {
        this.onMenuViewCallListener = onMenuViewCallListener;
    }
}
