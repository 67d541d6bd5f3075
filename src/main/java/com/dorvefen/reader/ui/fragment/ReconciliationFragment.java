/*
 * Shows a reconciliation screen where the user picks a day or a month, steps backward or forward
 * from the current one, and asks the presenter for the bills of that period. The two mode tabs
 * recolor their labels and underline views, relabel the step buttons and reset both offsets to
 * zero. The step buttons change dayIndex or mouthIndex and rebuild the shown date through
 * getStartDay or getStartMouth, which count back from getToday. The step buttons' text doubles as
 * the mode flag, and each click ends with a presenter request built from the text of
 * tv_serch_time.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.ReconciliationContract;
import com.dorvefen.reader.mvp.presenter.ReconciliationPresenter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.qixiang.baselibs.utils.StatusBarUtil;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 对账界面
 */
public class ReconciliationFragment extends BaseFragment<ReconciliationPresenter> implements ReconciliationContract.View {

    @BindView(R.id.panel_top)
    RelativeLayout panelTop;
    /**
     * 按天
     */
    @BindView(R.id.tv_an_day)
    public TextView tv_an_day;
    /**
     * 按月
     */
    @BindView(R.id.tv_an_month)
    public TextView tv_an_month;
    /**
     * 按天的选中指示
     */
    @BindView(R.id.view_an_day)
    public View view_an_day;
    /**
     * 按月的选中指示
     */
    @BindView(R.id.view_an_month)
    public View view_an_month;
    /**
     * 前一天/前一月按钮文字
     */
    @BindView(R.id.tv_start_dayOrMouth)
    public TextView tv_start_dayOrMouth;
    /**
     * 搜索时间显示
     */
    @BindView(R.id.tv_serch_time)
    public TextView tv_serch_time;
    /**
     * 统计时段显示
     */
    @BindView(R.id.tv_jianju_time)
    public TextView tv_jianju_time;
    /**
     * 后一天/后一月按钮文字
     */
    @BindView(R.id.tv_end_dayOrMouth)
    public TextView tv_end_dayOrMouth;

    /**
     * Colors resolved once in initView and reused by the tab handlers to mark the selected mode;
     * they stay 0 until initView has run.
     */
    private int color1d95f2 = 0;
    private int color66000000 = 0;
    private int colorwhite = 0;

    /**
     * Offsets counted backwards from the current day or month: 1 means one period before now, and
     * a negative value means a period after now. The tab handlers reset both to 0.
     */
    private int dayIndex = 0;
    private int mouthIndex = 0;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments itself.
     */
    public static ReconciliationFragment getInstance() {
        ReconciliationFragment fragment = new ReconciliationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reconciliation;
    }

    @Override
    protected ReconciliationPresenter createPresenter() {
        return new ReconciliationPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
        //获取颜色
        color1d95f2 = ValuesUtil.getColorResources(getBaseActivity(), R.color.color1d95f2);
        //获取颜色
        color66000000 = ValuesUtil.getColorResources(getBaseActivity(), R.color.color66000000);
        //获取颜色
        colorwhite = ValuesUtil.getColorResources(getBaseActivity(), R.color.white);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The first request covers today only, with the same date as start and end; tv_jianju_time
        // is not filled here.
        String today = getToday();
        tv_serch_time.setText(today);
        mPresenter.orderTransaction( today,  today);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.rl_an_day, R.id.rl_an_month,R.id.rl_start_dayOrMouth,R.id.rl_end_dayOrMouth})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_end_dayOrMouth:
                // Day mode is detected from this button's label, which the rl_an_day handler sets;
                // any other label is treated as month mode.
                if (tv_end_dayOrMouth.getText().toString().trim().equals("后一天")){
                    // Moving forward lowers the back-count, so the shown day moves one day toward
                    // today or past it.
                    dayIndex--;
                    tv_serch_time.setText(getStartDay());
                    tv_jianju_time.setText("账单统计时段为："+tv_serch_time.getText().toString().trim()+" 00:00~23:59");
                }else {
                    mouthIndex--;
                    // Keeps only the "yyyy-MM" prefix of the first-of-month date, and that prefix
                    // is also what gets sent to the presenter.
                    tv_serch_time.setText(getStartMouth().substring(0,7));
                    tv_jianju_time.setText("账单统计时段为："+tv_serch_time.getText().toString().trim());
                }
                break;
            case R.id.rl_start_dayOrMouth:
                if (tv_start_dayOrMouth.getText().toString().trim().equals("前一天")){
                    dayIndex++;
                    tv_serch_time.setText(getStartDay());
                    tv_jianju_time.setText("账单统计时段为："+tv_serch_time.getText().toString().trim()+" 00:00~23:59");
                }else {
                    mouthIndex++;
                    tv_serch_time.setText(getStartMouth().substring(0,7));
                    tv_jianju_time.setText("账单统计时段为："+tv_serch_time.getText().toString().trim());
                }

                break;
            case R.id.rl_an_day:
                tv_an_day.setTextColor(color1d95f2);
                tv_an_month.setTextColor(color66000000);
                view_an_day.setBackgroundColor(color1d95f2);
                view_an_month.setBackgroundColor(colorwhite);
                tv_start_dayOrMouth.setText("前一天");
                tv_end_dayOrMouth.setText("后一天");
                // Both offsets are reset, so switching modes always restarts at the current period
                // instead of keeping an earlier offset.
                dayIndex = 0;
                mouthIndex = 0;
                String today = getToday();
                tv_serch_time.setText(today);
                tv_jianju_time.setText("账单统计时段为："+today+" 00:00~23:59");
                break;
            case R.id.rl_an_month:
                tv_an_day.setTextColor(color66000000);
                tv_an_month.setTextColor(color1d95f2);
                view_an_day.setBackgroundColor(colorwhite);
                view_an_month.setBackgroundColor(color1d95f2);
                dayIndex=0;
                mouthIndex=0;
                tv_start_dayOrMouth.setText("前一月");
                tv_end_dayOrMouth.setText("后一月");
                String month = getToday().substring(0, 7);
                tv_serch_time.setText(month);
                tv_jianju_time.setText("账单统计时段为："+month);
                break;
        }
        // Asks for the bills of the period now shown: a day, or a month as "yyyy-MM".
        String period = tv_serch_time.getText().toString().trim();
        mPresenter.orderTransaction(period, period);
    }

    /**
     * Re-parses today's date into a Calendar and sets its day of month to day minus dayIndex; the
     * lenient Calendar carries out-of-range days into neighbouring months. Example: on day 2 of a
     * month with dayIndex 3 the value is -1, which becomes the second-to-last day of the previous
     * month.
     */
    public String getStartDay() {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(getToday());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day - dayIndex);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Uses the same parse, then steps the month field back by mouthIndex after moving to day 1.
     * Example: in January (MONTH 0) with mouthIndex 1 the value is -1, which the lenient Calendar
     * turns into December of the previous year; callers keep only the first seven characters.
     */
    public String getStartMouth() {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(getToday());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        // 从月初计算，避免月末日期溢出到下一个月
        c.set(Calendar.DATE, 1);
        int mouth = c.get(Calendar.MONTH);
        c.set(Calendar.MONTH, mouth - mouthIndex);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }


    public void reFresh() {

    }


    /**
     * 获取现在时间
     *
     * @return 返回短时间字符串格式yyyy-MM-dd
     */
    public String getToday() {
        // The full timestamp pattern is formatted and then cut to its first ten characters,
        // leaving the yyyy-MM-dd part that getStartDay and getStartMouth parse back.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String today = df.format(new Date());// new Date()为获取当前系统时间
        return today.substring(0, 10);
    }

    /**
     * 七天前
     */
    public String getSevenDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.add rolls across month and year boundaries, so seven days back from an
        // early-month date lands in the previous month.
        c.add(Calendar.DAY_OF_MONTH, -7);
        Date d = c.getTime();
        String s = df.format(d);
        return s.substring(0, 10);
    }


    /**
     * 一月前
     */
    public String getMontyDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Adding to MONTH keeps the day of month when it exists and otherwise pins it to the last
        // day of the earlier month; for example, the 31st becomes the 30th when that month has 30
        // days.
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = df.format(m);
        return mon.substring(0, 10);
    }
}
