/*
 * Message center with two tabs over a ViewPager. initData builds one NotiMessageFragment per entry
 * in status, in array order, so page 0 is created with status 2 and page 1 with status 1. initView
 * paints the first tab row as selected. Tapping a tab row swaps the two rows' background and text
 * colors and moves the pager to the matching page.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.NotiMessageContract;
import com.dorvefen.reader.mvp.presenter.NotiMessagePresenter;
import com.dorvefen.reader.ui.base.BaseFragmentAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.ui.fragment.NotiMessageFragment;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.util.ArrayList;

public class NotiMessageActivity extends BaseMvpActivity<NotiMessagePresenter> implements NotiMessageContract.View {


    /**
     * ButterKnife fills these fields through NotiMessageActivity_ViewBinding; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.rl_doing_message)
    RelativeLayout rlDoingMessage;
    @BindView(R.id.tv_doing_message)
    TextView tvDoingMessage;
    @BindView(R.id.rl_system_message)
    RelativeLayout rlSystemMessage;
    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Status codes handed to each page's fragment. A value's index is its page position, which
     * must agree with the setCurrentItem(0) and setCurrentItem(1) calls in onClicked.
     */
    private final int[] status={2,1};
    /**
     * Holds the pages in the same order as status; initData appends to it, so each call adds
     * another full set.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<Fragment>();

    @Override
    protected NotiMessagePresenter createPresenter() {
        return new NotiMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_notimessage;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("我的消息");
        // Selected look is a blue background with white text, and unselected is the white drawable
        // background with blue text. This starting state marks the first tab, matching the pager's
        // initial page 0.
        rlDoingMessage.setBackgroundColor(ValuesUtil.getColorResources(this, R.color.color3B8AFB));
        tvDoingMessage.setTextColor(ValuesUtil.getColorResources(this, R.color.white));
        rlSystemMessage.setBackgroundResource(R.drawable.notifation_bg_white);
        tvSystemMessage.setTextColor(ValuesUtil.getColorResources(this, R.color.color3B8AFB));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Example: status {2,1} yields getInstance(2) at page 0 and getInstance(1) at page 1.
        for (int i = 0; i < status.length; i++) {
            NotiMessageFragment fragment = NotiMessageFragment.getInstance(status[i]);
            mFragments.add(fragment);
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mFragments));
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.rl_doing_message, R.id.rl_system_message})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_doing_message:
                // Same selected and unselected styling as initView; the other case mirrors it with
                // the two rows' roles swapped.
                rlDoingMessage.setBackgroundColor(ValuesUtil.getColorResources(this, R.color.color3B8AFB));
                tvDoingMessage.setTextColor(ValuesUtil.getColorResources(this, R.color.white));
                rlSystemMessage.setBackgroundResource(R.drawable.notifation_bg_white);
                tvSystemMessage.setTextColor(ValuesUtil.getColorResources(this, R.color.color3B8AFB));
                // Page 0 is the fragment built from status[0].
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_system_message:
                rlDoingMessage.setBackgroundResource(R.drawable.notifation_bg_white);
                tvDoingMessage.setTextColor(ValuesUtil.getColorResources(this, R.color.color3B8AFB));
                rlSystemMessage.setBackgroundColor(ValuesUtil.getColorResources(this, R.color.color3B8AFB));
                tvSystemMessage.setTextColor(ValuesUtil.getColorResources(this, R.color.white));
                // Page 1 is the fragment built from status[1].
                mViewPager.setCurrentItem(1);
                break;
        }
    }

}
