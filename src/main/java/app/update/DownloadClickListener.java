package app.update;

import app.ui.common.DialogHelper;

import com.sz.olym.ntls.R;

class DownloadClickListener implements c.a.a.l.j {
    final UpdateDialogTask owner;

    DownloadClickListener(UpdateDialogTask paramUpdateDialogTask)
    {
        this.owner = paramUpdateDialogTask;
    }

    @Override
    public void a(c.a.a.l paramMaterialDialog, c.a.a.c_2 paramc)
    {
        paramMaterialDialog.dismiss();
        DialogHelper.showMessageDialog(this.owner.callback.activity, ResourceUtil.getString2(R.string.is_downloading_new_app_string));
        UpdateChecker.downloadApp(this.owner.callback.context, this.owner.url);
    }
}
