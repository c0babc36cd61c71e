/*
 * Colours an activity's status bar with a fixed colour, changing the window flags first so that
 * the colour actually shows.
 */
package app.client.shared.core.tools;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Gives the activity's status bar an opaque colour.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only while this flag is set and translucent status is
        // cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
