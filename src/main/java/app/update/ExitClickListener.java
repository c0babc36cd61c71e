/*
 * Exit button of the forced-update dialog: it dismisses the dialog and then ends the whole process
 * with System.exit(0), so nothing after it runs.
 */
package app.update;

class ExitClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final UpdateDialogTask owner;

    ExitClickListener(UpdateDialogTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which)
    {
        dialog.dismiss();
        System.exit(0);
    }
}
