package app.update;

class UpdateClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final UpdateDialogTask owner;

    UpdateClickListener(UpdateDialogTask paramUpdateDialogTask)
    {
        this.owner = paramUpdateDialogTask;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog paramMaterialDialog, com.afollestad.materialdialogs.DialogAction paramc)
    {
        paramMaterialDialog.dismiss();
        UpdateChecker.downloadApp(this.owner.callback.context, this.owner.url);
    }
}
