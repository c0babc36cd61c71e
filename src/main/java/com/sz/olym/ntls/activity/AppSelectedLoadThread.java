/*
 * Thread whose run() calls AppSelectedActivity.loadApps(), so the loading work happens on this
 * thread once it is started.
 */
package com.sz.olym.ntls.activity;

class AppSelectedLoadThread extends Thread {
    final AppSelectedActivity activity;

    AppSelectedLoadThread(AppSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        this.activity.loadApps();
    }
}
