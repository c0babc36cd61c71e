/*
 * Runnable that reports a failed connection with error -3005 to the registered PMVPN listener, if
 * any.
 */
package com.galvenia.smw.ntls;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

final class PMVPNRouteFailNotifier implements Runnable {

  @Override
  public void run() {
    if (PMVPN.getVpnListener() != null) {
      PMVPN.getVpnListener().connectResult(false, new PMException(-3005));
    }
  }
}
