/*
 * Default positive-button handler for DialogHelper's option dialog; it dismisses the dialog rather
 * than cancelling it.
 */
package app.ui.common;

import com.afollestad.materialdialogs.MaterialDialog;

final class DismissClickListener implements MaterialDialog.SingleButtonCallback {



    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
    }
}
