/*
 * Reacts to the log-file switch on LogConfigActivity: on asks for storage permission, off clears
 * the setting at once.
 */
package com.sz.olym.ntls.activity;

import android.widget.CompoundButton;

import app.security.AccountPrefs;

class LogFileSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final LogConfigActivity activity;

    LogFileSwitchListener(LogConfigActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Changes not made by a touch are ignored. This covers the setSwitchValue call in
        // loadData, so opening the page neither requests permissions nor rewrites the setting.
        if(!buttonView.isPressed())
            return;
        if(isChecked){
            activity.checkStoragePermission(activity);
        }
        else{
            AccountPrefs.getInstance().updateLogFile(false);
        }
        // Sets the row to the new state. When the switch is turned on, AccountPrefs changes only
        // once permission is granted.
        activity.logFileLayout.setSwitchValue(isChecked);
    }
}
