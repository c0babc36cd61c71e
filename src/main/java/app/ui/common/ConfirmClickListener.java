/*
 * Default positive-button handler for DialogHelper's confirm dialog; it dismisses without taking
 * the cancel path.
 */
package app.ui.common;

import com.afollestad.materialdialogs.MaterialDialog;

final class ConfirmClickListener implements MaterialDialog.SingleButtonCallback {

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
    }
}
