/*
 * STAND-IN for the callback class of the VPN proxy native library (SWIG face, not in the
 * project). Subclasses override the events they want; every method here does nothing. proxyLib
 * calls them through globalProxyCallback when the gateway sends VIP, DNS, kickoff or the link breaks.
 */
package com.galvenia.smw.proxy;

public class proxyCallback {

  public proxyCallback() {
  }

  /** The network under the tunnel is gone. */
  public void NetworkBroken(long handle) {
  }

  /** A message from the gateway; type 1 = kickoff. */
  public void Notification(long handle, int type, int ntlsHandle, int value, String message) {
  }

  /** A tunnel connection broke. */
  public void NtlsBroken(long handle, long tunnelId) {
  }

  /** The gateway asks for a second factor. */
  public void TwoFactor(long handle, String info, int tag) {
  }

  /** Data forwarded to this user. */
  public void Proxytransfer(long tunnelId, String userId, String data) {
  }

  /** The virtual IP the gateway assigned. */
  public void VIPSetEx(long handle, String ip) {
  }

  /** A route the gateway pushed. */
  public void RouteSetEx(long handle, String route, int subMask) {
  }

  /** A DNS server the gateway pushed. */
  public void DNSSet(long handle, String ip) {
  }

  /** Answers an SRP5 security question; null = none. */
  public String SRP5GetUserSecurityCallback(int byValue, int index, int totalLen, String question,
                                            String lastResult) {
    return null;
  }
}
