/*
 * Dialog button callback that only dismisses the dialog. The MainActivity it holds plays no part
 * in onClick.
 */
package com.sz.olym.ntls.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction which) {
        materialDialog.dismiss();
    }
}
