package com.sz.olym.ntls.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Uses the loaded page's title unless the caller supplied one.
 */
class TitleWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    TitleWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        String title = webView.getTitle();
        // An explicit "web_title" always wins. An empty page title is ignored.
        if (TextUtils.isEmpty(this.activity.title) && !TextUtils.isEmpty(title)) {
            this.activity.titleBar.setTitle(title);
        }
    }
}
