/*
 * Lets a signed-in user change the login password with a verification code sent to the phone
 * number stored as their username. initData copies that username into tvPhone and creates the
 * countdown timer. A tap on tv_code asks the presenter for a code, and startCountDown then starts
 * the timer and moves focus to the code field. Submit validates the phone, code and password
 * before calling updatePwd; updateSuccess then calls loginOut, and loginOutSuccess clears the
 * stored session and posts a MainEvent, so a successful change ends with the user signed out.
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
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.dorvefen.reader.mvp.presenter.UpdatePwdPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.qixiang.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.EventBus;

public class AmendLoginPwdActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePasswordContract.View {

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
    protected int getLayoutId() {
        return R.layout.activity_mine_amend_login_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("修改登录密码");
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
            // The timer is created only inside the stored-user check, so with no user the field
            // stays null and both startCountDown and onDestroy skip it.
            mCountTimer = new CountTimer(60000, 1000, tvCode);
        }
    }

    //获取验证码  修改登录密码
    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The phone comes from tvPhone, which is filled from the stored username rather than typed
        // by the user, so a missing or non-mobile username stops both buttons at the phone toast.
        String phone = tvPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (RegularUtils.isMobile(phone)) {
                    // 获取验证码
                    mPresenter.getPhoneCode(phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_submit:
                // 修改密码
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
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
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                if (pwd.length() < 6 || pwd.length() > 18) {
                    showToast("请输入6-18位长度密码");
                    return;
                }
                // Sends the fixed "1" first, then the password, then the code.
                mPresenter.updatePwd("1", pwd, code);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        showToast("修改成功");
        // The flow continues through loginOut, and the local sign-out happens only in
        // loginOutSuccess.
        mPresenter.loginOut();
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        etCode.requestFocus();
    }

    @Override
    public void loginOutSuccess() {
        // Passes the four-letter string "null", not a null reference.
        JPushUtils.setAlias("null");
        // The stored-user logout runs before the MainEvent post.
        UserPrefManager.loginOut();
        EventBus.getDefault().post(new MainEvent(4, 2));
    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard, then cancels and drops the timer; the null check covers a timer that
        // initData never created.
        hideKeyboard();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
