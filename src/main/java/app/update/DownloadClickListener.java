/*
 * Update button of the forced-update dialog: it closes the prompt, shows a message dialog on the
 * owner's activity saying the new app is being downloaded, then starts the download from the
 * owning task's URL.
 */
package app.update;

import app.ui.common.DialogHelper;

import com.sz.olym.ntls.R;

class DownloadClickListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final UpdateDialogTask owner;

    DownloadClickListener(UpdateDialogTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which)
    {
        dialog.dismiss();
        DialogHelper.showMessageDialog(this.owner.callback.activity, ResourceUtil.getString2(R.string.is_downloading_new_app_string));
        UpdateChecker.downloadApp(this.owner.callback.context, this.owner.url);
    }
}
