package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to MainActivity.openMine().
 */
class MainConnectListener implements View.OnClickListener {
    final MainActivity activity;

    MainConnectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openMine();
    }
}
