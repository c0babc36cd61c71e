package app.update;

class ExitClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final UpdateDialogTask owner;

    ExitClickListener(UpdateDialogTask paramUpdateDialogTask)
    {
        this.owner = paramUpdateDialogTask;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog paramMaterialDialog, com.afollestad.materialdialogs.DialogAction paramc)
    {
        paramMaterialDialog.dismiss();
        System.exit(0);
    }
}
