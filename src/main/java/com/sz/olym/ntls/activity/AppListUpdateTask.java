/*
 * Runnable that makes AppSelectedActivity.appList equal to a given list and then asks appAdapter
 * to redraw.
 */
package com.sz.olym.ntls.activity;

import java.util.ArrayList;

class AppListUpdateTask implements Runnable {
    final AppSelectedActivity activity;
    final ArrayList list;

    AppListUpdateTask(AppSelectedActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        // The list is cleared before the new items are added, so old entries never mix with the
        // new ones. The adapter call means this must run on the UI thread.
        this.activity.appList.clear();
        this.activity.appList.addAll(this.list);
        this.activity.appAdapter.notifyDataSetChanged();
    }
}
