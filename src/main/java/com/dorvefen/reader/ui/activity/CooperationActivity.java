/*
 * Shows a list in a CooperationAdapter with item_cooperation rows, filled in initView with the ten
 * integers 0 through 9. The presenter is created, but initData and initListener do nothing, and
 * the close icon finishes the activity.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.CooperationContract;
import com.dorvefen.reader.mvp.presenter.CooperationPresenter;
import com.dorvefen.reader.ui.adapter.CooperationAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CooperationActivity extends BaseMvpActivity<CooperationPresenter> implements CooperationContract.View {

    private CooperationAdapter cooperationAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * ButterKnife binds only iv_close here, so the switch has a single case.
     */
    @OnClick({R.id.iv_close})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected CooperationPresenter createPresenter() {
        return new CooperationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        cooperationAdapter = new CooperationAdapter(R.layout.item_cooperation);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not pass its scrolling to a nested-scrolling
        // parent if the layout places it inside one.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(cooperationAdapter);

        // The values 0 to 9 give one row each, and setNewData replaces whatever the adapter held
        // before.
        List<Integer> newData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            newData.add(i);
        }
        cooperationAdapter.setNewData(newData);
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
