package com.sz.olym.ntls.activity;

import ui.dialog.AppDialog;
import ui.dialog.DialogButton;

/**
 * Dialog button callback that only dismisses the dialog and takes no other action.
 */
class DismissDialogListener implements AppDialog.ButtonCallback {
    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog materialDialog, DialogButton which) {
        materialDialog.dismiss();
    }
}
