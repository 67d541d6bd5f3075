/*
 * Applies page settings to a WebView. The instance method configures the platform WebView given to
 * the constructor, and the static method configures an X5 WebView. Both enable JavaScript and DOM
 * storage and lay pages out at their wide viewport, scaled to fit the screen.
 */
package com.dorvefen.reader.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {

    private final WebView webView;

    public WebViewUtils(Context context, WebView webView) {
        this.webView = webView;
    }

    public void initWebViewSetting() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /** The same page settings for the X5 WebView of the web screen and the mall tab. */
    public static void initX5WebViewSetting(com.tencent.smtt.sdk.WebView x5WebView) {
        com.tencent.smtt.sdk.WebSettings settings = x5WebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
