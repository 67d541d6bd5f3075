package com.dorvefen.reader.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/** The SMS code countdown: disables the view and shows the seconds left, then restores its text. */
public class CountTimer extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public CountTimer(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(text);
    }
}
