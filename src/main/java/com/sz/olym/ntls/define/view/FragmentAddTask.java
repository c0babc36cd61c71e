/*
 * Runnable that adds the given ActionSheet under a tag in one transaction and puts it on the back
 * stack, so popping the stack removes it.
 */
package com.sz.olym.ntls.define.view;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

class FragmentAddTask implements Runnable {
    final ActionSheet fragment;

    final FragmentManager fragmentManager;

    final String tag;

    FragmentAddTask(ActionSheet fragment, FragmentManager fragmentManager, String tag) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public void run() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, tag);
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw when run after the host has saved its state,
        // though the addition may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
