package com.sz.olym.ntls.activity;

class ServerConfigConfirmListener implements c.a.a.l.j {
    final ServerConfigActivity activity;

    ServerConfigConfirmListener(ServerConfigActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.l dialog, final c.a.a.c_2 which) {
        // Dismisses the dialog, then saves the fixed address below as the server.
        dialog.dismiss();
        activity.saveServer("https://server.example:443");
    }
}
