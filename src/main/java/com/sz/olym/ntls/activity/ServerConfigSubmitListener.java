/*
 * Click listener that passes the submit press to ServerConfigActivity.onSubmit, where all checking
 * and saving happen.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class ServerConfigSubmitListener implements View.OnClickListener{
    final ServerConfigActivity activity;

    ServerConfigSubmitListener(ServerConfigActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmit();
    }
}
