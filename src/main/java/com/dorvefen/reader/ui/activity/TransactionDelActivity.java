/*
 * Displays a list of detail-record rows inside a pull-to-refresh layout, under the toolbar title
 * "详情记录". The base MVP activity gets its presenter from createPresenter and its layout resource
 * from getLayoutId. initData creates the adapter, attaches it to the RecyclerView and fills it
 * with ten integer rows. It then registers this activity as the refresh and load-more listener and
 * switches the loading layout to show its content.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.TransactionDelContract;
import com.dorvefen.reader.mvp.presenter.TransactionDelPresenter;
import com.dorvefen.reader.ui.adapter.TransactionDelAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.qixiang.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionDelActivity extends BaseMvpActivity<TransactionDelPresenter> implements TransactionDelContract.View, OnRefreshLoadMoreListener {
    /**
     * Filled in by ButterKnife from the view id, like the next two fields, so they stay null until
     * binding has run.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;


    private TransactionDelAdapter transactionDelAdapter;

    @Override
    protected TransactionDelPresenter createPresenter() {
        return new TransactionDelPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_del;
    }


    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("详情记录");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Each row inflates item_transaction_del. The adapter's convert writes nothing into the
        // row, so every row looks exactly as the layout defines it.
        transactionDelAdapter = new TransactionDelAdapter(R.layout.item_transaction_del);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the RecyclerView does not take part in nested scroll dispatch
        // with the refresh layout around it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(transactionDelAdapter);
        transactionDelAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(TransactionDelActivity.class);

        });
        // placeholder items
        List<Integer> list = new ArrayList<>();
        // Adds the values 0 through 9, so the list shows ten rows.
        for (int i = 0; i < 10; i++) {
            list.add(i);

        }
        // setNewData replaces whatever the adapter held before and redraws the list.
        transactionDelAdapter.setNewData(list);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The activity itself receives both the pull-down refresh and the pull-up load-more
        // callbacks.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Called after the data is set, so the loading layout reveals the list already filled.
        mLoadingLayout.showContent();
    }

    @Override
    public void showError(String msg) {
        // The presenter reports error messages here, and they are shown as a toast.
        showToast(msg);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

}
