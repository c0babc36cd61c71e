/*
 * Click handler holding one MainActivity, set at construction; each tap of the connect button
 * calls onConnectButtonClick and ignores the view.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to MainActivity.onConnectButtonClick().
 */
class MainConnectButtonListener implements View.OnClickListener {
    final MainActivity activity;

    MainConnectButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onConnectButtonClick();
    }
}
