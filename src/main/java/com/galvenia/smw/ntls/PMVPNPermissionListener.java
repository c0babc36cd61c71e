/*
 * Package-private callbacks for VPN permission; PMVPNActivity calls vpnPermission with the result
 * of the system dialog.
 */
package com.galvenia.smw.ntls;

interface PMVPNPermissionListener {
    public void vpnPermission(boolean allow);

    public void vpnRevoke();
}
