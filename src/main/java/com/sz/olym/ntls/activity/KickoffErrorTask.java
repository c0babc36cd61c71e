/*
 * Runnable that reads the kickoff error string from MainActivity's resources and passes it to
 * showStatusMessage.
 */
package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;

class KickoffErrorTask implements Runnable {
    final MainActivity activity;

    KickoffErrorTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.showStatusMessage(mainActivity.getResources().getString(R.string.ntls_kickoff_error));
    }
}
