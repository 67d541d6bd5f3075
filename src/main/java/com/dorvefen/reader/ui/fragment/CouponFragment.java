/*
 * Shows a coupon list in a RecyclerView inside a refresh layout, under a loading layout. The base
 * fragment's hooks build it: initView wires the adapter and fills it with a fixed run of ten
 * integers, and initListener registers this fragment for refresh and load-more callbacks and
 * switches the loading layout straight to its content. Tapping any row opens the order detail
 * screen.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.CouponFrgContract;
import com.dorvefen.reader.mvp.presenter.CouponFrgPresenter;
import com.dorvefen.reader.ui.activity.OrderDetailActivity;
import com.dorvefen.reader.ui.adapter.MyCouponAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.qixiang.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment<CouponFrgPresenter> implements CouponFrgContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyCouponAdapter couponAdapter;

    /**
     * Factory that stores the given type in the arguments under the key "type"; creating the
     * fragment through it makes sure the argument bundle exists.
     */
    public static CouponFragment getInstance(int type) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected CouponFrgPresenter createPresenter() {
        return new CouponFrgPresenter();
    }

    @Override
    protected void initView() {
        couponAdapter = new MyCouponAdapter(R.layout.item_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, this list does not pass its scroll events up to a
        // nested-scrolling parent such as the refresh layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(couponAdapter);
        // The position is ignored, so every row opens the same activity.
        couponAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(OrderDetailActivity.class));

        // Ten entries, 0 through 9, give the adapter ten rows; setNewData replaces whatever it
        // held before.
        List<Integer> list = new ArrayList<>();
        for(int i=0;i<10;i++) {
            list.add(i);
        }
        couponAdapter.setNewData(list);

    }

    @Override
    protected void initListener() {
        mLoadingLayout.setRetryListener(v -> {

        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Content is shown at once, because nothing here waits on a load before the list is
        // visible.
        mLoadingLayout.showContent();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
