/*
 * Click handler holding the about screen; each tap starts WebViewActivity with the privacy
 * policy's title and its address on the configured server.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to AboutUsActivity.openPrivacyPolicy().
 */
class AboutUsPrivacyListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsPrivacyListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openPrivacyPolicy();
    }
}
