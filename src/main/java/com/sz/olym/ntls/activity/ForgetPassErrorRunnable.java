/*
 * Posted to the UI thread by ForgetPassSubmitRunnable when sending the reset code throws
 * PMException. It closes the loading dialog and shows the exception's message as a toast on the
 * forget-password activity's context.
 */
package com.sz.olym.ntls.activity;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;

class ForgetPassErrorRunnable implements Runnable {
    final ForgetPassSubmitRunnable outer;
    final PMException exception;

    ForgetPassErrorRunnable(ForgetPassSubmitRunnable outer, PMException exception){
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public void run() {
        LoadingManager.getInstance().dismiss();
        ToastUtils.showToast(outer.activity.getBaseContext(), exception.getMessage());
    }
};
