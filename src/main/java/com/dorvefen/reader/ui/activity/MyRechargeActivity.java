/*
 * Recharge screen built on the presenter-based activity base: it supplies its presenter and
 * layout, sets the toolbar title in initView, and shows presenter errors as toasts. Taps on the
 * merchant coupon row reach onClicked through MyRechargeActivity_ViewBinding, which debounces them
 * first.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.MyRechargeContract;
import com.dorvefen.reader.mvp.presenter.MyRechargePresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

public class MyRechargeActivity extends BaseMvpActivity<MyRechargePresenter> implements MyRechargeContract.View {


    @Override
    protected MyRechargePresenter createPresenter() {
        // Returns a fresh presenter each time it is called; the base class decides when that
        // happens.
        return new MyRechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myrecharge;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("充值");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {
        // Errors reported through the contract's view interface only produce a toast; no screen
        // state changes.
        showToast(msg);
    }

    @OnClick({R.id.rl_merchant_coupon})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_merchant_coupon:

                break;
        }
    }

}
