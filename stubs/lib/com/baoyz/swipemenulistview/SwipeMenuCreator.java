/*
 * Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), which no registry
 * serves: only the members this app calls, under the names it uses.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
