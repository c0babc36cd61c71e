/*
 * Static hub that forwards operation, log and device events to CallbackInterface handlers:
 * operation and log each have a single static slot, while device handlers form a list in which
 * each one receives every device message in registration order.
 */
package com.galvenia.smw.keymanager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyManagerEvent {

    public static CallbackInterface operationCallback;
    public static CallbackInterface logCallback;

    private static List<CallbackInterface> deviceCallback = new CopyOnWriteArrayList<>();

    public static void setOperationCallback(CallbackInterface operationCallback) {
        KeyManagerEvent.operationCallback = operationCallback;
    }

    public static int OperationCallback(int nType, String strLog, byte[] outByte, int[] headerSize, int nSize) {
        // Reading the field once into a local means a concurrent reset to null between the check
        // and the call cannot throw; with no handler set, the method returns -55.
        CallbackInterface callback = operationCallback;
        if (callback != null) {
            return callback.OperationCallback(nType, strLog, outByte, headerSize, nSize);
        }
        return -55;
    }

    /**
     * Removing before adding keeps at most one entry equal to the device and moves a re-added
     * handler to the end of the list.
     */
    public static void addDeviceCallback(CallbackInterface device) {
        deviceCallback.remove(device);
        deviceCallback.add(device);
    }

    public static void removeDeviceCallback(CallbackInterface device) {
        deviceCallback.remove(device);
    }

    public void DeviceMsgCallback(String deviceId, int msgType, int msgCode) {
        for (CallbackInterface anInterface : deviceCallback) {
            anInterface.DeviceMsgCallback(deviceId, msgType, msgCode);
        }
    }

    public void LogCallback(int nType, String strOptlog) {
        CallbackInterface callback = logCallback;
        if (callback != null) {
            callback.LogCallback(nType, strOptlog);
        }
    }
}
