/*
 * Shows a mall web page in a WebView, with a progress bar and a toolbar back button that works in
 * the page's history. The left toolbar title serves as the back control. It starts hidden, and
 * onPageFinished shows it only while the WebView has history to go back to. The progress bar
 * tracks each load and hides at 100. WebViewUtils applies the settings before the clients are
 * attached and before the page loads.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.WebViewUtils;

public class ShopMallActivity extends BaseActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.web_view)
    WebView web_view;
    private WebViewUtils webViewUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopmall;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("皆和商城");
        getLeftToolBarTitle().setText("返回");
        // Hidden at first, because the first page has no history to go back to.
        getLeftToolBarTitle().setVisibility(View.GONE);
        getLeftToolBarTitle().setOnClickListener(v -> {
            // Goes back inside the WebView only, never out of the activity.
            if (web_view.canGoBack()){
                web_view.goBack();
            }
        });

        //初始化webView
        webViewUtils = new WebViewUtils(this, web_view);
        webViewUtils.initWebViewSetting();

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar stays visible for any value below 100, so every new page load shows it
                // again.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default result, which is false, lets the WebView follow links
                // itself rather than passing them to another app.
                return super.shouldOverrideUrlLoading(web_view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked after each page finishes, so the back control appears and disappears as
                // history grows or runs out.
                if (view.canGoBack()){
                    getLeftToolBarTitle().setVisibility(View.VISIBLE);
                }else {
                    getLeftToolBarTitle().setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });

        // Loaded last, so that the progress and page-finished callbacks above are already in place
        // for the first page.
        web_view.loadUrl("http://mall.example/index.php");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
