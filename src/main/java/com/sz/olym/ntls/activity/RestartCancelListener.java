package com.sz.olym.ntls.activity;

class RestartCancelListener implements c.a.a.l.j {

    final LogConfigActivity activity;

    RestartCancelListener(LogConfigActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.l dialog, c.a.a.c_2 which) {
        // Closes the page without restarting. The log file setting was already saved before this
        // prompt.
        dialog.dismiss();
        activity.finish();
    }
}
