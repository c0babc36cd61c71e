/*
 * Declares the native entry points of the Lorlero library and holds a single instance for its
 * instance methods. Loading the class runs every Deployable service found by ServiceLoader. Other
 * classes touch getInstance to make sure that deployment has happened before they make a native
 * call.
 */
package com.lorlero;

import com.lorlero.spi.Deployable;

import java.util.ServiceLoader;

public class LORLEROLib {
    /**
     * No code in this class writes this flag.
     */
    public static boolean loaded = false;
    /** Set by KeyManagerJNI once proxy4j is loaded and PMInit has run. */
    public static boolean keyManagerLoaded = false;

    /**
     * This initializer comes before the static block in the source, so the instance exists before
     * any Deployable runs.
     */
    private static LORLEROLib instance = new LORLEROLib();

    private LORLEROLib() { }

    /**
     * deploy every registered service
     */
    static {
        // Runs once, when the class is initialised. Each provider listed for Deployable on the
        // class path has deploy called in the order ServiceLoader returns it, and an exception
        // from deploy fails class initialisation.
        for (Deployable deployable : ServiceLoader.load(Deployable.class)) {
            deployable.deploy();
        }
    }

    public static LORLEROLib getInstance() {
        return instance;
    }

    public static native void initLORLERO();

    /**
     * LiteCrypto passes an AttributeTable's values array as ctxArr. The native side may write
     * results back into it.
     */
    public static native int GMCryptHash(long[] ctxArr, byte[] output, byte[] unused, byte[] input);

    public static native int GMCryptHashEx(long[] ctxArr, byte[] output, byte[] unused, byte[] input, byte[] iv);

    public static native int SetLiteSymKeyArrayAttribute(long keyHandle, int attr, byte[] value, int length);
    public static native int SetLiteSymKeyIntAttribute(long keyHandle, int attr, int value);

    /**
     * get the version of the library
     */
    public native String getVersionName();
    public native String getVendorName();

    public native int setupLorlero(byte[] st, long address);

    /**
     * The create methods return native handles as longs, and each handle is released by its
     * matching Destroy or destroy method.
     */
    public native long createLibCtx() throws LorleroException;
    public native long createSM2PrvKeyObjectFromMem(long libctx, byte[] prv, int prvlen, String password, int address) throws LorleroException;
    public native long createSM2PubKeyObjectFromMem(byte[] der, int derlen, int address) throws LorleroException;

    public native byte[] cryptImportData(long prv, byte[] cypher) throws LorleroException;
    public native void DestroyLibCtx(long ctx);
    public native void DestroyPrvKeyObject(long prv);
    public native void destroyPubKeyObject(long pub);

    public native byte[] cryptDecrypt(int addr, byte[] cryptoType, byte[] key, byte[] buffer, int length);
    public native byte[] cryptEncrypt(int addr, byte[] cryptoType, byte[] key, byte[] buffer, int length);

    public native byte[] cryptExportDataEx(long pub, byte[] buffer) throws LorleroException;

    public native byte[] cryptSignData(long signer, byte[] hash) throws LorleroException;
    public native int cryptVerifySignDataEx2(long verifier, byte[] signature, byte[] hash);
    public native byte[] genHashData(byte[] source, int source_len);
    /**
     * The key handle returned here is released by GMCryptDestroyLiteSymKey.
     */
    public native long GMCryptGenLiteSymKey(byte[] key, int keyLen, byte[] mode, int modeiv, int alg, int direction);

    public native void GMCryptDestroyLiteSymKey(long keyHandle);
    public native int GMCryptMACEx(int opt, byte[] ctx, int ctxlen, byte[] data, int dlen, byte[] out, int[] outlen, int padding);
    /**
     * prvlen and publen are arrays so the native side can write the key lengths back into them.
     */
    public native void generateSM2KeyPair(String password, byte[] prv, int[] prvlen, byte[] pub, int[] publen, int bits, int flag) throws LorleroException;
}
