package com.lorlero;

public class SymmetricCrypto {
    static {
        // Touching LORLEROLib forces its static initializer to run. Every Deployable is therefore
        // deployed before any native method of this class is called.
        LORLEROLib.getInstance();
    }

    public static native long generateSecretKey(long param1, long param2);

    public static native void destroySecretKey(long param1);

    public static native long encryptInit(long param1);

    public static native long encryptUpdate(long param1, byte[] param2, long param3, byte[] param4, long param5);

    public static native long encryptFinal(long param1, byte[] param2, long param3);

    public static native long decryptInit(long param1);

    public static native long decryptUpdate(long param1, byte[] param2, long param3, byte[] param4, long param5);

    public static native long decryptFinal(long param1, byte[] param2, long param3);

    public static native long setCipherSecretKey(long param1, byte[] param2, int param3);

    public static native long setCipherIv(long param1, byte[] param2, int param3);
}
