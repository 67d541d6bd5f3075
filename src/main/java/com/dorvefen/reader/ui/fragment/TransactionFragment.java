/*
 * Shows transaction lists for three payment channels as tabbed pages and lets the user filter all
 * of them by a time range. initData builds one OrderTypeFragment per title, passing the status
 * value at the same index, and gives the pages to the pager adapter and the titles to the tab bar.
 * The tab bar and the pager follow each other through onTabSelect and onPageSelected. The search
 * button opens a menu helper, and the start and end times chosen there are applied to every page.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.TabEntity;
import com.dorvefen.reader.mvp.contract.TransactionContract;
import com.dorvefen.reader.mvp.presenter.TransactionPresenter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.ui.base.BaseFragmentAdapter;
import com.dorvefen.reader.widget.MenuViewHelper;
import com.qixiang.baselibs.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 交易
 */
public class TransactionFragment extends BaseFragment<TransactionPresenter> implements TransactionContract.View, OnTabSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.panel_top)
    RelativeLayout panelTop;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_container)
    View flContainer;

    private MenuViewHelper menuViewHelper;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Titles and status values pair up by index; initData walks mTitles.length and reads status at
     * the same index, so status must be at least as long.
     */
    private final String[] mTitles = {
            "银联支付", "微信", "支付宝"
    };

    private final int[] status = {
            0, 1, 2
    };


    public static TransactionFragment getInstance() {
        TransactionFragment fragment = new TransactionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    protected TransactionPresenter createPresenter() {
        return new TransactionPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
        // The container starts fully transparent and is handed to the menu helper, which is
        // created on the first search click.
        flContainer.setAlpha(0);
    }

    @Override
    protected void initListener() {
        mTabLayout.setOnTabSelectListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
            // Each page gets the status at the tab's index, so the page order matches the tab
            // order.
            OrderTypeFragment fragment = OrderTypeFragment.getInstance(status[i]);
            mFragments.add(fragment);
        }

        mTabLayout.setTabData(mTabEntities);
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onTabSelect(int position) {
         // Each listener only moves the other widget, keeping tab and page in step in both
         // directions.
         mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mTabLayout.setCurrentTab(position);


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    @OnClick({R.id.imv_find})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_find:

                // The helper is created once and reused on later clicks; the callback below is set
                // again on each click.
                if (menuViewHelper == null)
                    menuViewHelper = new MenuViewHelper(getContext(), mTabLayout,flContainer);

                menuViewHelper.setOnMenuViewCallListener((startTime, endTime) -> {
                    // The cast holds because initData fills mFragments only with OrderTypeFragment
                    // pages.
                    for (Fragment fragment : mFragments) {
                        ((OrderTypeFragment) fragment).filter(startTime, endTime);
                    }
                });

                menuViewHelper.showMenu();
                break;

        }
    }
}
