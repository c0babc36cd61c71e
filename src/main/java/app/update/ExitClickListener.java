package app.update;

class ExitClickListener implements c.a.a.l.j {
    final UpdateDialogTask owner;

    ExitClickListener(UpdateDialogTask paramUpdateDialogTask)
    {
        this.owner = paramUpdateDialogTask;
    }

    @Override
    public void a(c.a.a.l paramMaterialDialog, c.a.a.c_2 paramc)
    {
        paramMaterialDialog.dismiss();
        System.exit(0);
    }
}
