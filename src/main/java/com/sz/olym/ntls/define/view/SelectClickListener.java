package com.sz.olym.ntls.define.view;

import android.view.View;

/**
 * Hands a click on the row's select part to the listener set on the NtlsLinearLayout, if any.
 */
class SelectClickListener implements View.OnClickListener {
    final NtlsLinearLayout layout;

    SelectClickListener(NtlsLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.onSelectClickListener != null) {
            layout.onSelectClickListener.onClick(view);
        }
    }
}
