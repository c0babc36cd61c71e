package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards the tap to MainActivity.onConnectButtonClick().
 */
class MainSecondClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onConnectButtonClick();
    }
}
