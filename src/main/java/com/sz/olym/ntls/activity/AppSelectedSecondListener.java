package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to AppSelectedActivity.confirmSelection().
 */
class AppSelectedSecondListener implements View.OnClickListener {
    final AppSelectedActivity activity;

    AppSelectedSecondListener(AppSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmSelection();
    }
}
