/*
 * Dialog button callback from the splash screen. It dismisses the dialog and opens MainActivity
 * through ActivityStarter with true as the third argument, as LoginActivity does after a
 * successful login.
 */
package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.base.ActivityStarter;

class SplashGotoMainListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final SplashActivity activity;

    SplashGotoMainListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
        ActivityStarter.startActivity(activity, MainActivity.class, true);
    }
}
