/*
 * Shows the new-version dialog on the UI thread, with the version formatted into the title and the
 * changelog as the body. When enforce is set, the buttons are exit or update and false is passed
 * as the fourth argument of showConfirmDialog. Otherwise true is passed, the check time is
 * recorded, and the buttons are cancel or update.
 */
package app.update;

import app.ui.common.DialogHelper;
import app.ui.common.SharedPrefStore;

import com.sz.olym.ntls.R;

class UpdateDialogTask implements Runnable {
    final UpdateCallback callback;
    final String changelog;
    final boolean enforce;
    final String url;
    final String version;

    UpdateDialogTask(UpdateCallback callback, String version, boolean enforce, String changelog, String url)
    {
        this.callback = callback;
        this.version = version;
        this.enforce = enforce;
        this.changelog = changelog;
        this.url = url;
    }

    @Override
    public void run()
    {
        String title = String.format(ResourceUtil.getString2(R.string.new_version_title_string), version);
        if (this.enforce)
            DialogHelper.showConfirmDialog(this.callback.activity, title, changelog, false, ResourceUtil.getString2(R.string.exit_app_string), new ExitClickListener(this), ResourceUtil.getString2(R.string.update_now_string), new DownloadClickListener(this));
        else {
            // Only the optional path stores the check time, so a forced update leaves the
            // previously stored time unchanged.
            SharedPrefStore.getInstance(this.callback.context).put("Share_Preference_Last_Check_App_Time_String", System.currentTimeMillis());
            DialogHelper.showConfirmDialog(this.callback.activity, title, changelog, true, ResourceUtil.getString2(R.string.dialog_cancle), new DismissClickListener(this), ResourceUtil.getString2(R.string.update_now_string), new UpdateClickListener(this));
        }
    }
}
