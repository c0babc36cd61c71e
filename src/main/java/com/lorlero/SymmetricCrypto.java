package com.lorlero;

public class SymmetricCrypto {
    static {
        // Touching LORLEROLib forces its static initializer to run. Every Deployable is therefore
        // deployed before any native method of this class is called.
        LORLEROLib.getInstance();
    }

    public static native long generateSecretKey(long alg, long unused);

    public static native void destroySecretKey(long handle);

    public static native long encryptInit(long handle);

    public static native long encryptUpdate(long handle, byte[] out, long outCapacity, byte[] in, long inLength);

    public static native long encryptFinal(long handle, byte[] out, long outCapacity);

    public static native long decryptInit(long handle);

    public static native long decryptUpdate(long handle, byte[] out, long outCapacity, byte[] in, long inLength);

    public static native long decryptFinal(long handle, byte[] out, long outCapacity);

    public static native long setCipherSecretKey(long handle, byte[] key, int keyLength);

    public static native long setCipherIv(long handle, byte[] iv, int ivLength);
}
