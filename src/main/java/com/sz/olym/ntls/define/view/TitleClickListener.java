package com.sz.olym.ntls.define.view;

import android.view.View;

/**
 * Hands a click on the row's title part to the listener set on the NtlsLinearLayout, if any.
 */
class TitleClickListener implements View.OnClickListener {
    final NtlsLinearLayout layout;

    TitleClickListener(NtlsLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.onTitleClickListener != null) {
            layout.onTitleClickListener.onClick(view);
        }
    }
}
