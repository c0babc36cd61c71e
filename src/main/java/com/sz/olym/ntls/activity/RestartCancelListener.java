/*
 * Cancel button of the restart dialog shown by LogConfigActivity.enableLogFile. It dismisses the
 * dialog and closes the settings page without restarting, while the log-file setting saved just
 * before stays on.
 */
package com.sz.olym.ntls.activity;

class RestartCancelListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    final LogConfigActivity activity;

    RestartCancelListener(LogConfigActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
        activity.finish();
    }
}
