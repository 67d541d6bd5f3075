/*
 * Sets the payment password. The two entries are checked in turn: both must be filled in, they
 * must match, and they must be at least six characters long. Only after that is the password sent
 * through SetPayPwdPresenter. The presenter reports success through onSetPayPwdComplete, which
 * returns RESULT_OK to the caller and closes the screen, or reports failure through showError.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.SetPayPwdContract;
import com.dorvefen.reader.mvp.presenter.SetPayPwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.qixiang.baselibs.utils.ToastUtils;

public class SettingPayPwdActivity extends BaseMvpActivity<SetPayPwdPresenter> implements SetPayPwdContract.View {

    @BindView(R.id.et_one_pwd)
    EditText etOnePwd;
    @BindView(R.id.et_sec_pwd)
    EditText etSecPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting_pay_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("设置支付密码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String onePwd = etOnePwd.getText().toString().trim();
                String secPwd = etSecPwd.getText().toString().trim();
                // If either field is empty the request stops here, before any comparison is made.
                if (TextUtils.isEmpty(onePwd) || TextUtils.isEmpty(secPwd)) {
                    showToast("请输入支付密码");
                    return;
                }
                if (!onePwd.equals(secPwd)) {
                    showToast("两次支付密码不一致");
                    return;
                }
                // Length is checked last. For example, "12345" typed twice passes the empty and
                // match checks and then fails here.
                if (onePwd.length() < 6 || secPwd.length() < 6) {
                    ToastUtils.showShort("密码长度不能小于6位");
                    return;
                }
                mPresenter.setPayPsw(onePwd);
                break;
            default:
                break;
        }
    }

    @Override
    protected SetPayPwdPresenter createPresenter() {
        return new SetPayPwdPresenter();
    }

    @Override
    public void onSetPayPwdComplete() {
        ToastUtils.showShort("设置成功");
        UserInfo urserinfo = UserPrefManager.getUserInfo();
        // Reads the stored user info and writes it straight back through UserPrefManager, with no
        // field changed.
        UserPrefManager.saveUserInfo(urserinfo);
        // RESULT_OK lets the screen that started this one know the password is now set.
        setResult(RESULT_OK);
        hideKeyboard();
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
