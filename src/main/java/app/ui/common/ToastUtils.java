/*
 * Static helpers that show long toasts from a resource id or from text, both gated by the enabled
 * flag.
 */
package app.ui.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * When false, both helpers show nothing.
     */
    private static boolean enabled = true;

    public static void showToastResId(Context context, int resId) {
        if (enabled) {
            Toast toast = Toast.makeText(context,resId,Toast.LENGTH_LONG);
            toast.setText(resId);
            toast.show();
        }
    }

    public static void showToast(Context context, CharSequence str) {
        if (enabled) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        }
    }
}
