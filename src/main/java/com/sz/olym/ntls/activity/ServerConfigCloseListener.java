/*
 * Click listener that closes ServerConfigActivity by calling its closeActivity method.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class ServerConfigCloseListener implements View.OnClickListener{

    final ServerConfigActivity activity;

    ServerConfigCloseListener(ServerConfigActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
