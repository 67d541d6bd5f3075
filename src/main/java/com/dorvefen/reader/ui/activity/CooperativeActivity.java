/*
 * Shows the activity_cooperative layout under a cooperation-contract toolbar title. It creates a
 * CooperativePresenter, reads nothing from its intent, loads no data and shows any error the
 * presenter reports as a toast.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.CooperativeConract;
import com.dorvefen.reader.mvp.presenter.CooperativePresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

public class CooperativeActivity extends BaseMvpActivity<CooperativePresenter> implements CooperativeConract.View {

    @Override
    protected CooperativePresenter createPresenter() {
        return new CooperativePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperative;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        // Setting the title is the only setup step; the listener and data hooks are empty.
        setToolBarTitle("合作合同");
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
}
