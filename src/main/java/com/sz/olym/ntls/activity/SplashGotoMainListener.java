package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.base.ActivityStarter;

class SplashGotoMainListener implements c.a.a.l.j {
    final SplashActivity activity;

    SplashGotoMainListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.l dialog, c.a.a.c_2 which) {
        // Dismisses the dialog first, then opens MainActivity.
        dialog.dismiss();
        ActivityStarter.startActivity(activity, MainActivity.class, true);
    }
}
