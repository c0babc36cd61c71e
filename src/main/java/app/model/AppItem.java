/*
 * Mutable holder for one app as shown in a list row: package name, display name, icon, and a
 * selection flag that the app list adapter mirrors in its check box.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppItem {
    private String packageName;
    private String appName;
    private Drawable icon;
    /**
     * Defaults to false, so a new item starts unchecked.
     */
    private boolean selected;

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isSelected() {
        return selected;
    }
}
