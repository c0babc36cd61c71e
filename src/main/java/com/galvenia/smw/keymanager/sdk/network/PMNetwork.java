/*
 * Wraps a native network object held as a handle, which the constructor creates through
 * KeyManager.PMNetworkCreate and which destroy, or finalize as a fallback, releases. Every native
 * call returns an int where 1 means success; any other value is printed and thrown as a
 * PMException carrying that code. Configuration goes through two generic setters, one for numeric
 * and one for string attributes. The named helpers such as setProxy and setTimeout call those
 * setters with the attribute ids declared at the end of the class, and requestHttpData runs a
 * request on the same handle.
 */
package com.galvenia.smw.keymanager.sdk.network;

import com.galvenia.smw.keymanager.CallbackInterface;
import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMNETWORKDATA_TYPE;
import com.galvenia.smw.keymanager.PMPROXY_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class PMNetwork {
    /**
     * True only when this wrapper created the native object itself (external false); an external
     * object is never destroyed from here.
     */
    private boolean NeedDestroy = false;
    /**
     * Zero means no native object; create fills it and destroy resets it to zero.
     */
    private long NetworkObjectHandle = 0;

    public PMNetwork(boolean external) throws PMException {
        create(external);
    }

    private void create(boolean external) throws PMException {
        // One-element array used as an out parameter that the native call fills with the new
        // handle.
        long[] networkHandle = new long[1];

        int result = KeyManager.PMNetworkCreate(networkHandle, external?1:0);
        if(result != 1) {
            System.out.println("PMNetworkCreate failed " + result);
            throw new PMException(result);
        }
        
        NetworkObjectHandle = networkHandle[0];
        
        if(external)
            NeedDestroy = false;
        else
            NeedDestroy = true;
    }

    public void destroy() {
        if(NeedDestroy) {
            // Zeroing the handle after the free lets finalize skip it, so the object is not
            // destroyed through both paths.
            KeyManager.PMNetworkDestroy(NetworkObjectHandle);
            NetworkObjectHandle = 0;
        }
    }

    protected void finalize() throws Throwable {
        // Reaches the native free only if destroy has not already run, because destroy zeroes the
        // handle.
        if (NeedDestroy && NetworkObjectHandle != 0) {
            KeyManager.PMNetworkDestroy(NetworkObjectHandle);
        }
        super.finalize();
    }

    public long getNetworkObjectHandle() {
        return NetworkObjectHandle;
    }

    public void requestHttpData(PMNETWORKDATA_TYPE type,
                                String url, String userId, String method, byte[] body, byte[] response) throws PMException {
        int result = KeyManager.PMNetworkRequestHttpData(NetworkObjectHandle, type, url, userId, method, body, response);

        // Any result other than 1 aborts with a PMException, so a call that returns normally has
        // succeeded.
        if(result != 1) {
            System.out.println("pmNetworkRequestHttpData failed " + result);
            throw new PMException(result);
        }
    }

    /**
     * additional is a second numeric argument; every helper in this class passes 0 for it.
     */
    public void setAttributeLong(int type, long value, long additional) throws PMException {
        int result = KeyManager.PMNetworkSetAttributeLong(NetworkObjectHandle, type, value, additional);
        if(result != 1) {
            System.out.println("pmNetworkSetAttributeLong failed " + result);
            throw new PMException(result);
        }
    }

    /**
     * len is supplied by the caller; the helpers here pass value.length(), the count of Java
     * chars, so value must be non-null.
     */
    public void setAttributeString(int type, String value, long len) throws PMException {
        int result = KeyManager.PMNetworkSetAttributeString(NetworkObjectHandle, type, value, len);
        if(result != 1) {
            System.out.println("pmNetworkSetAttributeString failed " + result);
            throw new PMException(result);
        }
    }

    public void setCallback(CallbackInterface callback) throws PMException {
        // Registers a CallbackInterface by delegating with external set to true.
        setCallback(true, callback);
    }

    public void setCallback(boolean external, Object object) throws PMException {
        int result = KeyManager.PMNetworkSetCallback(NetworkObjectHandle, external, object);
        if(result != 1) {
            System.out.println("pmNetworkSetCallback failed " + result);
            throw new PMException(result);
        }
    }

    /**
     * 设置连接超时
     */
    public void setConnectTimeout(int timeout) throws PMException {
        this.setAttributeLong(this.PMNETWORK_ATTR_CONNECTTIMEOUT, timeout, 0);
    }

    /**
     * 设置proxy网络
     */
    public void setProxy(PMPROXY_TYPE proxyType, String ip, int port, String username, String password) throws PMException {
        // Five attributes are set one after another. If one fails, the PMException stops the
        // sequence and the attributes already set stay applied. proxyType goes in as its
        // swigValue, and ip, username and password must be non-null because their lengths are
        // read.
        this.setAttributeLong(this.PMNETWORK_ATTR_PROXYTYPE, proxyType.swigValue(), 0);
        this.setAttributeString(this.PMNETWORK_ATTR_PROXYIP, ip, ip.length() );
        this.setAttributeLong(this.PMNETWORK_ATTR_PROXYPORT, port, 0);
        this.setAttributeString(this.PMNETWORK_ATTR_PROXYUSER, username, username.length());
        this.setAttributeString(this.PMNETWORK_ATTR_PROXYPASSWORD, password, password.length());
    }

    /**
     * Set up the ssl cipher list to be used in a connection.
     */
    public void setSSLCipherList(String list) throws PMException {
        this.setAttributeString(this.PMNETWORK_ATTR_SSLCIPHER_LIST, list, list.length());
    }

    /**
     * 设置pmNetwork超时
     */
    public void setTimeout(int timeout) throws PMException {
        this.setAttributeLong(this.PMNETWORK_ATTR_TIMEOUT, timeout, 0);
    }

    /**
     * 设置header头
     */
    public void setUserHeader(String userHeader) throws PMException {
        this.setAttributeString(this.PMNETWORK_ATTR_USERHEADER, userHeader, userHeader.length());
    }

    /**
     * 设置是否校验host
     */
    public void setVerifyHost(boolean verify) throws PMException {
        // true is sent as 1 and false as 0.
        this.setAttributeLong(PMNETWORK_ATTR_VERIFYHOST, verify==true?1:0, 0);
    }

    /**
     * Attribute ids for the setters; this group steps by 0x10000 per id.
     */
    protected final int PMNETWORK_ATTR_VERIFYHOST			= 0x00010000;
    protected final int PMNETWORK_ATTR_CONNECTTIMEOUT	    = 0x00020000;
    protected final int PMNETWORK_ATTR_TIMEOUT			    = 0x00030000;
    protected final int PMNETWORK_ATTR_PROXYTYPE			= 0x00050000;
    protected final int PMNETWORK_ATTR_PROXYIP			    = 0x00060000;
    protected final int PMNETWORK_ATTR_PROXYPORT			= 0x00070000;
    protected final int PMNETWORK_ATTR_PROXYUSER			= 0x00080000;
    protected final int PMNETWORK_ATTR_PROXYPASSWORD		= 0x00090000;
    protected final int PMNETWORK_ATTR_USERHEADER			= 0x000A0000;

    /**
     * These two ids are plain decimal values rather than the shifted form above.
     */
    protected final int PMNETWORK_ATTR_SSLCIPHER_LIST       = 10083;
    protected final int PMNETWORK_ATTR_USERAGENT            = 10018;

    /**
     * Each callback id occupies a distinct single bit.
     */
    protected final int PMNETWORK_ATTR_CONNECT_CALLBACK     = 0x01000000;
    protected final int PMNETWORK_ATTR_POST_CALLBACK        = 0x02000000;
    protected final int PMNETWORK_ATTR_CLOSE_CALLBACK       = 0x04000000;
}
