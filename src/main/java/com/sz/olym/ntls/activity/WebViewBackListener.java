/*
 * Click listener that hands any click on its view to WebViewActivity.goBack().
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class WebViewBackListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBack();
    }
}
