/*
 * Base for the app's screens: onCreate sets a white status bar, then calls loadData before
 * initViews, so subclasses have their data before building views; initViews does nothing by
 * default.
 */
package com.sz.olym.ntls.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.client.shared.core.tools.StatusBarUtil;

public abstract class BaseActivity extends FragmentActivity implements PageCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        super.onCreate(savedInstanceState);
        loadData();
        initViews();
    }

    @Override
    public void initViews() {
    }
}
