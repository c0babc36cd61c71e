package app.ui.common;

import c.a.a.l;

/**
 * Default cancel listener; calls cancel rather than dismiss on the dialog.
 */
final class CancelClickListener implements l.j {


    @Override
    public void a(l dialog, c.a.a.c_2 which) {
        dialog.cancel();
    }
}
