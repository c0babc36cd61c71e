/*
 * Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), which no registry
 * serves: one button of a row's swipe menu, with the setters this app calls under its names.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    Drawable background;
    int width;
    int titleSize;
    int titleColor;
    String title;

    public SwipeMenuItem(Context context) {
    }

    /** setBackground */
    public void a(Drawable background) {
        this.background = background;
    }

    /** setWidth, in pixels */
    public void c(int width) {
        this.width = width;
    }

    /** setTitleSize, in sp */
    public void b(int titleSize) {
        this.titleSize = titleSize;
    }

    /** setTitleColor */
    public void a(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
