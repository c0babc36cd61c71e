/*
 * Runnable that removes the given ActionSheet's sheetView from its container view when run.
 */
package com.sz.olym.ntls.define.view;

class ViewRemoveTask implements Runnable {
    final ActionSheet fragment;

    ViewRemoveTask(ActionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.container.removeView(fragment.sheetView);
    }
}
