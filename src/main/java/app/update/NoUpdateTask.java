/*
 * Runs on the UI thread after a version check that offered no update.
 */
package app.update;

import app.ui.common.SharedPrefStore;
import app.ui.common.ToastUtils;

import com.sz.olym.ntls.R;

class NoUpdateTask implements Runnable {
    final UpdateCallback callback;
    final String error;

    NoUpdateTask(UpdateCallback callback, String error)
    {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run()
    {
        // A null error means the check completed, so the current time is stored as the last check
        // time and a "newest version" toast is shown. Any non-null error makes this task do
        // nothing.
        if (this.error == null) {
            SharedPrefStore.getInstance(this.callback.context).put("Share_Preference_Last_Check_App_Time_String", System.currentTimeMillis());
            ToastUtils.showToast(this.callback.context, ResourceUtil.getString2(R.string.is_newest_version_string));
        }
    }
}
