/*
 * Seven callbacks that report setup and connect results, disconnects, state and route changes, and
 * transfer and two-factor messages; three of them carry the connection handle.
 */
package com.galvenia.smw.ntls;

public interface PMVPNListener {
    public void initVpnConfig(boolean initSucc, Exception exception);

    public void connectResult(boolean connectSucc, Exception exception);

    public void vpnBroken(long connectHandle, boolean isKickOff);

    public void vpnState(PMVPNStatus status);

    public void updateRoute();

    public void vpnTransferCallback(long connectHandle, String userId, String data);

    public void vpnTwofactorCallback(long connectHandle, String message, int tag);
}
