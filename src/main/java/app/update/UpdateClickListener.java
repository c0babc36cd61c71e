package app.update;

class UpdateClickListener implements c.a.a.l.j {
    final UpdateDialogTask owner;

    UpdateClickListener(UpdateDialogTask paramUpdateDialogTask)
    {
        this.owner = paramUpdateDialogTask;
    }

    @Override
    public void a(c.a.a.l paramMaterialDialog, c.a.a.c_2 paramc)
    {
        paramMaterialDialog.dismiss();
        UpdateChecker.downloadApp(this.owner.callback.context, this.owner.url);
    }
}
