package app.update;

import com.sz.olym.ntls.base.OlymApplication;

public class ResourceUtil {
    public static int getColor2(int paramInt)
    {
        return OlymApplication.getAppContext().getResources().getColor(paramInt);
    }

    public static String getString2(int paramInt)
    {
        return OlymApplication.getAppContext().getString(paramInt);
    }

    public static int dpToPx(float dp) {
        int padding_in_px = (int) (dp * OlymApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
        return padding_in_px;
    }
}
