/*
 * Resets the payment password with a code sent to the phone number stored as the user's username,
 * reusing the login-password layout. initData fills tvPhone and creates the timer. tv_code asks
 * the presenter for a code for that number, and startCountDown starts the timer and focuses the
 * code field. Submit checks the code and password and then calls updateLoginPwd; forgetPswSuccess
 * shows a toast and closes the screen.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ForgetPayPwdContract;
import com.dorvefen.reader.mvp.presenter.ForgetPayPwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;

/**
 * 修改支付密码
 */
public class ForgetPayPwdActivity extends BaseMvpActivity<ForgetPayPwdPresenter> implements ForgetPayPwdContract.View,
        View.OnClickListener {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private CountTimer mCountTimer;

    @Override
    protected ForgetPayPwdPresenter createPresenter() {
        return new ForgetPayPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with the login-password change screen, so the view ids bound above
        // must exist in it.
        return R.layout.activity_mine_amend_login_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("忘记支付密码");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        UserInfo userInfo = UserPrefManager.getUserInfo();
        if (userInfo != null) {
            String username = userInfo.getUsername();
            if (!TextUtils.isEmpty(username)) {
                tvPhone.setText(username);
            }
        }
        // Unlike the login-password screen, the timer is created even without stored user info, so
        // startCountDown finds one until onDestroy clears it.
        mCountTimer = new CountTimer(60000, 1000, tvCode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        // Read from tvPhone, which stays blank when no username is stored.
        String phone = tvPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // 获取验证码
                mPresenter.getPhoneCode(phone);
                break;
            case R.id.tv_submit:
                // 修改密码
                String code = etCode.getText().toString().trim();
                // The code must be exactly 6 characters after trimming, so an empty code also
                // fails here. The password needs at least 6 characters with no upper limit:
                // "abc12" is rejected, and a 20-character password passes.
                if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                if (pwd.length() < 6) {
                    showToast("请输入6位长度密码");
                    return;
                }
                // Sends "2", then the password, then the code.
                mPresenter.updateLoginPwd("2", pwd, code);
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
        // Closes the screen without signing the user out.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
