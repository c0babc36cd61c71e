/*
 * Declares the Java entry points into the native library proxy4j: every method here is static and
 * native, so its body lives in that library and the class holds no state of its own. Native
 * objects travel as long values. A creation call takes a long[] so native code can write a value
 * back, since Java has no out-parameters, and the matching Destroy or delete_ call takes that long
 * back. Other results come back through the int return or through int[], long[] and byte[] arrays
 * the caller supplies. The static initializer loads the library and calls PMInit before any of
 * these methods can run, then sets LORLEROLib.keyManagerLoaded.
 */
package com.galvenia.smw.keymanager;

import com.lorlero.LORLEROLib;

/**
 * Holds only native declarations and the static initializer. Because the initializer runs on the
 * class's first use, the first call to any method below loads proxy4j and runs PMInit. If either
 * step fails, the process exits before that call returns.
 */
public class KeyManagerJNI {
    /**
     * new_OctString returns a long for a fresh native OctString, and delete_OctString takes that
     * same long back. Holding a long past its delete_ call leaves it pointing at nothing this
     * class tracks.
     */
    public final static native long new_OctString();
    public final static native void delete_OctString(long jarg1);
    /**
     * Each OctString accessor takes both the long and the Java OctString object. Passing the
     * object as a JNI argument keeps it reachable, so it cannot be collected while the native call
     * still uses the long it wraps.
     */
    public final static native void OctString_oct_set(long jarg1, OctString jarg1_, byte[] jarg2);
    public final static native byte[] OctString_oct_get(long jarg1, OctString jarg1_);
    /**
     * The length is carried as a separate long beside the byte[] field. A caller that changes oct
     * should keep octLen consistent with it, because the two setters are independent calls.
     */
    public final static native void OctString_octLen_set(long jarg1, OctString jarg1_, long jarg2);
    public final static native long OctString_octLen_get(long jarg1, OctString jarg1_);
    /**
     * PMUSBTYPE follows the same new_/delete_ and get/set pattern as OctString, with two int
     * fields. The same two ints appear as the int pairs of PMDeviceManageAddUSBType and
     * RemoveUSBType further down.
     */
    public final static native long new_PMUSBTYPE();
    public final static native void delete_PMUSBTYPE(long jarg1);
    public final static native void PMUSBTYPE_USBType_set(long jarg1, PMUSBTYPE jarg1_, int jarg2);
    public final static native int PMUSBTYPE_USBType_get(long jarg1, PMUSBTYPE jarg1_);
    public final static native void PMUSBTYPE_InterfaceType_set(long jarg1, PMUSBTYPE jarg1_, int jarg2);
    public final static native int PMUSBTYPE_InterfaceType_get(long jarg1, PMUSBTYPE jarg1_);
    /**
     * Every argument is an int[], so each can only be read back by the caller after the call. None
     * of them passes a value in.
     */
    public final static native int PMGetMalloc(int[] jarg1, int[] jarg2, int[] jarg3, int[] jarg4);
    public final static native long PMMalloc(long jarg1);
    public final static native void PMFree(long jarg1);
    /**
     * Together with PMGetObjectItem, this gives count-then-index access. Read the count first,
     * then ask for items at indexes below it. Each call writes the item into the long[] and
     * reports its status through the int return.
     */
    public final static native long PMGetObjectCount();
    public final static native int PMGetObjectItem(long[] jarg1, long jarg2);
    /**
     * Destroy and the two reference-count calls take the same long as the items returned above.
     * The int returns of PMIncreaseRef and PMDecreaseRef are the only feedback the Java side gets.
     */
    public final static native void PMObjectDestroy(long jarg1);
    public final static native int PMIncreaseRef(long jarg1);
    public final static native int PMDecreaseRef(long jarg1);
    /**
     * Generic setter shape reused by most object families below: handle, int attribute selector,
     * value, then a long length or size. The String and byte[] forms pass data in. The Long form
     * passes the value directly in the third argument.
     */
    public final static native int PMSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * Generic getter shape: handle, int selector, an output array for the value, and an int[] for
     * a length or status written back. Strings come back as byte[] rather than String because a
     * Java String cannot be filled in place, so the caller decodes the bytes itself.
     */
    public final static native int PMGetAttributeLong(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMGetAttributeString(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMGetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    /**
     * The two Ptr getters differ only in where the value lands: __SWIG_0 writes into a long[] and
     * __SWIG_1 into a byte[]. Pick the variant whose array type matches the selector being read.
     */
    public final static native int PMGetAttributePtr__SWIG_0(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMGetAttributePtr__SWIG_1(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    /**
     * Writes into a caller-supplied byte[] and reports status through the int. The native side
     * cannot grow the array, so the caller must size it before the call.
     */
    public final static native int PMGetVersionInfo(byte[] jarg1);
    /**
     * Takes two ints and fills the byte[] with message text. The text is returned as bytes and
     * must be decoded by the caller.
     */
    public final static native int PMGetErrorMsg(int jarg1, int jarg2, byte[] jarg3);
    public final static native int PMSetErrorMsgFile(String jarg1);
    /**
     * Logging calls take no object handle; they act on the library's own log state. Their setters
     * put the int selector first, unlike the object setters, which take a handle before the
     * selector.
     */
    public final static native void PMLogExternInsert(int jarg1, String jarg2, String jarg3);
    /**
     * The boolean switches a callback on or off. No callback object is passed here, unlike
     * PMDeviceSetCallback and PMNetworkSetCallback.
     */
    public final static native int PMLogSetCallback(boolean jarg1);
    public final static native int PMLogSetMode(int jarg1, int jarg2, String jarg3);
    public final static native int PMLogSetAttributeLong(int jarg1, long jarg2, long jarg3);
    public final static native int PMLogSetAttributeString(int jarg1, String jarg2, long jarg3);
    public final static native int PMLogSetAttributeByteArray(int jarg1, byte[] jarg2, long jarg3);
    /**
     * Writes the new key handle into the long[]. Every later PMKey call takes that long as its
     * first argument until PMKeyDestroy receives it.
     */
    public final static native int PMKeyCreate(long[] jarg1, long jarg2, long jarg3);
    public final static native void PMKeyDestroy(long jarg1);
    /**
     * Passes key material as a byte[] with an explicit long length, so only the stated count of
     * bytes is meaningful to the native side even if the array is larger.
     */
    public final static native int PMKeyLoad(long jarg1, byte[] jarg2, long jarg3, int jarg4);
    public final static native int PMKeyLoadBindSecret(long jarg1, long jarg2, int jarg3);
    public final static native int PMKeyIndexSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMKeyIndexSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMKeyIndexSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * The key-index family mirrors the key family: Create writes into a long[], Destroy takes the
     * long, and the attribute getters and setters use the generic shapes above.
     */
    public final static native int PMKeyIndexCreate(long[] jarg1, int jarg2);
    public final static native void PMKeyIndexDestroy(long jarg1);
    /**
     * Export writes JSON into a byte[] with no length argument, so the output size is bounded only
     * by the array the caller passes. Import takes the JSON as a String instead.
     */
    public final static native int PMKeyIndexExportToJson(long jarg1, byte[] jarg2);
    public final static native int PMKeyIndexImportFromJson(long jarg1, String jarg2);
    public final static native int PMKeyIndexGetAttributeLong(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMKeyIndexGetAttributeString(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyIndexGetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyIndexGetAttributePtr__SWIG_0(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMKeyIndexGetAttributePtr__SWIG_1(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyIndexSetUserDefine(long jarg1, String jarg2, String jarg3);
    /**
     * Three int[] outputs come back from one call, and PMKeyGetValidDays writes a single int. All
     * of them are readable only after the int return shows the call's status.
     */
    public final static native int PMKeyGetStatus(long jarg1, int[] jarg2, int[] jarg3, int[] jarg4);
    public final static native int PMKeyGetValidDays(long jarg1, int[] jarg2);
    /**
     * PMKeySetAttribute passes the value as a plain long, while PMKeySetAttributeLong has the same
     * signature. They stay separate native entry points, so the choice between them is made by
     * name, not by argument types.
     */
    public final static native int PMKeySetAttribute(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMKeySetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMKeySetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMKeySetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    public final static native int PMKeyGetAttributeLong(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMKeyGetAttributeString(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyGetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyGetAttributePtr__SWIG_0(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMKeyGetAttributePtr__SWIG_1(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    /**
     * The SM9 helpers take a key or service handle first, except for the two Create calls, which
     * write a new handle into a long[]. The cross object then accepts load, add and delete calls
     * on that handle.
     */
    public final static native int PMSM9GetDomainParameters(long jarg1, String jarg2, int jarg3, byte[] jarg4);
    public final static native int PMSM9FindEmailDomain(long jarg1, String jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMSM9KeyIndexCreate(long[] jarg1, int jarg2, String jarg3, int jarg4);
    public final static native int PMSM9CrossCreate(long[] jarg1);
    public final static native int PMSM9CrossLoadData(long jarg1, String jarg2, int jarg3);
    public final static native int PMSM9CrossDeleteDomain(long jarg1, String jarg2, int jarg3);
    public final static native int PMSM9CrossAddDomain(long jarg1, String jarg2, String jarg3, int jarg4, int jarg5);
    /**
     * Output arrives through an OctString rather than a byte[], so the caller reads the result
     * afterwards with OctString_oct_get and OctString_octLen_get.
     */
    public final static native int PMKeyGetUserDefine(long jarg1, String jarg2, long jarg3, OctString jarg4);
    public final static native int PMKeySetUserDefine(long jarg1, String jarg2, String jarg3);
    /**
     * Writes a result handle into the long[] from two input handles, an int and a String. The
     * result is a distinct native object whose lifetime the caller then manages.
     */
    public final static native int PMKeyConvert(long jarg1, long jarg2, int jarg3, String jarg4, long[] jarg5);
    public final static native int PMKeyBindSecret(long jarg1, long jarg2, int jarg3);
    /**
     * Takes a byte[] with an int[] beside it, so the int[] can carry a size back after the call.
     */
    public final static native int PMKeyUnBind(long jarg1, byte[] jarg2, int[] jarg3, long jarg4, int jarg5);
    public final static native int PMKeyUpdateCertificate(long jarg1, byte[] jarg2, long jarg3, int jarg4);
    public final static native int PMKeyGenerateCSR(long jarg1, String jarg2, byte[] jarg3, int jarg4);
    /**
     * Unlike PMKeyGenerateCSR, this variant writes its output into a byte[] and its size into an
     * int[] instead of receiving a single int.
     */
    public final static native int PMGenerateCSR(long jarg1, byte[] jarg2, long jarg3, String jarg4, byte[] jarg5, int[] jarg6);
    /**
     * Old and new secrets are each passed as a byte[] with its own long length, keeping binary
     * content and embedded zero bytes intact.
     */
    public final static native int PMKeyModifyPassword(long jarg1, byte[] jarg2, long jarg3, byte[] jarg4, long jarg5);
    public final static native int PMKeyUnload(long jarg1);
    /**
     * Two long[] outputs let one call return two handles at once.
     */
    public final static native int PMRCEKeyParse(long jarg1, long jarg2, String jarg3, String jarg4, long[] jarg5, long[] jarg6);
    /**
     * The asymmetric cipher object is created empty. One of the four Init calls binds it to a
     * second long before DoFinal processes data.
     */
    public final static native int PMAsymCipherCreate(long[] jarg1);
    public final static native void PMAsymCipherDestroy(long jarg1);
    public final static native int PMAsymCipherEncryptInit(long jarg1, long jarg2);
    public final static native int PMAsymCipherEncryptInitCert(long jarg1, long jarg2);
    /**
     * The ID-based init takes a byte[] with an int beside it instead of a second key handle.
     */
    public final static native int PMAsymCipherEncryptInitID(long jarg1, long jarg2, byte[] jarg3, int jarg4, int jarg5);
    public final static native int PMAsymCipherDecryptInit(long jarg1, long jarg2);
    public final static native int PMAsymCipherSetAttribute(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMAsymCipherSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMAsymCipherSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMAsymCipherSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * DoFinal takes the input bytes with a long length and fills a caller-sized output byte[]. It
     * reports the produced length through the int[], so only that many output bytes are
     * meaningful.
     */
    public final static native int PMAsymCipherDoFinal(long jarg1, byte[] jarg2, long jarg3, byte[] jarg4, int[] jarg5);
    /**
     * Device creation takes a parent long and writes the new device into the long[]. The USB
     * variant adds a String and an int.
     */
    public final static native int PMDeviceCreate(long jarg1, long[] jarg2, int jarg3);
    public final static native int PMUSBDeviceCreate(long jarg1, long[] jarg2, int jarg3, String jarg4, int jarg5);
    public final static native void PMDeviceDestroy(long jarg1);
    /**
     * Open, Close and monitor start/stop act on the device handle only. Their int returns carry
     * all status.
     */
    public final static native int PMDeviceOpen(long jarg1, int jarg2);
    public final static native int PMDeviceClose(long jarg1);
    public final static native int PMDeviceMonitorStart(long jarg1);
    public final static native int PMDeviceMonitorStop(long jarg1);
    /**
     * Like PMKeyModifyPassword, this passes two length-tagged byte[] secrets, and it adds an int[]
     * that native code can fill after the call.
     */
    public final static native int PMDeviceModifyPassword(long jarg1, byte[] jarg2, long jarg3, byte[] jarg4, long jarg5, int[] jarg6);
    public final static native int PMDeviceLoadKeys(long jarg1, int jarg2);
    public final static native int PMDeviceUnLoadKeys(long jarg1, int jarg2);
    public final static native int PMDeviceImportKey(long jarg1, long jarg2, int jarg3);
    /**
     * Looks up a key from a long and an int and writes any match into the long[].
     * PMDeviceGetKeysCount and PMDeviceGetKeysItem give the same count-then-index access as
     * PMGetObjectCount and PMGetObjectItem.
     */
    public final static native int PMDeviceFindKey(long jarg1, long[] jarg2, long jarg3, int jarg4);
    public final static native int PMDeviceGetKeysCount(long jarg1, int[] jarg2);
    public final static native int PMDeviceGetKeysItem(long jarg1, long[] jarg2, long jarg3);
    public final static native int PMDeviceRemoveKey(long jarg1, long jarg2, int jarg3);
    /**
     * The int[] is written back after the password check, so the caller can read more than the int
     * return alone.
     */
    public final static native int PMDeviceVerifyPassword(long jarg1, int jarg2, byte[] jarg3, long jarg4, int[] jarg5, int jarg6);
    /**
     * Both callback setters pass a plain Java Object for the native side to call back into. The
     * object must outlive any period in which the callback stays registered, since this class
     * keeps no reference to it.
     */
    public final static native void PMDeviceSetDataCallback(long jarg1, int jarg2, Object jarg3);
    public final static native int PMDeviceSetCallback(long jarg1, boolean jarg2, Object jarg3);
    public final static native int PMDeviceSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMDeviceSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMDeviceSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    public final static native int PMDeviceGetAttributeLong(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMDeviceGetAttributeString(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMDeviceGetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMDeviceGetAttributePtr__SWIG_0(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMDeviceGetAttributePtr__SWIG_1(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    /**
     * A device manager is created from a long and writes its handle into the long[].
     * PMDeviceManageCreateDevice then writes device handles through its own long[].
     */
    public final static native int PMDeviceManageCreate(long jarg1, long[] jarg2, int jarg3);
    public final static native void PMDeviceManageDestroy(long jarg1);
    public final static native int PMDeviceManageCreateDevice(long jarg1, long jarg2, long[] jarg3, int jarg4);
    public final static native int PMDeviceManageAddUSBType(long jarg1, int jarg2, int jarg3);
    public final static native int PMDeviceManageRemoveUSBType(long jarg1, int jarg2, int jarg3);
    public final static native int PMDeviceManageSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMDeviceManageSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMDeviceManageSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * Enumeration writes device names as bytes together with an int[], while
     * PMDeviceManageEnumDevice writes only into an int[].
     */
    public final static native int PMDeviceManageEnumDeviceName(long jarg1, byte[] jarg2, int[] jarg3);
    public final static native int PMDeviceManageEnumDevice(long jarg1, int[] jarg2);
    /**
     * The email cipher is built from a long and a String. The Data variants work on byte[] buffers
     * with lengths, and the other pair passes String values instead.
     */
    public final static native int PMEmailCipherCreate(long[] jarg1, long jarg2, String jarg3);
    public final static native void PMEmailCipherDestroy(long jarg1);
    /**
     * The output goes into a caller-sized byte[] and its length into the final int[], so the array
     * must be large enough before the call.
     */
    public final static native int PMEmailCipherEncryptSignData(long jarg1, int jarg2, int jarg3, long jarg4, long jarg5, byte[] jarg6, long jarg7, byte[] jarg8, int[] jarg9);
    public final static native int PMEmailCipherEncryptSign(long jarg1, int jarg2, int jarg3, long jarg4, long jarg5, String jarg6, long jarg7, String jarg8, int[] jarg9);
    /**
     * Decrypt-and-verify fills an output buffer, its length, and two more byte[] arrays in one
     * call.
     */
    public final static native int PMEmailCipherDecryptVerifyData(long jarg1, byte[] jarg2, long jarg3, byte[] jarg4, int[] jarg5, byte[] jarg6, byte[] jarg7);
    public final static native int PMEmailCipherDecryptVerify(long jarg1, String jarg2, long jarg3, String jarg4, int[] jarg5, byte[] jarg6, byte[] jarg7);
    public final static native int PMEmailCipherSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMEmailCipherSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMEmailCipherSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * Envelope operations are one-shot. Each takes input bytes with a long length and writes
     * output bytes, with an int[] carrying the produced size where one is present.
     */
    public final static native int PMEnvelopSM9P7Encrypt(String jarg1, long jarg2, long jarg3, int jarg4, int jarg5, byte[] jarg6, long jarg7, byte[] jarg8, int[] jarg9);
    public final static native int PMEnvelopSM9P7Decrypt(long jarg1, byte[] jarg2, long jarg3, byte[] jarg4, int[] jarg5, byte[] jarg6, long jarg7, byte[] jarg8, byte[] jarg9);
    public final static native int PMEnvelopSM2P7Encrypt(long jarg1, int jarg2, long jarg3, long jarg4, byte[] jarg5, long jarg6, byte[] jarg7, int[] jarg8, int jarg9);
    /**
     * Returns two extra results through long[] arrays alongside the decrypted bytes and their
     * int[] length.
     */
    public final static native int PMEnvelopSM2P7Decrypt(long jarg1, long jarg2, byte[] jarg3, long jarg4, byte[] jarg5, int[] jarg6, byte[] jarg7, long jarg8, long[] jarg9, long[] jarg10, int jarg11);
    /**
     * The streaming envelope cipher is created, then initialised for SM9 encryption or for
     * decryption, then fed through Update and closed with Final on the same handle.
     */
    public final static native int PMEnvelopCipherCreate(long[] jarg1, long jarg2);
    public final static native void PMEnvelopCipherDestroy(long jarg1);
    public final static native int PMEnvelopCipherInitSM9Encrypt(long jarg1, long jarg2, long jarg3, String jarg4, int jarg5, int jarg6, int jarg7);
    public final static native int PMEnvelopCipherInitDecrypt(long jarg1);
    /**
     * Update and Final share one signature: input byte[] with a long length, a long, then an
     * output byte[], its long capacity and an int[] for the bytes written.
     */
    public final static native int PMEnvelopCipherUpdate(long jarg1, byte[] jarg2, long jarg3, long jarg4, byte[] jarg5, long jarg6, int[] jarg7);
    public final static native int PMEnvelopCipherFinal(long jarg1, byte[] jarg2, long jarg3, long jarg4, byte[] jarg5, long jarg6, int[] jarg7);
    public final static native int PMEnvelopCipherSetAttribute(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMEnvelopCipherSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMEnvelopCipherSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMEnvelopCipherSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * PMEnvelopCipherGetAttribute takes its value slot as a plain long, unlike the typed getters
     * that use a long[] or byte[].
     */
    public final static native int PMEnvelopCipherGetAttribute(long jarg1, int jarg2, long jarg3, int[] jarg4);
    public final static native int PMEnvelopCipherGetAttributeLong(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMEnvelopCipherGetAttributeString(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMEnvelopCipherGetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMEnvelopCipherGetAttributePtr__SWIG_0(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMEnvelopCipherGetAttributePtr__SWIG_1(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    /**
     * The signature object is created with an int and bound by one of the Init calls. Data is fed
     * through PMSignatureUpdate with explicit lengths before Sign or Verify runs.
     */
    public final static native int PMSignatureCreate(long[] jarg1, int jarg2);
    public final static native void PMSignatureDestroy(long jarg1);
    public final static native int PMSignatureInitVerify(long jarg1, long jarg2);
    public final static native int PMSignatureInitECSVerify(long jarg1, byte[] jarg2, long jarg3, int jarg4, byte[] jarg5, long jarg6, byte[] jarg7, long jarg8);
    public final static native int PMSignatureInitIDVerify(long jarg1, long jarg2, byte[] jarg3, long jarg4, int jarg5);
    public final static native int PMSignatureInitSign(long jarg1, long jarg2);
    public final static native int PMSignatureUpdate(long jarg1, byte[] jarg2, long jarg3);
    /**
     * Sign writes the signature into a byte[] and its length into the int[]. Verify instead takes
     * an existing signature with a long length and reports only through its int return.
     */
    public final static native int PMSignatureSign(long jarg1, byte[] jarg2, int[] jarg3);
    public final static native int PMSignatureVerify(long jarg1, byte[] jarg2, long jarg3);
    public final static native int PMSignatureSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMSignatureSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMSignatureSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * The engine has getters and setters only, besides create and destroy. Its attributes are read
     * and written with the generic shapes above.
     */
    public final static native int PMEngineCreate(long[] jarg1, int jarg2);
    public final static native void PMEngineDestroy(long jarg1);
    public final static native int PMEngineGetAttributeLong(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMEngineGetAttributeString(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMEngineGetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMEngineGetAttributePtr__SWIG_0(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMEngineGetAttributePtr__SWIG_1(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMEngineSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMEngineSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMEngineSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * Key data is created from two ints and a String. PMKeyDataExport writes bytes with an int[]
     * size, and PMKeyDataImport reads bytes with a long length.
     */
    public final static native int PMKeyDataCreate(long[] jarg1, int jarg2, int jarg3, String jarg4);
    public final static native void PMKeyDataDestroy(long jarg1);
    public final static native int PMKeyDataSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMKeyDataSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMKeyDataSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    public final static native int PMKeyDataGetAttributeLong(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMKeyDataGetAttributeString(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyDataGetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyDataGetAttributePtr__SWIG_0(long jarg1, int jarg2, long[] jarg3, int[] jarg4);
    public final static native int PMKeyDataGetAttributePtr__SWIG_1(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyDataExport(long jarg1, int jarg2, byte[] jarg3, int[] jarg4);
    public final static native int PMKeyDataImport(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * Creates a device backed by the String argument and writes its handle into the long[], like
     * the other device creators.
     */
    public final static native int PMFileDeviceCreate(long jarg1, long[] jarg2, String jarg3);
    /**
     * The network object exposes the same callback pattern as devices. PMNetworkRequestHttpData
     * writes its results into two caller-supplied byte[] arrays.
     */
    public final static native int PMNetworkCreate(long[] jarg1, int jarg2);
    public final static native void PMNetworkDestroy(long jarg1);
    public final static native int PMNetworkSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMNetworkSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMNetworkSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    public final static native int PMNetworkSetCallback(long jarg1, boolean jarg2, Object jarg3);
    public final static native int PMNetworkRequestHttpData(long jarg1, int jarg2, String jarg3, String jarg4, String jarg5, byte[] jarg6, byte[] jarg7);
    /**
     * The IBC calls take a service or network handle first and pass most values as Strings.
     * Results come back through byte[], int[] or a long[] handle, depending on the call.
     */
    public final static native int PMIBCSetKeyProtection(long jarg1, String jarg2, String jarg3, int jarg4, int jarg5, String jarg6, String jarg7, byte[] jarg8);
    public final static native int PMIBCRegisterMailID(long jarg1, String jarg2, String jarg3, String jarg4);
    public final static native int PMIBCSendVerifyCode(long jarg1, String jarg2, String jarg3);
    /**
     * Writes the downloaded key's handle into the long[], so the caller owns a new native object
     * when the call succeeds.
     */
    public final static native int PMIBCDownloadPrivateKey(long jarg1, String jarg2, String jarg3, String jarg4, int jarg5, int jarg6, String jarg7, String jarg8, long[] jarg9);
    public final static native int PMIBCGetParameterList(long jarg1, byte[] jarg2);
    public final static native int PMIBCFactorAuth(long jarg1, String jarg2, String jarg3, int jarg4, int jarg5, String jarg6, String jarg7);
    /**
     * The IBC service is built from two longs, a String and an int, and is released through
     * PMIBCServiceDestroy.
     */
    public final static native int PMIBCServiceCreate(long[] jarg1, long jarg2, long jarg3, String jarg4, int jarg5);
    public final static native void PMIBCServiceDestroy(long jarg1);
    public final static native int PMIBCServiceSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMIBCServiceSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMIBCServiceSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    public final static native int PMIBCDownloadMailKey(long jarg1, String jarg2, String jarg3, String jarg4, int jarg5, long[] jarg6);
    public final static native int PMIBCActiveMobileIdAndDownload(long jarg1, String jarg2, String jarg3, String jarg4, long[] jarg5);
    public final static native int PMIBCResetPasswordByAuthCode(long jarg1, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6);
    public final static native int PMIBCResetPasswordByAuthCodeEx(long jarg1, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, int jarg7, String jarg8, String jarg9);
    /**
     * The Ex form returns three int[] results, where PMIBCGetIDState returns one.
     */
    public final static native int PMIBCGetIDStateEx(long jarg1, String jarg2, String jarg3, int[] jarg4, int[] jarg5, int[] jarg6);
    public final static native int PMIBCModifyPassword(long jarg1, String jarg2, String jarg3, String jarg4);
    public final static native int PMIBCModifyPasswordByAuthCode(long jarg1, String jarg2, String jarg3, String jarg4, int jarg5, String jarg6, String jarg7);
    public final static native int PMIBCGetIDState(long jarg1, String jarg2, int[] jarg3);
    public final static native int PMIBCRegetKey(long jarg1, long jarg2, long[] jarg3);
    public final static native int PMIBCGetIDFactor(long jarg1, String jarg2, String jarg3, byte[] jarg4);
    /**
     * The list created here is filled with PMIBBEListAppend and then passed as a long to the
     * encrypt and decrypt calls.
     */
    public final static native int PMIBBEListCreate(long[] jarg1, int jarg2);
    public final static native void PMIBBEListDestroy(long jarg1);
    public final static native int PMIBBEListAppend(long jarg1, byte[] jarg2, int jarg3, int jarg4);
    /**
     * Encrypt and decrypt share one signature: input bytes with a long length, output bytes with
     * an int[] length, then two trailing longs.
     */
    public final static native int PMIBBEEncrypt(long jarg1, long jarg2, int jarg3, byte[] jarg4, long jarg5, byte[] jarg6, int[] jarg7, long jarg8, long jarg9);
    public final static native int PMIBBEDecrypt(long jarg1, long jarg2, int jarg3, byte[] jarg4, long jarg5, byte[] jarg6, int[] jarg7, long jarg8, long jarg9);
    /**
     * Token and threshold services each follow create, set attributes, call, destroy. Their
     * request methods write replies into a caller-supplied byte[].
     */
    public final static native int PMTokenServiceCreate(long[] jarg1, long jarg2, String jarg3, int jarg4);
    public final static native void PMTokenServiceDestroy(long jarg1);
    public final static native int PMTokenServiceSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMTokenServiceSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMTokenServiceSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    public final static native int PMTokenServiceSetAttribute(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMTokenServiceGetToken(long jarg1, String jarg2, String jarg3, String jarg4, int jarg5, byte[] jarg6);
    public final static native int PMTokenServiceStartTwoFactor(long jarg1, String jarg2, String jarg3);
    public final static native int PMThresholdServiceCreate(long[] jarg1, long jarg2, long jarg3, String jarg4, int jarg5);
    public final static native void PMThresholdServiceDestroy(long jarg1);
    public final static native int PMThresholdServiceSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMThresholdServiceSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMThresholdServiceSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * Writes the resulting private-key handle into the long[].
     */
    public final static native int PMThresholdServiceDownloadPrivate(long jarg1, String jarg2, String jarg3, String jarg4, int jarg5, int jarg6, long[] jarg7);
    public final static native int PMThresholdServiceRequestCertificate(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, byte[] jarg6);
    /**
     * Unlike most creators, this takes a long before the long[] output, and
     * PMUnityServiceCreateFromKey adds a second long as the source.
     */
    public final static native int PMUnityServiceCreate(long jarg1, long[] jarg2, long jarg3, String jarg4, int jarg5);
    public final static native void PMUnityServiceDestroy(long jarg1);
    public final static native int PMUnityServiceCreateFromKey(long jarg1, long[] jarg2, long jarg3, long jarg4, int jarg5);
    public final static native int PMUnityServiceSetAttributeLong(long jarg1, int jarg2, long jarg3, long jarg4);
    public final static native int PMUnityServiceSetAttributeString(long jarg1, int jarg2, String jarg3, long jarg4);
    public final static native int PMUnityServiceSetAttributeByteArray(long jarg1, int jarg2, byte[] jarg3, long jarg4);
    /**
     * Token requests write two byte[] outputs. The Ex form takes a long and many String and int
     * arguments in a fixed order that must match the native side exactly.
     */
    public final static native int PMUnityServiceGetToken(long jarg1, int jarg2, String jarg3, String jarg4, int jarg5, String jarg6, byte[] jarg7, byte[] jarg8);
    public final static native int PMUnityServiceGetChallenge(long jarg1, String jarg2, String jarg3, byte[] jarg4);
    public final static native int PMUnityServiceGetTokenEx(long jarg1, long jarg2, int jarg3, int jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, String jarg10, String jarg11, byte[] jarg12, byte[] jarg13);
    public final static native int PMUnityServiceRevokeKey(long jarg1, long jarg2, String jarg3, String jarg4);
    public final static native int PMUnityServiceRegetSM9Key(long jarg1, long jarg2, String jarg3, int jarg4, long[] jarg5);
    public final static native int PMUnityServiceRegetSM9KeyEx(long jarg1, byte[] jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7, String jarg8, int jarg9, int jarg10, int jarg11, int jarg12, long[] jarg13);
    /**
     * Basic and advance info are fetched into byte[] buffers. The matching InfoGetAttribute calls
     * then read fields from those same bytes by int selector, using the generic getter shape with
     * the buffer inserted before the selector.
     */
    public final static native int PMUnityServiceGetUserBasicInfo(long jarg1, String jarg2, int[] jarg3, byte[] jarg4);
    public final static native int PMUnityServiceBasicInfoGetAttributeLong(long jarg1, byte[] jarg2, int jarg3, long[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceGetUserAdvanceInfo(long jarg1, String jarg2, byte[] jarg3, byte[] jarg4);
    public final static native int PMUnityServiceAdvanceInfoGetAttributeLong(long jarg1, byte[] jarg2, int jarg3, long[] jarg4, int[] jarg5);
    /**
     * Check and query each return results through paired int[] outputs plus byte[] buffers.
     */
    public final static native int PMUnityServiceCheckPub(long jarg1, String jarg2, int jarg3, byte[] jarg4, int jarg5, int[] jarg6, int[] jarg7, byte[] jarg8, byte[] jarg9);
    public final static native int PMUnityServiceQueryPub(long jarg1, String jarg2, int jarg3, int[] jarg4, int[] jarg5, byte[] jarg6);
    public final static native int PMUnityServiceSendCode(long jarg1, String jarg2, int jarg3, String jarg4, String jarg5, String jarg6);
    public final static native int PMUnityServiceRegister(long jarg1, String jarg2, int jarg3);
    public final static native int PMUnityServiceBindSecret(long jarg1, byte[] jarg2, String jarg3, int jarg4, int jarg5, String jarg6, String jarg7);
    /**
     * The download calls write a new key handle into the long[], except
     * PMUnityServiceDownloadKeyWithSM2Enc, which writes into a byte[] instead.
     */
    public final static native int PMUnityServiceDownloadKey(long jarg1, byte[] jarg2, String jarg3, String jarg4, int jarg5, String jarg6, int jarg7, long[] jarg8);
    public final static native int PMUnityServiceDownloadCoopKey(long jarg1, byte[] jarg2, String jarg3, String jarg4, int jarg5, String jarg6, int jarg7, int jarg8, long[] jarg9);
    public final static native int PMUnityServiceLoadAbility(long jarg1, String jarg2);
    public final static native int PMUnityServiceGetAbility(long jarg1, byte[] jarg2);
    public final static native int PMUnityServiceBasicInfoGetAttributeString(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceBasicInfoGetAttributeByteArray(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceBasicInfoGetAttributePtr__SWIG_0(long jarg1, byte[] jarg2, int jarg3, long[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceBasicInfoGetAttributePtr__SWIG_1(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceAdvanceInfoGetAttributeString(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceAdvanceInfoGetAttributeByteArray(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceAdvanceInfoGetAttributePtr__SWIG_0(long jarg1, byte[] jarg2, int jarg3, long[] jarg4, int[] jarg5);
    public final static native int PMUnityServiceAdvanceInfoGetAttributePtr__SWIG_1(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, int[] jarg5);
    /**
     * The IOT calls take a boolean before their ints, and both write a handle into a long[].
     */
    public final static native int PMUnityServiceIOTGetParameter(long jarg1, boolean jarg2, int jarg3, int jarg4, long[] jarg5);
    public final static native int PMUnityServiceIOTDownloadPrivate(long jarg1, boolean jarg2, int jarg3, String jarg4, String jarg5, String jarg6, int jarg7, int jarg8, String jarg9, int jarg10, String jarg11, int jarg12, int jarg13, long[] jarg14);
    public final static native int PMUnityServiceRequestCertificate(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, byte[] jarg6);
    /**
     * Load takes a String and Get writes into a byte[], the same pairing as
     * PMUnityServiceLoadAbility and PMUnityServiceGetAbility.
     */
    public final static native int PMUnityServiceLoadExchangeParameter(long jarg1, String jarg2);
    public final static native int PMUnityServiceGetExchangeParameter(long jarg1, byte[] jarg2);
    public final static native int PMUnityServiceDownloadKeyEx(long jarg1, byte[] jarg2, String jarg3, String jarg4, String jarg5, int jarg6, String jarg7, int jarg8, int jarg9, int jarg10, int jarg11, long[] jarg12);
    public final static native int PMUnityServiceDownloadKeyWithSM2Enc(long jarg1, byte[] jarg2, String jarg3, String jarg4, String jarg5, int jarg6, String jarg7, int jarg8, int jarg9, int jarg10, int jarg11, byte[] jarg12);
    public final static native int PMUnityServiceActiveUser(long jarg1, String jarg2, String jarg3, String jarg4);
    public final static native int PMUnityServiceResetPassword(long jarg1, String jarg2, String jarg3, String jarg4, int jarg5, String jarg6);
    public final static native int PMUnityServiceModifyUserPassword(long jarg1, byte[] jarg2, String jarg3, String jarg4, String jarg5);
    /**
     * PMInit is called exactly once per class initialization, from the static block. PMUninit is
     * its counterpart and takes no arguments.
     */
    public final static native void PMInit();
    public final static native void PMUninit();

static {
    // Catches only UnsatisfiedLinkError. Any other throwable from loading or from PMInit escapes
    // as ExceptionInInitializerError and leaves the class unusable.
    try {
        // Must come before PMInit, because the native methods have no bodies until the library is
        // linked into the JVM.
        System.loadLibrary("proxy4j");
        PMInit();
        // Set only after both the load and PMInit have returned, so a true value means native
        // initialization completed.
        LORLEROLib.keyManagerLoaded = true;
    } catch (UnsatisfiedLinkError e) {
        // Prints the error and the searched library path to stderr to help diagnose a missing or
        // misplaced library.
        System.err.println("Native code library failed to load. \n" + e);
        System.err.print("java library path:");
        System.err.println(System.getProperty("java.library.path"));
        // Ends the whole JVM with status 1 instead of rethrowing, so no caller can catch the
        // failure and continue without the library.
        System.exit(1);
    }
}
}
