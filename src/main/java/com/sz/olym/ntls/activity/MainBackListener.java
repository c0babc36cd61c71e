package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to MainActivity.openAddConfig().
 */
class MainBackListener implements View.OnClickListener {
    final MainActivity activity;

    MainBackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openAddConfig();
    }
}
