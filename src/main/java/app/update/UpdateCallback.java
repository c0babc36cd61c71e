package app.update;

import android.app.Activity;
import android.content.Context;

final class UpdateCallback implements UpdateChecker.UpdateListener {
    final Activity activity;
    final Context context;

    UpdateCallback(Activity paramActivity, Context paramContext) {
        this.activity = paramActivity;
        this.context = paramContext;
    }

    @Override
    public void onNoUpdate(String paramString) {
        this.activity.runOnUiThread(new NoUpdateTask(this, paramString));
    }

    @Override
    public void onUpdateAvailable(String paramString1, String paramString2, String paramString3, boolean paramBoolean) {
        this.activity.runOnUiThread(new UpdateDialogTask(this, paramString1, paramBoolean, paramString2, paramString3));
    }
}
