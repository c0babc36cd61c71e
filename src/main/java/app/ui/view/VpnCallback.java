package app.ui.view;

/**
 * The screen that owns a VpnManager.
 */
public interface VpnCallback {
}
