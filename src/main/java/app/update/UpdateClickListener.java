/*
 * Update button of the optional-update dialog: it closes the dialog and starts downloading from
 * the owning task's URL, without the progress message the forced-update button shows.
 */
package app.update;

class UpdateClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final UpdateDialogTask owner;

    UpdateClickListener(UpdateDialogTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which)
    {
        dialog.dismiss();
        UpdateChecker.downloadApp(this.owner.callback.context, this.owner.url);
    }
}
