/*
 * Runs on the main looper after ActionSheet.dismiss posts it, removing the sheet from its parent
 * fragment manager in a transaction that still commits after state has been saved.
 */
package com.sz.olym.ntls.define.view;

import androidx.fragment.app.FragmentTransaction;

class FragmentRemoveTask implements Runnable {
    final ActionSheet fragment;

    FragmentRemoveTask(ActionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // popBackStack runs before the transaction below is built.
        fragment.getParentFragmentManager().popBackStack();
        FragmentTransaction fragmentTransaction = fragment.getParentFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
