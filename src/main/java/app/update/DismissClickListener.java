package app.update;

class DismissClickListener implements c.a.a.l.j {
    final UpdateDialogTask owner;

    DismissClickListener(UpdateDialogTask paramUpdateDialogTask) { this.owner = paramUpdateDialogTask; }

    @Override
    public void a(c.a.a.l paramMaterialDialog, c.a.a.c_2 paramc)
    {
        paramMaterialDialog.dismiss();
    }
}
