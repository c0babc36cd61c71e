/*
 * Click listener that passes any click on the submit button to VerifyUserActivity.submit().
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class VerifyUserSubmitListener implements View.OnClickListener {
    final VerifyUserActivity activity;

    VerifyUserSubmitListener(VerifyUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.submit();
    }
}
