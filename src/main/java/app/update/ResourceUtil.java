/*
 * Static helpers that read colors and strings through the application context and convert dp to
 * pixels.
 */
package app.update;

import com.sz.olym.ntls.base.OlymApplication;

public class ResourceUtil {
    public static int getColor2(int resId)
    {
        return OlymApplication.getAppContext().getResources().getColor(resId);
    }

    public static String getString2(int resId)
    {
        return OlymApplication.getAppContext().getString(resId);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dp * OlymApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
