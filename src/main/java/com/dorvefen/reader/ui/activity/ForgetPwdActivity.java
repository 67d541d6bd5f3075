/*
 * Resets or changes the login password from a typed phone number, a code and a new password.
 * getIntent copies the "intentType" extra into the presenter, and initView picks the title from
 * it. tv_code requests a code only for a valid mobile number, and startCountDown then starts the
 * timer and focuses the code field. Submit validates all three inputs before calling forgetPsw,
 * and forgetPswSuccess shows a toast and closes the screen.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.ForgetPwdContract;
import com.dorvefen.reader.mvp.presenter.ForgetPwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.qixiang.baselibs.utils.RegularUtils;

/**
 * 忘记登录密码
 */
public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdPresenter> implements ForgetPwdContract.View,
        View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;

    private CountTimer mCountTimer;

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {
        // Writes into mPresenter, so the presenter must exist before this runs. With no extras,
        // the presenter keeps its own value; with extras but no "intentType" key, getInt returns
        // 0.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPresenter.intentType = bundle.getInt("intentType");
        }
    }

    @Override
    protected void initView() {
        // Only 1 gives the forgot-password title. Any other value, such as 0 from a missing key,
        // shows the change-login-password title.
        if (mPresenter.intentType == 1) {
            //忘记密码
            tvTitle.setText("忘记密码");
        } else {
            //修改登录密码
            tvTitle.setText("修改登录密码");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Takes the same 60 * 1000 and 1 * 1000 arguments as the other code screens, bound to
        // tvCode.
        mCountTimer = new CountTimer(60 * 1000, 1 * 1000, tvCode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit, R.id.iv_close})
    @Override
    public void onClick(View view) {
        // The phone is read on every click, including iv_close, which does not use it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_code:
                //获取验证码
                if (RegularUtils.isMobile(phone)) {
                    mPresenter.getPhoneCode(phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_submit:
                // 提交
                // 判断手机号
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                //验证码格式
                String code = etCode.getText().toString().trim();
                if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                //密码格式验证
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // The password must be 6 to 18 characters.
                if (pwd.length() < 6 || pwd.length() > 18) {
                    showToast("请输入6-18位长度密码");
                    return;
                }
                // Arguments go in the order phone, code, password, then the fixed strings "1" and
                // "2".
                mPresenter.forgetPsw(phone, code, pwd, "1", "2");
                break;
        }
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        etCode.requestFocus();
    }

    @Override
    public void forgetPswSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer means any later startCountDown call skips it.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
