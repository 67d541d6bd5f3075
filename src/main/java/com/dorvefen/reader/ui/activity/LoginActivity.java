/*
 * Phone-number login and registration screen. The user requests an SMS code, enters it, ticks the
 * service-agreement box and submits. Each click is checked locally before LoginPresenter is
 * called. The activity implements the LoginContract.View callbacks showError, startCountDown and
 * launchMainActivity, which the presenter uses to report back. A CountTimer is created in initData
 * and cancelled in onDestroy. The agreement box keeps its checked state as a Boolean in the view
 * tag, and the submit path reads that tag.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.dorvefen.reader.mvp.presenter.LoginPresenter;
import com.dorvefen.reader.push.JPushUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.qixiang.baselibs.utils.ConverterUtil;
import com.qixiang.baselibs.utils.RegularUtils;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.imv_user_rigster_yes)
    ImageView imvUserRigsterYes;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;


    /**
     * Created in initData and cancelled and cleared in onDestroy, so it is null before initData
     * and after destruction; startCountDown checks for that.
     */
    private CountTimer mCountTimer;//倒计时

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("手机号登陆/注册");
        imvUserRigsterYes.setBackgroundResource(R.drawable.login_check);
        // The agreement box starts checked. Its state lives only in this Boolean tag, which
        // onViewClicked flips and the login branch reads.
        imvUserRigsterYes.setTag(true);

        tvServiceAgreement.getPaint().setAntiAlias(true);
        // Draws the agreement text underlined.
        tvServiceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A total of 60 000 ms at a 1 000 ms interval gives 60 one-second ticks; tvCode is the
        // view handed to the timer.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void launchMainActivity(UserInfo userInfo) {
        showToast("登录成功");
        // Stores the returned user before leaving the screen, then registers the user's token as
        // the push alias.
        UserPrefManager.saveUserInfo(userInfo);
        JPushUtils.setAlias(userInfo.getToken());
        startActivity(MainActivity.class);
        // Finishing takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void startCountDown() {
        // The timer can be null before initData or after onDestroy; the code field still gets
        // focus in either case.
        if (mCountTimer != null) {
            mCountTimer.start();//倒计时开始
        }
        etCode.requestFocus();//验证码获取焦点
    }

    @Override
    protected void onStart() {
        // Set before super.onStart() so the flag is already false when the base class's onStart
        // runs.
        isShowBack = false;
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the keyboard is hidden, the timer is cancelled and released, so any later
        // startCountDown call finds null and only moves focus.
        hideKeyboard();
        if (mCountTimer != null){
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @OnClick({R.id.imv_user_rigster_yes, R.id.tv_code, R.id.tv_quicklyLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_user_rigster_yes:
                //服务签署
                Object tag = imvUserRigsterYes.getTag();
                // A Boolean tag's toString() gives "true" or "false", which
                // ConverterUtil.getBoolean turns back into the flag. Each click flips both the
                // drawable and the tag together.
                if (tag != null) {
                    if (ConverterUtil.getBoolean(tag.toString())) {
                        imvUserRigsterYes.setBackgroundResource(R.drawable.login_no_check);
                        imvUserRigsterYes.setTag(false);
                    } else {
                        imvUserRigsterYes.setBackgroundResource(R.drawable.login_check);
                        imvUserRigsterYes.setTag(true);
                    }
                }

                break;
            case R.id.tv_code:
                // The trimmed phone number must pass RegularUtils.isMobile before a code is
                // requested; on failure the early return skips the presenter call.
                if (!RegularUtils.isMobile(etPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                mPresenter.getPhoneCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_quicklyLogin:
                //快速登录
                if (!RegularUtils.isMobile(etPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // This screen accepts exactly 6 characters, as LoginPhoneActivity does for the same
                // presenter call.
                if (code.length() != 6) {
                    showToast("请输入正确验证码");
                    return;
                }
                // Reads the tag without a null check and relies on initView having set it. An
                // unticked box blocks login only after the phone and code checks have passed.
                if (!ConverterUtil.getBoolean(imvUserRigsterYes.getTag().toString())) {
                    showToast("请先同意《服务协议》");
                    return;
                }
                // Reached only when the phone, empty-code, length and agreement checks pass in
                // that order, so the first failing check decides which toast is shown.
                mPresenter.userFastLogin(etPhone.getText().toString().trim(), code);
                break;
        }
    }
}
