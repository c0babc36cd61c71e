package com.sz.olym.ntls.activity;

import app.security.AccountPrefs;

/**
 * Runs on the ThreadPool. It reads activity.keyController, so submit() has to assign that field
 * before queuing this task.
 */
class VerifyUserLoginTask implements Runnable {
    final VerifyUserActivity activity;
    final String account;
    final String password;

    VerifyUserLoginTask(VerifyUserActivity activity, String str, String str2) {
        this.activity = activity;
        this.account = str;
        this.password = str2;
    }

    @Override
    public void run() {
        this.activity.keyController.loginAuto(AccountPrefs.getInstance().getKeyTypeEnum(), this.account, this.password, true);
    }
}
