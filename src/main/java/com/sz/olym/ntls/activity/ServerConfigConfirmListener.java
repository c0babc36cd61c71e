/*
 * Dialog button callback that puts ServerConfigActivity back on the default IBC server value kept
 * in AccountPrefs; saveServer decides how that value is stored and applied.
 */
package com.sz.olym.ntls.activity;

class ServerConfigConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final ServerConfigActivity activity;

    ServerConfigConfirmListener(ServerConfigActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final com.afollestad.materialdialogs.MaterialDialog dialog, final com.afollestad.materialdialogs.DialogAction which) {
        // Dismisses the dialog, then saves AccountPrefs.DEFAULT_IBC_SERVER as the server.
        dialog.dismiss();
        activity.saveServer(app.security.AccountPrefs.DEFAULT_IBC_SERVER);
    }
}
