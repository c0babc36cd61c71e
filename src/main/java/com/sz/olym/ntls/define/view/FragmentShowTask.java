package com.sz.olym.ntls.define.view;

import androidx.fragment.app.FragmentTransaction;

class FragmentShowTask implements Runnable {
    final ActionSheet fragment;

    FragmentShowTask(ActionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // fragment.r().e() runs before the transaction below is built.
        fragment.r().e();
        FragmentTransaction fragmentTransaction = fragment.r().a();
        fragmentTransaction.a(fragment);
        fragmentTransaction.a();
    }
}
