/*
 * Click handler holding one MainActivity, set at construction; each tap calls its openAddConfig,
 * and the tapped view is not used.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to MainActivity.openAddConfig().
 */
class MainAddConfigListener implements View.OnClickListener {
    final MainActivity activity;

    MainAddConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openAddConfig();
    }
}
