package com.sz.olym.ntls.base;

import app.security.AccountPrefs;
import c.d.a.a_2;
import c.d.a.e;

class OlymAppHandler extends a_2 {

    final OlymApplication application;

    OlymAppHandler(OlymApplication onCreate, e callback) {
        super(callback);
        application = onCreate;
    }

    /**
     * msgCode and message are ignored. The result is the log-file preference at call time.
     */
    @Override
    public boolean a(int msgCode, String message) {
        return AccountPrefs.getInstance().isLogFileEnabled();
    }


}
