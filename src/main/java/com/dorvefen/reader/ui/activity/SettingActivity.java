/*
 * A settings menu. Each row opens another screen, except iv_close, which closes this one and
 * logout, which also clears the stored login first.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.base.BaseActivity;

public class SettingActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_main;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_close, R.id.rl_replacement_phone, R.id.rl_login_pwd,
            R.id.rl_about_mi, R.id.rl_login_out})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_replacement_phone:
                startActivity(ReplacePhoneActivity.class);
                break;
            case R.id.rl_login_pwd:
                Bundle bundle = new Bundle();
                // ForgetPwdActivity is opened with intentType 2. That screen reads the value to
                // choose its mode.
                bundle.putInt("intentType", 2);
                startActivity(ForgetPwdActivity.class,bundle);
                break;
            case R.id.rl_about_mi:
                startActivity(AboutActivity.class);
                break;
            case R.id.rl_login_out:
                // The stored login is cleared before LoginActivity starts. This activity is not
                // finished at this point.
                UserPrefManager.logOut();
                startActivity(LoginActivity.class);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
