/*
 * Checks the phone and code typed by the user and drives UpdatePwdPresenter: the code button
 * requests an SMS code and the submit button sends the number and code. The presenter answers
 * through startCountDown, updateSuccess or showError. On success, the number in the phone field
 * becomes the saved UserInfo username before the screen closes. The countdown timer is built in
 * initView and cancelled in onDestroy.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.dorvefen.reader.mvp.presenter.UpdatePwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.qixiang.baselibs.utils.RegularUtils;

/**
 * Changes the bound phone: an SMS code to the new number, then the number and code. iv_close is
 * bound by ReplacePhoneActivity_ViewBinding; the other views are looked up here.
 */
public class ReplacePhoneActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePasswordContract.View {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;
    private CountTimer mCountTimer;

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_phone;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        // Runs 60000 ms in 1000 ms ticks and is drawn on the code button.
        mCountTimer = new CountTimer(60000, 1000, tvCode);
    }

    @Override
    protected void initListener() {
        tvCode.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_submit).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initData() {

    }

    public void onClicked(View view) {
        finish();
    }

    /**
     * Both buttons share this handler, so the phone check runs first for each, and only submit
     * goes on to the code checks. For example, an empty phone stops either button with the same
     * toast. A valid phone with code 12345 gets the wrong-code toast because it has five digits,
     * not six.
     */
    private void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        if (!RegularUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (view.getId() == R.id.tv_code) {
            mPresenter.getPhoneCode(phone);
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (code.length() != 6) {
            showToast("请输入正确验证码");
            return;
        }
        mPresenter.updateMobile(phone, code);
    }

    @Override
    public void startCountDown() {
        // View callback for the code request; it starts the timer and moves focus to the code
        // field.
        mCountTimer.start();
        etCode.requestFocus();
    }

    @Override
    public void updateSuccess() {
        showToast("更换成功");
        UserInfo userInfo = UserPrefManager.getUserInfo();
        userInfo.setUsername(etPhone.getText().toString().trim());
        UserPrefManager.saveUserInfo(userInfo);
        hideKeyboard();
        finish();
    }

    @Override
    public void loginOutSuccess() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating tvCode after the screen is gone.
        mCountTimer.cancel();
    }
}
