/*
 * Base class of no-op callbacks: every method does nothing, and every method that returns an int
 * returns 0, so a subclass overrides only the hooks it needs.
 */
package com.galvenia.smw.keymanager;

public class CallbackInterface {

    public CallbackInterface() {
    }

    /**
     * 设备消息回调
     */
    public void DeviceMsgCallback(String deviceId, int msgType, int msgCode) {

    }

    /**
     * 操作回调
     */
    public int OperationCallback(int nType, String strLog, byte[] outByte, int[] headerSize, int outSize) {
        return 0;
    }

    /**
     * 日志回调
     */
    public void LogCallback(int nType, String strOptlog) {

    }


    /**
     * 设备解密回调
     */

    public int DeviceDecryptDataCallback(String deviceHandle, String serial, int signtype,
                                         int datalen, byte[] toData, int toDataLen, byte[] plain, int[] plainlen, int flag) {
        return 0;
    }

    /**
     * 设备签名回调
     */
    public int DeviceSignDataCallback(String deviceHandle, String serial, int signtype, int hashtype,
                                      int datalen, byte[] RawData, int toDataLen, byte[] outdata, int[] outdatalen, int flag) {
        return 0;
    }

    /**
     * 网络回调
     */
    public int NetWorkCallback(long callBackType, Object pRobbyAgent, int strURL, String strIpAndPort, String strSendData) {
        return 0;
    }

    /**
     * Public mutable fields that start as empty strings rather than null, so reading them before
     * any assignment gives "".
     */
    public String m_strHttpHeader = "";
    public String m_strHttpBody = "";
}
