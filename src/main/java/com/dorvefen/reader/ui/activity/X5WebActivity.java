/*
 * Opened through startActivity with a url and a title extra. getIntent reads them before initView
 * sets the title and configures the WebView, and initData then loads the content. Links in the
 * page open in the same view, back steps through page history before leaving, and the view is
 * destroyed with the activity.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows a page in the X5 WebView. A string that is not an http(s) URL is shown as HTML.
 */
public class X5WebActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;

    private String url;
    private String title;

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_web;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle(title);
        WebViewUtils.initX5WebViewSetting(mWebView);
        // Returning true after loadUrl keeps link navigation inside this WebView, so its history
        // is what onBackPressed walks.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A missing extra or a missing bundle leaves url null and the page blank.
        if (url == null) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            mWebView.loadUrl(url);
        } else {
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
