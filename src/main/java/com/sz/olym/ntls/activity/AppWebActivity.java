package com.sz.olym.ntls.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.NtlsTitleBar;

/**
 * Browses a web app inside the app, starting at "web_url" with the title "web_title" (the extras
 * WebViewActivity takes). Links open in the same view. The first action steps back through the
 * visited pages and closes the screen from the first one; the second action closes it at once.
 */
public class AppWebActivity extends BaseActivity {

    public NtlsTitleBar titleBar;
    public WebView webView;

    @Override
    public void loadData() {
        setContentView(R.layout.activity_app_web);
        titleBar = findViewById(R.id.app_web_titlebar);
        webView = findViewById(R.id.app_web_webview);
        findViewById(R.id.toolbar_left_btn).setOnClickListener(new AppWebBackListener(this));
        findViewById(R.id.toolbar_right_tv).setOnClickListener(new AppWebCloseListener(this));
    }

    @Override
    public void initViews() {
        webView.setWebViewClient(new WebViewClient());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("web_title");
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitle(title);
            }
            String url = bundle.getString("web_url");
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void closeActivity() {
        finish();
    }
}
