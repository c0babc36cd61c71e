package com.sz.olym.ntls.activity;

import android.content.Intent;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

import app.security.AccountPrefs;

/**
 * About page. Its second action opens the privacy policy in WebViewActivity (the page viewer whose
 * ids name it "private"), from the configured server, as UpdateChecker reads its version file
 * there.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void loadData() {
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.toolbar_left_btn).setOnClickListener(new AboutUsBackListener(this));
        findViewById(R.id.about_privacy_layout).setOnClickListener(new AboutUsPrivacyListener(this));
    }

    public void goBack() {
        finish();
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_title", getString(R.string.about_privacy_text));
        intent.putExtra("web_url", AccountPrefs.getInstance().getIbcServer() + "/app/privacy.html");
        startActivity(intent);
    }
}
