/*
 * Registers a new shop account from a form with shop name, phone, SMS code, password, repeated
 * password and an agreement toggle. The code button asks the presenter to send an SMS, and the
 * presenter calls back startCountDown, which runs a 60-second CountTimer bound to the code button.
 * The register button checks the fields in a fixed order, shows the first failing message and
 * stops. Only when every check passes does it call registerReg. On success, launchMainActivity
 * stores the user, sets the push alias, opens the main screen and closes this one.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.RegisterContract;
import com.dorvefen.reader.mvp.presenter.RegisterPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.qixiang.baselibs.utils.ConverterUtil;
import com.qixiang.baselibs.utils.RegularUtils;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_shopname)
    EditText etShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_more)
    EditText etPwdMore;
    /**
     * The view's tag holds the agreement state as a Boolean. ConverterUtil.getBoolean reads that
     * state back from tag.toString().
     */
    @BindView(R.id.imv_user_rigster_yes)
    ImageView imvUserRigsterYes;

    private CountTimer mCountTimer;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        // The agreement starts out accepted: the "yes" icon is shown and the tag is set to true.
        imvUserRigsterYes.setBackgroundResource(R.drawable.register_yes_icon);
        imvUserRigsterYes.setTag(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // 60 * 1000 ms in total with a 1000 ms step, so the countdown runs for 60 ticks on tvCode.
        // It is only created here, and startCountDown starts it.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);

    }

    @OnClick({R.id.rl_back, R.id.tv_code, R.id.tv_register, R.id.imv_user_rigster_yes})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_code:
                // The phone number is checked before any code is requested. An invalid number only
                // shows a toast, and the presenter is not called.
                if (!RegularUtils.isMobile(etPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    break;
                }
                // Sends the trimmed phone number together with the type string "9", exactly as the
                // presenter expects it.
                mPresenter.getPhoneCode(etPhone.getText().toString().trim(), "9");
                break;
            case R.id.tv_register:
                String shopname = etShopName.getText().toString().trim();
                if (TextUtils.isEmpty(shopname)) {
                    showToast("请输入店铺名称");
                    break;
                }
                String phone = etPhone.getText().toString().trim();
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    break;
                }
                String phoneCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    showToast("请输入验证码");
                    break;
                }
                // The code must be exactly six characters long. For example, "12345" passes the
                // empty check but is rejected here.
                if (phoneCode.length() != 6) {
                    showToast("请输入正确验证码");
                    break;
                }
                String psw = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    showToast("请输入密码");
                    break;
                }
                String mPsw = etPwdMore.getText().toString().trim();
                if (TextUtils.isEmpty(mPsw)) {
                    showToast("请输入二次确认密码");
                    break;
                }
                // The two passwords are compared after trimming, so "abc " and "abc" count as
                // equal.
                if (!psw.equals(mPsw)) {
                    showToast("前后二次密码输入不一致");
                    break;
                }
                // If the tag is null, the agreement check is skipped and registration goes ahead.
                if (imvUserRigsterYes.getTag() != null) {
                    boolean REG = ConverterUtil.getBoolean(imvUserRigsterYes.getTag().toString());
                    if (!REG) {
                        showToast("请先同意校邦邦注册协议");
                        break;
                    }
                }
                mPresenter.registerReg(phone, psw, phoneCode, shopname);
                break;
            case R.id.imv_user_rigster_yes:
                // Flips the tag and the icon together, so what the user sees always matches what
                // the register check reads.
                Object tag = imvUserRigsterYes.getTag();
                if (tag != null) {
                    boolean REG = ConverterUtil.getBoolean(tag.toString());
                    if (REG) {
                        imvUserRigsterYes.setTag(false);
                        imvUserRigsterYes.setBackgroundResource(R.drawable.register_no_icon);
                        break;
                    } else {
                        imvUserRigsterYes.setTag(true);
                        imvUserRigsterYes.setBackgroundResource(R.drawable.register_yes_icon);
                    }
                }
                break;
        }
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();// 倒计时60秒
        }
        // Moves focus to the code field, ready for the SMS code that was just requested.
        etCode.requestFocus();
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        showToast("注册成功");
        // The user info is saved before the token is used for the push alias and before the main
        // screen opens.
        UserPrefManager.saveUserInfo(userInfo);
        JPushUtils.setAlias(userInfo.getToken());
        startActivity(MainActivity.class);
        // Finishing here keeps the back button from returning to the registration form.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Cancels the countdown and drops it, so nothing keeps ticking on tvCode after the screen
        // is gone. The null check in startCountDown then skips it.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
