/*
 * Holds two flags, enabled and visible, both false until a caller sets them.
 */
package app.options;

public class AppOptions {
    public boolean enabled = false;
    public boolean visible = false;

}
