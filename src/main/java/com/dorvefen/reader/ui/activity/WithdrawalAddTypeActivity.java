/*
 * Collects an Alipay account number and holder name for a withdrawal method and hands them to the
 * presenter to save. initData sets the toolbar title and stores the account type in the
 * presenter's shared accountInfoBean. Tapping the save view reads both fields into that same bean
 * and checks them. It then calls the presenter's addAccountInfo. The screen reuses the
 * activity_add_bankcard layout.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.WithdrawalAddTypeContract;
import com.dorvefen.reader.mvp.presenter.WithdrawalAddTypePresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

/**
 * 描述：添加提现方式
 */
public class WithdrawalAddTypeActivity extends BaseMvpActivity<WithdrawalAddTypePresenter> implements WithdrawalAddTypeContract.View {

    @BindView(R.id.edit_ali_account)
    EditText editAliAccount;
    @BindView(R.id.edit_ali_name)
    EditText editAliName;

    @Override
    protected WithdrawalAddTypePresenter createPresenter() {
        return new WithdrawalAddTypePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bankcard;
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
        setToolBarTitle("添加支付宝");
        // The type is written before any input. onCommitText only overwrites name and card, so
        // this value is kept for every save attempt.
        mPresenter.accountInfoBean.type="2";
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * ButterKnife routes clicks on tv_save here through a debouncing listener in the generated
     * binding class.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                onCommitText();
                break;
            default:
                break;
        }
    }


    public void onCommitText() {
        // Trimming makes input that is only whitespace count as empty. For example, "  " becomes
        // "", and the completeness toast is shown.
        mPresenter.accountInfoBean.name=editAliName.getText().toString().trim();
        mPresenter.accountInfoBean.card=editAliAccount.getText().toString().trim();
        // The bean's name and card have already been overwritten at this point, even when the
        // check fails. The next tap rewrites them again.
        if (TextUtils.isEmpty(mPresenter.accountInfoBean.name) ||
                TextUtils.isEmpty(mPresenter.accountInfoBean.card)) {
            showToast("请填写完整信息");
            return;
        }

        // The call is reached only when both trimmed fields are non-empty.
        mPresenter.addAccountInfo(mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
