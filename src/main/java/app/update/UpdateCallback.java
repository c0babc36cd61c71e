/*
 * Listener for the version check that moves each result onto the activity's UI thread. No update
 * or a failure becomes a NoUpdateTask, and an offered version becomes an UpdateDialogTask.
 */
package app.update;

import android.app.Activity;
import android.content.Context;

final class UpdateCallback implements UpdateChecker.UpdateListener {
    final Activity activity;
    final Context context;

    UpdateCallback(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onNoUpdate(String error) {
        this.activity.runOnUiThread(new NoUpdateTask(this, error));
    }

    @Override
    public void onUpdateAvailable(String version, String changelog, String url, boolean enforce) {
        this.activity.runOnUiThread(new UpdateDialogTask(this, version, enforce, changelog, url));
    }
}
