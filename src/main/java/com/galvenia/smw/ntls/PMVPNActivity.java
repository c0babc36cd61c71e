/*
 * Asks the user for VPN permission through the system dialog, reports the answer to PMVPN's
 * permission listener, and then closes itself.
 */
package com.galvenia.smw.ntls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Bundle;

public class PMVPNActivity extends Activity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean allowPermission = false;
        // Any result other than RESULT_OK, including a cancelled dialog, counts as denied.
        if (resultCode == RESULT_OK) {
            allowPermission = true;
        }
        PMVPN.getPermissionListener().vpnPermission(allowPermission);
        finish();
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepare returns null when permission is already held; the activity then finishes without
        // calling the listener.
        Intent intent = VpnService.prepare(this);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        if (intent != null) {
            stopService(intent);
            startActivityForResult(intent, 0);
        } else {
            finish();
        }
    }

}
