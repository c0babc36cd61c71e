/*
 * Click listener that closes SubmitDataActivity by calling its closeActivity method.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class SubmitDataCloseListener implements View.OnClickListener{
    final SubmitDataActivity activity;

    SubmitDataCloseListener(SubmitDataActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
