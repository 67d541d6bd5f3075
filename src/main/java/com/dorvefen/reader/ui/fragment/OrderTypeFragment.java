/*
 * Lists orders for one payment channel with pull-to-refresh and paging, optionally limited to a
 * date range. The "type" argument picks the channel. The range is kept in the same arguments
 * bundle, so it is still there when the view is made. initData copies both into presenter fields
 * and loads with isRef true, while refresh and load-more call the presenter with true and false.
 * The presenter answers through showOrderTypeResponseData or showError, and each of their branches
 * ends the refresh layout's running spinner.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.OrderTypeResponse;
import com.dorvefen.reader.mvp.contract.OrderTypeContract;
import com.dorvefen.reader.mvp.presenter.OrderTypePresenter;
import com.dorvefen.reader.ui.adapter.OrderTypeAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.qixiang.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OrderTypeFragment extends BaseFragment<OrderTypePresenter> implements OrderTypeContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private OrderTypeAdapter orderTypeAdapter;

    /**
     * Only types 0, 1 and 2 map to a channel in initData.
     */
    public static OrderTypeFragment getInstance(int type) {
        OrderTypeFragment orderTypeFragment = new OrderTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderTypeFragment.setArguments(bundle);
        return orderTypeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordertype;
    }

    @Override
    protected OrderTypePresenter createPresenter() {
        return new OrderTypePresenter();
    }

    @Override
    protected void initView() {
        orderTypeAdapter = new OrderTypeAdapter(R.layout.item_ordertype_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

    }

    @Override
    protected void initListener() {
        mLoadingLayout.setRetryListener(v -> {

        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoadingLayout.showContent();
    }

    @Override
    protected void initData() {
        // Maps the type to the presenter's pay type: 0 gives "UPOP", 1 "WECHAT" and 2 "ALIPAY";
        // any other value leaves payType as it was.
        int type = getArguments().getInt("type");
        if (type == 0) {
            mPresenter.payType = "UPOP";
        } else if (type == 1) {
            mPresenter.payType = "WECHAT";
        } else if (type == 2) {
            mPresenter.payType = "ALIPAY";
        }
        // The keys are absent until filter is first called, and the default covers that case.
        mPresenter.startTime = getArguments().getString("startTime", "");
        mPresenter.endTime = getArguments().getString("endTime", "");
        onLoadData(true);
    }

    /** Lists the orders from startTime to endTime (yyyy-MM-dd, empty for no bound) afresh. */
    public void filter(String startTime, String endTime) {
        // Keeping the range in the arguments lets initData pick it up on both paths, whether it
        // runs now or when the view is made.
        getArguments().putString("startTime", startTime);
        getArguments().putString("endTime", endTime);
        // A page whose view is not made yet reads the range when it is.
        if (getView() != null) {
            // Running initData again resets payType and both dates, then reloads with isRef true,
            // so the list is replaced rather than extended.
            initData();
        }
    }


    private void onLoadData(boolean isRef) {
        mPresenter.apiOrderProfile(isRef);
    }

    @Override
    public void showError(String msg) {
        // Both finish calls run because the error may answer either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showToast(msg);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadData(true);
    }

    /**
     * isrefresh tells which kind of request this result answers.
     */
    @Override
    public void showOrderTypeResponseData(OrderTypeResponse orderTypeResponse, boolean isrefresh) {

        List<OrderTypeResponse.RowsBean> data = orderTypeResponse.getRows();
        if (data != null && data.size() > 0) {
            if (isrefresh) {
                orderTypeAdapter.setNewData(data);
                mRefreshLayout.finishRefresh();
            } else {
                orderTypeAdapter.addData(data);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            // An empty result on refresh shows the empty view. On load-more it keeps the current
            // rows and marks that there is no more data.
            if (isrefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

}
