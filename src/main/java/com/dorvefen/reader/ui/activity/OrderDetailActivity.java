/*
 * Order detail screen on the presenter-based activity base: it supplies its presenter and layout
 * and shows presenter errors as toasts. Its click handler either closes the screen from the close
 * icon or opens OrderProgressActivity from the status row.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.OrderDetailContract;
import com.dorvefen.reader.mvp.presenter.OrderDetailPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {


    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        intent.getExtras();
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

    @OnClick({R.id.iv_close, R.id.rl_ali_status})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_ali_status:
                // Starts the progress screen without extras; OrderProgressActivity's getIntent
                // reads nothing anyway.
                startActivity(OrderProgressActivity.class);
                break;
        }
    }

}
