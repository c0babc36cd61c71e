/*
 * Item-click listener that flips the selected flag of the tapped app and asks appAdapter to redraw
 * so the row shows the new state.
 */
package com.sz.olym.ntls.activity;

import android.view.View;
import android.widget.AdapterView;

import app.model.AppItem;

class AppSelectedItemClickListener implements AdapterView.OnItemClickListener {
    final AppSelectedActivity activity;

    AppSelectedItemClickListener(AppSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is used directly as an index into appList, so the adapter must show
        // the same items in the same order.
        AppItem appItem = this.activity.appList.get(position);
        appItem.setSelected(!appItem.isSelected());
        this.activity.appAdapter.notifyDataSetChanged();
    }
}
