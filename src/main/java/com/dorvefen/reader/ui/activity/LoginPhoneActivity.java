/*
 * Account login screen that signs in with a phone number and an SMS code. It uses the same
 * LoginPresenter calls as LoginActivity but has no service-agreement checkbox. Clicks are checked
 * locally before the presenter is called. The LoginContract.View callbacks show errors, start the
 * resend countdown, or store the user and open MainActivity. A CountTimer built in initData is
 * cancelled and dropped in onDestroy.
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
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.dorvefen.reader.mvp.presenter.LoginPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.qixiang.baselibs.utils.RegularUtils;

/**
 * desc :账号登录
 */

public class LoginPhoneActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Null before initData and after onDestroy; startCountDown guards against both cases.
     */
    private CountTimer mCountTimer;//倒计时

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("账号登录");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // 60-second countdown in 1-second steps, which is 60 ticks, tied to the get-code button
        // tvCode.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        showToast("登录成功");
        // Saves the user and sets the push alias to the token before switching screens.
        UserPrefManager.saveUserInfo(userInfo);
        JPushUtils.setAlias(userInfo.getToken());
        startActivity(MainActivity.class);
        // finish() keeps this screen off the back stack once login succeeds.
        finish();
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();//倒计时开始
        }
        etCode.requestFocus();//验证码获取焦点
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Cancelling and nulling the timer turns any later startCountDown call into a focus
        // request only.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Read and trimmed once, so both branches check and send the same value.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                mPresenter.getPhoneCode(phone);
                break;
            case R.id.tv_submit:
                //提交
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                // Empty and wrong-length codes get different toasts. For example, "12345" passes
                // the empty check but fails the length check.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Exactly 6 characters here, as LoginActivity requires for the same userFastLogin
                // call.
                if (code.length() != 6) {
                    showToast("请输入正确验证码");
                    return;
                }
                // Reached only after the phone, empty-code and length checks have all passed.
                mPresenter.userFastLogin(phone, code);
                break;
        }


    }
}
