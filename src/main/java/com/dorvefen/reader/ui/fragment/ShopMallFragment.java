/*
 * Sets up the tab's toolbar and WebView in initView, loads the mall address from ApiH5 in
 * initData, and lets the left toolbar text step back through page history. Link loading and the
 * back text both work on the WebView's own history. The WebView is destroyed along with the
 * fragment's view.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.api.ApiH5;
import com.dorvefen.reader.mvp.contract.ShopMallContract;
import com.dorvefen.reader.mvp.presenter.ShopMallPresenter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.WebViewUtils;
import com.qixiang.baselibs.utils.StatusBarUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The mall tab: the mall page in the X5 WebView. Its views are bound by ShopMallFragment_ViewBinding.
 */
public class ShopMallFragment extends BaseFragment<ShopMallPresenter> implements ShopMallContract.View {

    /**
     * BaseFragment binds these in onCreateView before initView uses them.
     */
    WebView mWebView;
    RelativeLayout panelTop;
    TextView tvtoolBarTitle;
    TextView toolbar_leftTitle;

    public static ShopMallFragment getInstance() {
        ShopMallFragment shopMallFragment = new ShopMallFragment();
        shopMallFragment.setArguments(new Bundle());
        return shopMallFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_mall;
    }

    @Override
    protected ShopMallPresenter createPresenter() {
        return new ShopMallPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
        tvtoolBarTitle.setText("商城");
        toolbar_leftTitle.setText("返回");
        // Hidden at first, since the first page has nothing to go back to.
        toolbar_leftTitle.setVisibility(View.GONE);
        WebViewUtils.initX5WebViewSetting(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading in place keeps navigation in this view, so canGoBack reflects it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The back link shows only while the page has history.
                if (toolbar_leftTitle != null) {
                    toolbar_leftTitle.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Taps do nothing when there is no history.
        toolbar_leftTitle.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(ApiH5.getShoppingH5());
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroyView() {
        // Tied to onDestroyView because the WebView belongs to the view, which can be rebuilt for
        // the same fragment.
        mWebView.destroy();
        super.onDestroyView();
    }
}
