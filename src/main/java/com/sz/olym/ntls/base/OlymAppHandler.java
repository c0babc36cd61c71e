package com.sz.olym.ntls.base;

import app.security.AccountPrefs;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

class OlymAppHandler extends AndroidLogAdapter {

    final OlymApplication application;

    OlymAppHandler(OlymApplication application, FormatStrategy formatStrategy) {
        super(formatStrategy);
        this.application = application;
    }

    /**
     * priority and tag are ignored. The result is the log-file preference at call time.
     */
    @Override
    public boolean isLoggable(int priority, String tag) {
        return AccountPrefs.getInstance().isLogFileEnabled();
    }


}
