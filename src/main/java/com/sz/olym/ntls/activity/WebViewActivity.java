/*
 * Shows a web page from the "web_url" extra, with an optional "web_title" extra in the title bar.
 * loadData sets the layout and finds the views that initViews then fills. Without extras, no page
 * loads and no web client is set.
 */
package com.sz.olym.ntls.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.NtlsTitleBar;

public class WebViewActivity extends BaseActivity {

    public NtlsTitleBar titleBar;
    public WebView webView;

    /**
     * Title taken from the intent. TitleWebViewClient uses the page's own title only when this one
     * is null or empty.
     */
    String title;

    public void goBack() {
        this.finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.title = bundle.getString("web_title");
            if (!TextUtils.isEmpty(this.title)) {
                this.titleBar.setTitle(this.title);
            }
            String url = bundle.getString("web_url");
            // The client is set right after loadUrl, and it fills the title from the page when the
            // intent gave none.
            this.webView.loadUrl(url);
            this.webView.setWebViewClient(new TitleWebViewClient(this));
        }
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_webview);
        this.titleBar = findViewById(R.id.ntb_private);
        this.webView = findViewById(R.id.wv_private);
        findViewById(R.id.toolbar_left_btn).setOnClickListener(new WebViewBackListener(this));
    }
}
