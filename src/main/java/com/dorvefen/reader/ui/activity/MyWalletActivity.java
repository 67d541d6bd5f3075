/*
 * Wallet screen on the presenter-based activity base: it provides its presenter and layout and
 * turns presenter errors into toasts. Its only behavior is the click handler, reached through its
 * view binding. The close icon finishes the screen, and the recharge button opens
 * MyRechargeActivity.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.MyWalletContract;
import com.dorvefen.reader.mvp.presenter.MyWalletPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

public class MyWalletActivity extends BaseMvpActivity<MyWalletPresenter> implements MyWalletContract.View {


    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet;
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

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_close, R.id.tv_wallet_recharge})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_wallet_recharge:
                // startActivity(Class) is a base-class helper; unlike the close case, this one is
                // not followed by finish().
                startActivity(MyRechargeActivity.class);
                break;
        }
    }

}
