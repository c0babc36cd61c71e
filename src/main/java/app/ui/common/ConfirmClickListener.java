package app.ui.common;

import c.a.a.l;

/**
 * Default confirm listener; only dismisses the dialog it receives.
 */
final class ConfirmClickListener implements l.j {

    @Override
    public void a(l dialog, c.a.a.c_2 which) {
        dialog.dismiss();
    }
}
