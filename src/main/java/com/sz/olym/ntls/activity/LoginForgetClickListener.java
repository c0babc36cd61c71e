/*
 * Forwards clicks to LoginActivity.forgetButtonOnclick, passing the clicked view along unchanged.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class LoginForgetClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginForgetClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.forgetButtonOnclick(view);
    }
}
