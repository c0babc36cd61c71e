package com.sz.olym.ntls.base;

import app.security.AccountPrefs;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

class OlymAppHandler extends AndroidLogAdapter {

    final OlymApplication application;

    OlymAppHandler(OlymApplication onCreate, FormatStrategy callback) {
        super(callback);
        application = onCreate;
    }

    /**
     * msgCode and message are ignored. The result is the log-file preference at call time.
     */
    @Override
    public boolean isLoggable(int msgCode, String message) {
        return AccountPrefs.getInstance().isLogFileEnabled();
    }


}
