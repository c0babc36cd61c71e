/*
 * Dialog button callback that only dismisses the dialog it is attached to. UpdateDialogTask uses
 * it for the cancel button of an optional update.
 */
package app.update;

class DismissClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final UpdateDialogTask owner;

    DismissClickListener(UpdateDialogTask owner) { this.owner = owner; }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which)
    {
        dialog.dismiss();
    }
}
