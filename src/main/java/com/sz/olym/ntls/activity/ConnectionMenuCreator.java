/*
 * Builds the swipe menu for each connection row in MainActivity. Three items are added in this
 * order: set default, edit and delete. Each item is 90 dp wide and has a white title of size 18
 * and its own background colour. The titles come from the activity's resources and the colours
 * from ResourceUtil.
 */
package com.sz.olym.ntls.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.sz.olym.ntls.R;

import app.update.ResourceUtil;

class ConnectionMenuCreator implements SwipeMenuCreator {
    final MainActivity activity;

    ConnectionMenuCreator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        String[] titles = new String[]{this.activity.getResources().getString(R.string.ntls_set_default_string),
                this.activity.getResources().getString(R.string.ntls_edit_string),
                this.activity.getResources().getString(R.string.ntls_delete_string)};
        // Index i picks the colour below. For example, i = 0 gives the set-default colour and i =
        // 1 the edit colour. Any index from 2 up, which here is only the delete item, falls to
        // default and gets the remove colour.
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            // A new item is built for each title, using the activity's base context.
            SwipeMenuItem item = new SwipeMenuItem(this.activity.getBaseContext());
            // Background colour per action: set default, edit, delete
            switch (i) {

                case 0:
                    item.setBackground(new ColorDrawable(ResourceUtil.getColor2(R.color.ntls_connet_set_default_background_color)));
                    break;
                case 1:
                    item.setBackground(new ColorDrawable(ResourceUtil.getColor2(R.color.ntls_connet_edit_background_color)));
                    break;
                default:
                    item.setBackground(new ColorDrawable(ResourceUtil.getColor2(R.color.ntls_connet_remove_background_color)));
                    break;
            }
            // dpToPx turns 90 dp into pixels for the device's density, so the items keep the same
            // physical width on every screen.
            item.setWidth(ResourceUtil.dpToPx(90.0F));
            item.setTitle(title);
            item.setTitleSize(18);
            item.setTitleColor(Color.WHITE);
            menu.addMenuItem(item);
        }
    }
}
