/*
 * Process-wide holder for one loading dialog. show creates a new dialog for the given activity
 * unless one is already visible, and dismiss closes it only when it is showing.
 */
package app.ui.common;

import android.app.Activity;

public class LoadingManager {
    private LoadingDialog dialog;
    private static LoadingManager instance;

    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(String msg, Activity activity) {
        // A second show while the dialog is visible keeps the first message.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new LoadingDialog(activity);
        dialog.show(msg);
    }
}
