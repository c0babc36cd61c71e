package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to AboutUsActivity.openPrivacyPolicy().
 */
class AboutUsSecondClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsSecondClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openPrivacyPolicy();
    }
}
