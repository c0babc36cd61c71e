/*
 * Click listener that hands every click on its view to AboutUsActivity.goBack(), using the
 * activity it was constructed with.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBack();
    }
}
