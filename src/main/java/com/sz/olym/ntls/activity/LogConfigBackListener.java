/*
 * Click listener for the toolbar back button that closes LogConfigActivity through its goBack
 * method.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class LogConfigBackListener implements View.OnClickListener{

    final LogConfigActivity activity;

    LogConfigBackListener(LogConfigActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
