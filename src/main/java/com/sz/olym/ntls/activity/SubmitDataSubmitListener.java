/*
 * Click listener that passes the submit press to SubmitDataActivity.startLoading, which does the
 * work.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class SubmitDataSubmitListener implements View.OnClickListener {

    final SubmitDataActivity activity;

    SubmitDataSubmitListener(SubmitDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLoading();
    }
}
