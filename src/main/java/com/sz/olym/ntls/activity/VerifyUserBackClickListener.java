/*
 * Click handler that calls VerifyUserActivity.goBack, ignoring which view was clicked.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class VerifyUserBackClickListener implements View.OnClickListener {
    final VerifyUserActivity activity;

    VerifyUserBackClickListener(VerifyUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
