package com.sz.olym.ntls.define.view;

import android.widget.CompoundButton;

/**
 * Hands the switch's changes to the listener set on the SettingLinearLayout, if any.
 */
class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingLinearLayout layout;

    SwitchCheckListener(SettingLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (layout.checkedChangeListener != null) {
            layout.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
