/*
 * Runnable run after a successful password check. It closes the loading dialog and sets result 2.
 * When isVerifyFingerCode is set it opens MainActivity; otherwise it only finishes, so the caller
 * receives result 2.
 */
package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.base.ActivityStarter;

import app.ui.common.LoadingManager;

class VerifyUserSuccessTask implements Runnable {
    final VerifyUserActivity activity;

    VerifyUserSuccessTask(VerifyUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        LoadingManager.getInstance().dismiss();
        this.activity.setResult(2);
        if (this.activity.isVerifyFingerCode) {
            ActivityStarter.startActivity(this.activity, MainActivity.class, true);
        } else {
            this.activity.finish();
        }
    }
}
