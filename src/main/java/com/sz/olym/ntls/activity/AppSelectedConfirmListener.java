/*
 * Click handler for the app list's confirm button; each tap gathers the ticked package names and
 * finishes the screen with them under RESULT_OK.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to AppSelectedActivity.confirmSelection().
 */
class AppSelectedConfirmListener implements View.OnClickListener {
    final AppSelectedActivity activity;

    AppSelectedConfirmListener(AppSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmSelection();
    }
}
