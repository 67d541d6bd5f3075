/*
 * Order progress list. initView attaches an adapter built on the item_order_progress layout to the
 * RecyclerView and fills it with the integers 0 through 9, giving ten entries. The presenter and
 * error toast follow the same pattern as the other screens.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.OrderProgressContract;
import com.dorvefen.reader.mvp.presenter.OrderProgressPresenter;
import com.dorvefen.reader.ui.adapter.OrderProgressAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderProgressActivity extends BaseMvpActivity<OrderProgressPresenter> implements OrderProgressContract.View {


    /**
     * initView dereferences this field, so it must be bound before initView runs.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private OrderProgressAdapter orderProgressAdapter;

    @Override
    protected OrderProgressPresenter createPresenter() {
        return new OrderProgressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderprogress;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

        orderProgressAdapter = new OrderProgressAdapter(R.layout.item_order_progress);
        // LinearLayoutManager(this) lays the items out in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(orderProgressAdapter);
        List<Integer> list = new ArrayList<>();
        // Ten values, 0 through 9; each becomes one entry in the adapter's data.
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        orderProgressAdapter.setNewData(list);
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
