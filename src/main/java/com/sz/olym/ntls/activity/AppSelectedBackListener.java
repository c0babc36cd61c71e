/*
 * Click listener that sends any click on its view to AppSelectedActivity.goBack().
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class AppSelectedBackListener implements View.OnClickListener {
    final AppSelectedActivity activity;

    AppSelectedBackListener(AppSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBack();
    }
}
