/*
 * Default negative-button handler for DialogHelper; it cancels the dialog, so the dialog's cancel
 * listener runs before dismissal.
 */
package app.ui.common;

import com.afollestad.materialdialogs.MaterialDialog;

final class CancelClickListener implements MaterialDialog.SingleButtonCallback {


    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.cancel();
    }
}
