package app.update;

class DismissClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final UpdateDialogTask owner;

    DismissClickListener(UpdateDialogTask paramUpdateDialogTask) { this.owner = paramUpdateDialogTask; }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog paramMaterialDialog, com.afollestad.materialdialogs.DialogAction paramc)
    {
        paramMaterialDialog.dismiss();
    }
}
