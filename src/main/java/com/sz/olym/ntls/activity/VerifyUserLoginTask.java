/*
 * Background login for VerifyUserActivity. It sets up the activity's KeyController with the stored
 * server, the device name and OlymApplication.deviceId. It then calls loginAuto with the stored
 * key type and the entered account and password. A PMException during setup is reported through
 * onLoginError and stops the task before loginAuto.
 */
package com.sz.olym.ntls.activity;

import app.security.AccountPrefs;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.base.OlymApplication;

class VerifyUserLoginTask implements Runnable {
    final VerifyUserActivity activity;
    final String account;
    final String password;

    VerifyUserLoginTask(VerifyUserActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        AccountPrefs prefs = AccountPrefs.getInstance();
        try {
            // Reached from the pattern screen before any login of this process has set it up.
            this.activity.keyController.init(prefs.getIbcServer(), prefs.getDeviceName(), OlymApplication.deviceId);
        } catch (PMException e) {
            // getMessage() may be null, and in that case VerifyUserFailTask only dismisses the
            // loading dialog.
            this.activity.onLoginError(e.getMessage());
            return;
        }
        // keyController must be the one that submit created just before it queued this task.
        this.activity.keyController.loginAuto(AccountPrefs.getInstance().getKeyTypeEnum(), this.account, this.password, true);
    }
}
