/*
 * Opens a date picker seeded from the date already shown in a TextView. It writes the chosen day
 * back as yyyy-MM-dd and clamps any day after today to today's date. The first overload also caps
 * the picker at the current moment and passes the result to an onTimeSelectListener. The second
 * only updates the text. compareTime does the after-today check for both overloads.
 */
package com.dorvefen.reader.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 文件说明：时间选择
 */

public class TimeSelectDialog {
    /**
     * 日期选择
     *
     * @param chooseTimeTextView 显示所选日期的控件
     * @param activity        activity
     */
    public static void chooseDisTime(final TextView chooseTimeTextView, Context activity, onTimeSelectListener onTimeSelectListener) {
        //日历对象
        Calendar c = Calendar.getInstance();
        // An empty field starts the picker at the current time. Otherwise the shown text is
        // parsed, and if parsing fails c keeps the current time from Calendar.getInstance.
        String shownDate = chooseTimeTextView.getText().toString();
        Date date = new Date(); //取时间
        // currentTime is today's zero-padded date. It is both the upper limit and the text used
        // when a later day is picked.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String currentTime = df.format(date);
        if ("".equals(shownDate)) {
            c.setTimeInMillis(System.currentTimeMillis());
        } else {
            try {
                c.setTime(df.parse(shownDate));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        DatePickerDialog dp;
        dp = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            // The flag makes this listener act only on its first call, so the text and the
            // callback are not applied twice.
            boolean mFired = false;

            @Override
            public void onDateSet(DatePicker dp, int year, int month,
                                  int dayOfMonth) {
                if (!mFired) {
                    // month is zero-based, so one is added. This unpadded string is still parsed
                    // by compareTime's yyyy-MM-dd pattern.
                    String chooseTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                    int compare = compareTime(chooseTime, currentTime);
                    // A positive result means the picked day is after today, so today's date is
                    // shown instead.
                    if (compare > 0) {
                        chooseTimeTextView.setText(currentTime);
                    } else {
                        // Month and day are padded separately; month index 2 with day 5 gives year
                        // + "-03-05", and index 10 with day 7 gives year + "-11-07".
                        if ((month + 1) < 10) {
                            chooseTimeTextView.setText(year + "-0" + (month + 1) + "-" + dayOfMonth);
                            if (dayOfMonth < 10) {
                                chooseTimeTextView.setText(year + "-0" + (month + 1) + "-0" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                chooseTimeTextView.setText(year + "-" + (month + 1) + "-0" + dayOfMonth);
                            } else {
                                chooseTimeTextView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                    // The listener receives the final displayed text, which may be today's date
                    // after clamping.
                    onTimeSelectListener.onSelectTime(chooseTimeTextView.getText().toString());
                    mFired = true;
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dp.setCanceledOnTouchOutside(false);
        // Days after the current moment are also blocked inside the picker itself.
        dp.getDatePicker().setMaxDate(new Date().getTime());
        dp.show();
    }


    /**
     * Unlike the first overload, this one sets no maximum date and calls no listener. A future
     * pick is still replaced with today's date in onDateSet.
     */
    public static void chooseDisTime(final TextView chooseTimeTextView, Context activity, final RelativeLayout relativeLayout, int i) {
        //日历对象
        Calendar c = Calendar.getInstance();
        String shownDate = chooseTimeTextView.getText().toString();
        Date date = new Date(); //取时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String currentTime = df.format(date);
        if ("".equals(shownDate)) {
            c.setTimeInMillis(System.currentTimeMillis());
        } else {
            try {
                c.setTime(df.parse(shownDate));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        DatePickerDialog dp;
        dp = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            boolean mFired = false;

            @Override
            public void onDateSet(DatePicker dp, int year, int month,
                                  int dayOfMonth) {
                if (!mFired) {
                    String chooseTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                    int compare = compareTime(chooseTime, currentTime);
                    if (compare > 0) {
                        chooseTimeTextView.setText(currentTime);
                    } else {
                        if ((month + 1) < 10) {
                            chooseTimeTextView.setText(year + "-0" + (month + 1) + "-" + dayOfMonth);
                            if (dayOfMonth < 10) {
                                chooseTimeTextView.setText(year + "-0" + (month + 1) + "-0" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                chooseTimeTextView.setText(year + "-" + (month + 1) + "-0" + dayOfMonth);
                            } else {
                                chooseTimeTextView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            }

                        }
                    }
                    mFired = true;
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dp.setCanceledOnTouchOutside(false);
        dp.setOnDismissListener(dialog -> {
        });
        dp.show();
    }


    /**
     * Returns the Calendar compareTo result: negative, zero or positive as s1 is before, equal to
     * or after s2. If parsing throws, the calendar concerned keeps the current instant.
     */
    public static int compareTime(String s1, String s2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(s1));
            c2.setTime(df.parse(s2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int result = c1.compareTo(c2);
        return result;
    }

    public interface onTimeSelectListener {
        void onSelectTime(String s);
    }
}
