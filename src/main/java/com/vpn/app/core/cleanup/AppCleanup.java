package com.vpn.app.core.cleanup;

import app.ui.common.LoadingManager;

public class AppCleanup {

    /**
     * Drops what the closing home screen leaves showing.
     */
    public static void clearAll() {
        LoadingManager.getInstance().dismiss();
    }
}
