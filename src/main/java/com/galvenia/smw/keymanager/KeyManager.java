/*
 * Exposes the native key-management library to Java as static methods. Each method forwards its
 * arguments to the same-named KeyManagerJNI native method and returns that result unchanged. The
 * only work done here is converting enum arguments to ints through swigValue(), plus, in
 * PMKeyGetUserDefine, looking up an OctString's native pointer. Native objects are held as plain
 * long handles: a creation method takes a long[] that the native side can write the new handle
 * into, later calls take that handle back as a long, and the matching Destroy method takes it
 * last. Parameter names chain the objects, such as an hEngine for device managers and services and
 * an hSession or hNetwork for ciphers. No Java state is kept between calls, so any rule on call
 * order or handle lifetime lives in the native code, not here.
 */
package com.galvenia.smw.keymanager;

/**
 * Has no fields and no instance methods, so nothing needs constructing. Implementing
 * KeyManagerConstants also makes those constants reachable as members of KeyManager.
 */
public class KeyManager implements KeyManagerConstants {
  /**
   * Java copies long arguments, so the new handle can only come back through this array. Read it
   * from the array after checking the returned status.
   */
  public static int PMAsymCipherCreate(long[] handle) {
    return KeyManagerJNI.PMAsymCipherCreate(handle);
  }

  /**
   * Both handles cross as raw longs, so the compiler cannot stop a device or certificate handle
   * being passed as hKey.
   */
  public static int PMAsymCipherDecryptInit(long handle, long hKey) {
    return KeyManagerJNI.PMAsymCipherDecryptInit(handle, hKey);
  }

  /**
   * Returns nothing, so the outcome of the teardown is not reported. The caller's long still holds
   * the old value afterwards, because this method cannot clear it.
   */
  public static void PMAsymCipherDestroy(long handle) {
    KeyManagerJNI.PMAsymCipherDestroy(handle);
  }

  /**
   * inLen is passed apart from in.length, and outLen is an int[] so the native side can write a
   * size back. This method checks neither against the arrays.
   */
  public static int PMAsymCipherDoFinal(long handle, byte[] in, long inLen, byte[] out, int[] outLen) {
    return KeyManagerJNI.PMAsymCipherDoFinal(handle, in, inLen, out, outLen);
  }

  /**
   * Has the same shape as PMAsymCipherDecryptInit and differs only in the native entry it reaches.
   */
  public static int PMAsymCipherEncryptInit(long handle, long hKey) {
    return KeyManagerJNI.PMAsymCipherEncryptInit(handle, hKey);
  }

  /**
   * Takes a certificate handle where PMAsymCipherEncryptInit takes a key handle. Both are plain
   * longs, so swapping them still compiles.
   */
  public static int PMAsymCipherEncryptInitCert(long handle, long hCert) {
    return KeyManagerJNI.PMAsymCipherEncryptInitCert(handle, hCert);
  }

  /**
   * idLen travels beside the ID array instead of being taken from ID.length. flag goes through as
   * a raw int with no enum conversion.
   */
  public static int PMAsymCipherEncryptInitID(long handle, long hMSKey, byte[] ID, int idLen, int flag) {
    return KeyManagerJNI.PMAsymCipherEncryptInitID(handle, hMSKey, ID, idLen, flag);
  }

  /**
   * attrType.swigValue() runs before the native call, so a null attrType throws
   * NullPointerException in Java and nothing reaches the native side.
   */
  public static int PMAsymCipherSetAttribute(long handle, PMASYMCIPHER_ATTR_TYPE attrType, long AttrValue, long valueLength) {
    return KeyManagerJNI.PMAsymCipherSetAttribute(handle, attrType.swigValue(), AttrValue, valueLength);
  }

  /**
   * Forwards AttrValue and valueLength exactly as given, so the caller must keep the length
   * consistent with the array.
   */
  public static int PMAsymCipherSetAttributeByteArray(long handle, PMASYMCIPHER_ATTR_TYPE attrType, byte[] AttrValue, long valueLength) {
    return KeyManagerJNI.PMAsymCipherSetAttributeByteArray(handle, attrType.swigValue(), AttrValue, valueLength);
  }

  /**
   * Has exactly the parameter list of PMAsymCipherSetAttribute, so overloading cannot tell them
   * apart. Only the method name selects the native entry.
   */
  public static int PMAsymCipherSetAttributeLong(long handle, PMASYMCIPHER_ATTR_TYPE attrType, long AttrValue, long valueLength) {
    return KeyManagerJNI.PMAsymCipherSetAttributeLong(handle, attrType.swigValue(), AttrValue, valueLength);
  }

  /**
   * valueLength is forwarded next to the String. Nothing here derives it from AttrValue.length().
   */
  public static int PMAsymCipherSetAttributeString(long handle, PMASYMCIPHER_ATTR_TYPE attrType, String AttrValue, long valueLength) {
    return KeyManagerJNI.PMAsymCipherSetAttributeString(handle, attrType.swigValue(), AttrValue, valueLength);
  }

  /**
   * Returns the native int status. PMIncreaseRef takes the same single handle.
   */
  public static int PMDecreaseRef(long handle) {
    return KeyManagerJNI.PMDecreaseRef(handle);
  }

  /**
   * Reports an int status, unlike PMDeviceDestroy, which returns void.
   */
  public static int PMDeviceClose(long handle) {
    return KeyManagerJNI.PMDeviceClose(handle);
  }

  /**
   * Takes the device-manager handle first and writes the new device handle into the array.
   * deviceType goes through swigValue(), so a null type fails in Java.
   */
  public static int PMDeviceCreate(long hDeviceMgr, long[] handle, PMDEVICE_TYPE deviceType) {
    return KeyManagerJNI.PMDeviceCreate(hDeviceMgr, handle, deviceType.swigValue());
  }

  /**
   * Void teardown, so no failure here is visible to Java callers.
   */
  public static void PMDeviceDestroy(long handle) {
    KeyManagerJNI.PMDeviceDestroy(handle);
  }

  /**
   * lKeyHandle is the output array, while indexOfLastKey and flags only travel inward by value.
   */
  public static int PMDeviceFindKey(long handle, long[] lKeyHandle, long indexOfLastKey, int flags) {
    return KeyManagerJNI.PMDeviceFindKey(handle, lKeyHandle, indexOfLastKey, flags);
  }

  /**
   * value is the caller's buffer. valueLength is an int[], so the native side can write a length
   * back; both arrays are handed over as they are.
   */
  public static int PMDeviceGetAttributeByteArray(long handle, PMDEVICE_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMDeviceGetAttributeByteArray(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * The long[] receives the numeric attribute, while valueLength stays an int[] as in the
   * byte-array getter.
   */
  public static int PMDeviceGetAttributeLong(long handle, PMDEVICE_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMDeviceGetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Overloaded with the long[] form below. A byte[] value selects PMDeviceGetAttributePtr__SWIG_1,
   * decided at compile time by the argument's static type.
   */
  public static int PMDeviceGetAttributePtr(long handle, PMDEVICE_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMDeviceGetAttributePtr__SWIG_1(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * A long[] value selects __SWIG_0. A bare null for value matches both overloads and will not
   * compile, so cast it to the intended array type.
   */
  public static int PMDeviceGetAttributePtr(long handle, PMDEVICE_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMDeviceGetAttributePtr__SWIG_0(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Has the same signature as PMDeviceGetAttributeByteArray. The text arrives in a byte[], so any
   * character decoding is left to the caller.
   */
  public static int PMDeviceGetAttributeString(long handle, PMDEVICE_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMDeviceGetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * The result lands in the int[] named index; read it there after a successful status.
   */
  public static int PMDeviceGetKeysCount(long handle, int[] index) {
    return KeyManagerJNI.PMDeviceGetKeysCount(handle, index);
  }

  /**
   * Here index is an input long and hKey the output array, unlike PMDeviceGetKeysCount, where
   * index is the output.
   */
  public static int PMDeviceGetKeysItem(long handle, long[] hKey, long index) {
    return KeyManagerJNI.PMDeviceGetKeysItem(handle, hKey, index);
  }

  /**
   * hKey is an existing key handle passed by value, and flags is a raw int with no enum mapping.
   */
  public static int PMDeviceImportKey(long handle, long hKey, int flags) {
    return KeyManagerJNI.PMDeviceImportKey(handle, hKey, flags);
  }

  /**
   * Takes a PMDEVICELOAD_TYPE converted by swigValue(), whereas PMDeviceUnLoadKeys takes a raw int
   * number.
   */
  public static int PMDeviceLoadKeys(long handle, PMDEVICELOAD_TYPE number) {
    return KeyManagerJNI.PMDeviceLoadKeys(handle, number.swigValue());
  }

  /**
   * Takes vendorID then productID, the same order as PMDeviceManageRemoveUSBType.
   * PMUSBDeviceCreate instead puts szPath between them.
   */
  public static int PMDeviceManageAddUSBType(long handle, int vendorID, int productID) {
    return KeyManagerJNI.PMDeviceManageAddUSBType(handle, vendorID, productID);
  }

  /**
   * Takes an engine handle as hEngine and writes the manager handle into the array. flags is an
   * enum here, converted through swigValue().
   */
  public static int PMDeviceManageCreate(long hEngine, long[] handle, PMDEVICEMANAGE_ENUM_TYPE flags) {
    return KeyManagerJNI.PMDeviceManageCreate(hEngine, handle, flags.swigValue());
  }

  /**
   * lDeviceNo goes in by value and the device handle comes back in lDeviceHandle. flag is a raw
   * int.
   */
  public static int PMDeviceManageCreateDevice(long handle, long lDeviceNo, long[] lDeviceHandle, int flag) {
    return KeyManagerJNI.PMDeviceManageCreateDevice(handle, lDeviceNo, lDeviceHandle, flag);
  }

  /**
   * Void teardown of the manager handle, with no status reported.
   */
  public static void PMDeviceManageDestroy(long handle) {
    KeyManagerJNI.PMDeviceManageDestroy(handle);
  }

  /**
   * The int[] number is the only route for the native side to report a count back to Java.
   */
  public static int PMDeviceManageEnumDevice(long handle, int[] number) {
    return KeyManagerJNI.PMDeviceManageEnumDevice(handle, number);
  }

  /**
   * bufSize is an int[], so a size can be reported back next to the value buffer.
   */
  public static int PMDeviceManageEnumDeviceName(long handle, byte[] value, int[] bufSize) {
    return KeyManagerJNI.PMDeviceManageEnumDeviceName(handle, value, bufSize);
  }

  /**
   * Mirrors PMDeviceManageAddUSBType argument for argument, in the same order.
   */
  public static int PMDeviceManageRemoveUSBType(long handle, int vendorID, int productID) {
    return KeyManagerJNI.PMDeviceManageRemoveUSBType(handle, vendorID, productID);
  }

  /**
   * attrValue and valueLength are forwarded unchecked. A null attrType fails in swigValue() before
   * that.
   */
  public static int PMDeviceManageSetAttributeByteArray(long handle, PMDEVMANAGE_ATTR_TYPE attrType, byte[] attrValue, long valueLength) {
    return KeyManagerJNI.PMDeviceManageSetAttributeByteArray(handle, attrType.swigValue(), attrValue, valueLength);
  }

  /**
   * The numeric setter still carries a separate valueLength, forwarded as given.
   */
  public static int PMDeviceManageSetAttributeLong(long handle, PMDEVMANAGE_ATTR_TYPE attrType, long value, long valueLength) {
    return KeyManagerJNI.PMDeviceManageSetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * The length argument is independent of value.length() on this side of the call.
   */
  public static int PMDeviceManageSetAttributeString(long handle, PMDEVMANAGE_ATTR_TYPE attrType, String value, long valueLength) {
    return KeyManagerJNI.PMDeviceManageSetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Both password lengths are passed explicitly. retryCount is an int[] so the native side can
   * write a retry count back.
   */
  public static int PMDeviceModifyPassword(long handle, byte[] oldPassword, long oldPassLength, byte[] password, long passLength, int[] retryCount) {
    return KeyManagerJNI.PMDeviceModifyPassword(handle, oldPassword, oldPassLength, password, passLength, retryCount);
  }

  /**
   * Takes only the device handle. PMDeviceMonitorStop takes the same single argument.
   */
  public static int PMDeviceMonitorStart(long handle) {
    return KeyManagerJNI.PMDeviceMonitorStart(handle);
  }

  /**
   * Same single-handle shape as PMDeviceMonitorStart.
   */
  public static int PMDeviceMonitorStop(long handle) {
    return KeyManagerJNI.PMDeviceMonitorStop(handle);
  }

  /**
   * reserve is forwarded unchanged as an int.
   */
  public static int PMDeviceOpen(long hDevice, int reserve) {
    return KeyManagerJNI.PMDeviceOpen(hDevice, reserve);
  }

  /**
   * bRecursion is an int, not a boolean, so any int value reaches the native side.
   */
  public static int PMDeviceRemoveKey(long hDevice, long hKey, int bRecursion) {
    return KeyManagerJNI.PMDeviceRemoveKey(hDevice, hKey, bRecursion);
  }

  /**
   * Enum conversion happens before the native call, as in the other device setters.
   */
  public static int PMDeviceSetAttributeByteArray(long handle, PMDEVICE_ATTR_TYPE attrType, byte[] attrValue, long valueLength) {
    return KeyManagerJNI.PMDeviceSetAttributeByteArray(handle, attrType.swigValue(), attrValue, valueLength);
  }

  /**
   * value and valueLength are both longs passed by value.
   */
  public static int PMDeviceSetAttributeLong(long handle, PMDEVICE_ATTR_TYPE attrType, long value, long valueLength) {
    return KeyManagerJNI.PMDeviceSetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * The String reaches the native side together with a caller-supplied valueLength.
   */
  public static int PMDeviceSetAttributeString(long handle, PMDEVICE_ATTR_TYPE attrType, String value, long valueLength) {
    return KeyManagerJNI.PMDeviceSetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * callback is typed Object, so Java does no type check on it. bEnable is a boolean here but an
   * int in PMDeviceSetDataCallback.
   */
  public static int PMDeviceSetCallback(long handle, boolean bEnable, Object callback) {
    return KeyManagerJNI.PMDeviceSetCallback(handle, bEnable, callback);
  }

  /**
   * Returns void, unlike PMDeviceSetCallback, so no status comes back. bEnable is an int here.
   */
  public static void PMDeviceSetDataCallback(long handle, int bEnable, Object callback) {
    KeyManagerJNI.PMDeviceSetDataCallback(handle, bEnable, callback);
  }

  /**
   * number is a raw int, while PMDeviceLoadKeys takes a PMDEVICELOAD_TYPE enum.
   */
  public static int PMDeviceUnLoadKeys(long handle, int number) {
    return KeyManagerJNI.PMDeviceUnLoadKeys(handle, number);
  }

  /**
   * userType is converted through swigValue(). retryCount is an int[] output, and flag is a raw
   * int.
   */
  public static int PMDeviceVerifyPassword(long handle, PMDEVICE_USERTYPE userType, byte[] password, long passwordLength, int[] retryCount, int flag) {
    return KeyManagerJNI.PMDeviceVerifyPassword(handle, userType.swigValue(), password, passwordLength, retryCount, flag);
  }

  /**
   * The output handle array comes first, then the session handle, then the recipient identifier as
   * a String.
   */
  public static int PMEmailCipherCreate(long[] phEmailCipher, long hSession, String recipientID) {
    return KeyManagerJNI.PMEmailCipherCreate(phEmailCipher, hSession, recipientID);
  }

  /**
   * fSigned is an int[] so the native side can report a flag back. pbPlainData is a caller buffer.
   */
  public static int PMEmailCipherDecryptVerify(long hEmailCipher, String szContentBeSigned, long hCert, String szSenderSS, int[] fSigned, byte[] pbPlainData, byte[] pdwPlainDataLen) {
    return KeyManagerJNI.PMEmailCipherDecryptVerify(hEmailCipher, szContentBeSigned, hCert, szSenderSS, fSigned, pbPlainData, pdwPlainDataLen);
  }

  /**
   * Byte-array counterpart of PMEmailCipherDecryptVerify. It takes cipher data in a byte[] plus a
   * second buffer, pbNewCipherData.
   */
  public static int PMEmailCipherDecryptVerifyData(long hEmailCipher, byte[] pbCipherData, long hCert, byte[] pbNewCipherData, int[] fSigned, byte[] pbPlainData, byte[] pdwPlainDataLen) {
    return KeyManagerJNI.PMEmailCipherDecryptVerifyData(hEmailCipher, pbCipherData, hCert, pbNewCipherData, fSigned, pbPlainData, pdwPlainDataLen);
  }

  /**
   * Void teardown of the email cipher handle.
   */
  public static void PMEmailCipherDestroy(long handle) {
    KeyManagerJNI.PMEmailCipherDestroy(handle);
  }

  /**
   * operType and retDataFormat both go through swigValue(), so either being null throws before the
   * native call. pdwRetLen is the int[] output.
   */
  public static int PMEmailCipherEncryptSign(long hEmailCipher, PMEMAIL_OPERATION_TYPE operType, PMEMAIL_FORMAT_TYPE retDataFormat, long hECert, long hSCert, String szContent, long quick, String prev, int[] pdwRetLen) {
    return KeyManagerJNI.PMEmailCipherEncryptSign(hEmailCipher, operType.swigValue(), retDataFormat.swigValue(), hECert, hSCert, szContent, quick, prev, pdwRetLen);
  }

  /**
   * dwPlainDataLen travels beside pbPlainData, and pdwNewPlainDataLen is the int[] paired with
   * pbNewPlainData.
   */
  public static int PMEmailCipherEncryptSignData(long hEmailCipher, PMEMAIL_OPERATION_TYPE operType, PMEMAIL_FORMAT_TYPE retDataFormat, long hECert, long hSCert, byte[] pbPlainData, long dwPlainDataLen, byte[] pbNewPlainData, int[] pdwNewPlainDataLen) {
    return KeyManagerJNI.PMEmailCipherEncryptSignData(hEmailCipher, operType.swigValue(), retDataFormat.swigValue(), hECert, hSCert, pbPlainData, dwPlainDataLen, pbNewPlainData, pdwNewPlainDataLen);
  }

  /**
   * Forwards value and length exactly as given to the email cipher handle.
   */
  public static int PMEmailCipherSetAttributeByteArray(long handle, PMEMAIL_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMEmailCipherSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * A length is passed even for a long value.
   */
  public static int PMEmailCipherSetAttributeLong(long handle, PMEMAIL_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMEmailCipherSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is not derived from value here.
   */
  public static int PMEmailCipherSetAttributeString(long handle, PMEMAIL_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMEmailCipherSetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * Takes no other handle, only flags. The hEngine parameters of PMDeviceManageCreate,
   * PMFileDeviceCreate, PMIBCServiceCreate, PMThresholdServiceCreate and PMUnityServiceCreate name
   * this kind of handle.
   */
  public static int PMEngineCreate(long[] handle, int flags) {
    return KeyManagerJNI.PMEngineCreate(handle, flags);
  }

  /**
   * Void teardown. Handles created with this engine remain separate longs in Java.
   */
  public static void PMEngineDestroy(long handle) {
    KeyManagerJNI.PMEngineDestroy(handle);
  }

  /**
   * value is filled on the native side, and length is an int[] for a size reported back.
   */
  public static int PMEngineGetAttributeByteArray(long handle, PMENGINE_ATTR_TYPE attrType, byte[] value, int[] length) {
    return KeyManagerJNI.PMEngineGetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * The long[] receives the numeric attribute.
   */
  public static int PMEngineGetAttributeLong(long handle, PMENGINE_ATTR_TYPE attrType, long[] value, int[] length) {
    return KeyManagerJNI.PMEngineGetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * A byte[] value resolves to the __SWIG_1 native entry.
   */
  public static int PMEngineGetAttributePtr(long handle, PMENGINE_ATTR_TYPE attrType, byte[] value, int[] length) {
    return KeyManagerJNI.PMEngineGetAttributePtr__SWIG_1(handle, attrType.swigValue(), value, length);
  }

  /**
   * A long[] value resolves to __SWIG_0. A null value needs a cast to pick an overload.
   */
  public static int PMEngineGetAttributePtr(long handle, PMENGINE_ATTR_TYPE attrType, long[] value, int[] length) {
    return KeyManagerJNI.PMEngineGetAttributePtr__SWIG_0(handle, attrType.swigValue(), value, length);
  }

  /**
   * Text comes back in a byte[] buffer, and decoding it is left to the caller.
   */
  public static int PMEngineGetAttributeString(long handle, PMENGINE_ATTR_TYPE attrType, byte[] value, int[] length) {
    return KeyManagerJNI.PMEngineGetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * The byte array and its length are separate arguments, forwarded as given.
   */
  public static int PMEngineSetAttributeByteArray(long handle, PMENGINE_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMEngineSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * Both the value and its length are longs passed by value.
   */
  public static int PMEngineSetAttributeLong(long handle, PMENGINE_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMEngineSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * The length argument is independent of the String's own length.
   */
  public static int PMEngineSetAttributeString(long handle, PMENGINE_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMEngineSetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * hSession is the only input, and the new envelope handle is written into the array.
   */
  public static int PMEnvelopCipherCreate(long[] handle, long hSession) {
    return KeyManagerJNI.PMEnvelopCipherCreate(handle, hSession);
  }

  /**
   * Void teardown of the envelope handle.
   */
  public static void PMEnvelopCipherDestroy(long handle) {
    KeyManagerJNI.PMEnvelopCipherDestroy(handle);
  }

  /**
   * inBufLen, offset and maxOutBufLen are separate longs, so the caller must keep them within the
   * arrays' bounds. outLen reports back through an int[].
   */
  public static int PMEnvelopCipherFinal(long handle, byte[] inBuf, long inBufLen, long offset, byte[] outBuf, long maxOutBufLen, int[] outLen) {
    return KeyManagerJNI.PMEnvelopCipherFinal(handle, inBuf, inBufLen, offset, outBuf, maxOutBufLen, outLen);
  }

  /**
   * value is a long passed by value and length an int[]. The attribute type is converted through
   * swigValue().
   */
  public static int PMEnvelopCipherGetAttribute(long handle, ENVELOP_ATTR_TYPE attrType, long value, int[] length) {
    return KeyManagerJNI.PMEnvelopCipherGetAttribute(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is the int[] paired with the value buffer.
   */
  public static int PMEnvelopCipherGetAttributeByteArray(long handle, ENVELOP_ATTR_TYPE attrType, byte[] value, int[] length) {
    return KeyManagerJNI.PMEnvelopCipherGetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * Writes the numeric attribute into the long[].
   */
  public static int PMEnvelopCipherGetAttributeLong(long handle, ENVELOP_ATTR_TYPE attrType, long[] value, int[] length) {
    return KeyManagerJNI.PMEnvelopCipherGetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * A byte[] value resolves to PMEnvelopCipherGetAttributePtr__SWIG_1.
   */
  public static int PMEnvelopCipherGetAttributePtr(long handle, ENVELOP_ATTR_TYPE attrType, byte[] value, int[] length) {
    return KeyManagerJNI.PMEnvelopCipherGetAttributePtr__SWIG_1(handle, attrType.swigValue(), value, length);
  }

  /**
   * A long[] value resolves to __SWIG_0. Both overloads share name and argument count, so only the
   * array type picks one.
   */
  public static int PMEnvelopCipherGetAttributePtr(long handle, ENVELOP_ATTR_TYPE attrType, long[] value, int[] length) {
    return KeyManagerJNI.PMEnvelopCipherGetAttributePtr__SWIG_0(handle, attrType.swigValue(), value, length);
  }

  /**
   * Fills a byte[] with text, leaving decoding to the caller.
   */
  public static int PMEnvelopCipherGetAttributeString(long handle, ENVELOP_ATTR_TYPE attrType, byte[] value, int[] length) {
    return KeyManagerJNI.PMEnvelopCipherGetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * Takes only the envelope handle, unlike PMEnvelopCipherInitSM9Encrypt, which also needs key
   * handles, an ID and a type.
   */
  public static int PMEnvelopCipherInitDecrypt(long handle) {
    return KeyManagerJNI.PMEnvelopCipherInitDecrypt(handle);
  }

  /**
   * Type is converted with swigValue(), while Flag and alignment go through as raw ints.
   */
  public static int PMEnvelopCipherInitSM9Encrypt(long hEnvelopCipher, long hKey, long pubKey, String ID, ENVELOP_TYPE Type, int Flag, int alignment) {
    return KeyManagerJNI.PMEnvelopCipherInitSM9Encrypt(hEnvelopCipher, hKey, pubKey, ID, Type.swigValue(), Flag, alignment);
  }

  /**
   * Same parameter list as PMEnvelopCipherSetAttributeLong, so only the name picks the native
   * entry.
   */
  public static int PMEnvelopCipherSetAttribute(long handle, ENVELOP_ATTR_TYPE attrType, long AttrValue, long valueLength) {
    return KeyManagerJNI.PMEnvelopCipherSetAttribute(handle, attrType.swigValue(), AttrValue, valueLength);
  }

  /**
   * value and length are forwarded unchecked against each other.
   */
  public static int PMEnvelopCipherSetAttributeByteArray(long handle, ENVELOP_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMEnvelopCipherSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * The length argument is still passed for a numeric value.
   */
  public static int PMEnvelopCipherSetAttributeLong(long handle, ENVELOP_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMEnvelopCipherSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is caller-supplied, not taken from the String.
   */
  public static int PMEnvelopCipherSetAttributeString(long handle, ENVELOP_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMEnvelopCipherSetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * Mirrors PMEnvelopCipherFinal, except that dwKey takes the place of offset.
   */
  public static int PMEnvelopCipherUpdate(long handle, byte[] inBuf, long inBufLen, long dwKey, byte[] outBuf, long maxOutBufLen, int[] outLen) {
    return KeyManagerJNI.PMEnvelopCipherUpdate(handle, inBuf, inBufLen, dwKey, outBuf, maxOutBufLen, outLen);
  }

  /**
   * EncryCertLen is the int[] next to value, and lCertHandle and lSCertHandle are two long[]
   * outputs filled by the one call.
   */
  public static int PMEnvelopSM2P7Decrypt(long hSession, long hKey, byte[] bkeyExchange, long lKeyExchangeLen, byte[] value, int[] EncryCertLen, byte[] Cert, long CertificateLen, long[] lCertHandle, long[] lSCertHandle, int nflag) {
    return KeyManagerJNI.PMEnvelopSM2P7Decrypt(hSession, hKey, bkeyExchange, lKeyExchangeLen, value, EncryCertLen, Cert, CertificateLen, lCertHandle, lSCertHandle, nflag);
  }

  /**
   * index is an ENVELOP_TYPE converted by swigValue(). OutLen is the int[] paired with out.
   */
  public static int PMEnvelopSM2P7Encrypt(long hSession, ENVELOP_TYPE index, long lEKey, long lSKey, byte[] ID, long IDlen, byte[] out, int[] OutLen, int nflag) {
    return KeyManagerJNI.PMEnvelopSM2P7Encrypt(hSession, index.swigValue(), lEKey, lSKey, ID, IDlen, out, OutLen, nflag);
  }

  /**
   * IDlen is an int[] here, so a length can come back through it, while clen is a plain long
   * input.
   */
  public static int PMEnvelopSM9P7Decrypt(long hSession, byte[] value, long lKey, byte[] ID, int[] IDlen, byte[] out, long clen, byte[] exchange, byte[] exchangeLen) {
    return KeyManagerJNI.PMEnvelopSM9P7Decrypt(hSession, value, lKey, ID, IDlen, out, clen, exchange, exchangeLen);
  }

  /**
   * UserID comes before hSession, unlike the other envelope calls, which lead with the session
   * handle.
   */
  public static int PMEnvelopSM9P7Encrypt(String UserID, long hSession, long lKey, ENVELOP_TYPE index, int flag, byte[] ID, long clen, byte[] out, int[] olen) {
    return KeyManagerJNI.PMEnvelopSM9P7Encrypt(UserID, hSession, lKey, index.swigValue(), flag, ID, clen, out, olen);
  }

  /**
   * Takes the engine handle and a path String, then writes the device handle into deviceHandle.
   */
  public static int PMFileDeviceCreate(long hEngine, long[] deviceHandle, String szPath) {
    return KeyManagerJNI.PMFileDeviceCreate(hEngine, deviceHandle, szPath);
  }

  /**
   * Takes a raw long address, the same type that PMMalloc returns.
   */
  public static void PMFree(long memory) {
    KeyManagerJNI.PMFree(memory);
  }

  /**
   * olen travels beside userName, and outlen is the int[] paired with out.
   */
  public static int PMGenerateCSR(long lKey, byte[] userName, long olen, String ou, byte[] out, int[] outlen) {
    return KeyManagerJNI.PMGenerateCSR(lKey, userName, olen, ou, out, outlen);
  }

  /**
   * type is a raw int rather than an enum, so there is no swigValue() step and no null check. Any
   * int reaches the native side. ptr is any native pointer value.
   */
  public static int PMGetAttributeByteArray(long ptr, int type, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMGetAttributeByteArray(ptr, type, value, valueLength);
  }

  /**
   * Uses the same raw int type as the generic byte-array getter.
   */
  public static int PMGetAttributeLong(long ptr, int type, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMGetAttributeLong(ptr, type, value, valueLength);
  }

  /**
   * A byte[] value selects PMGetAttributePtr__SWIG_1.
   */
  public static int PMGetAttributePtr(long ptr, int type, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMGetAttributePtr__SWIG_1(ptr, type, value, valueLength);
  }

  /**
   * A long[] value selects __SWIG_0, decided by the argument's static type.
   */
  public static int PMGetAttributePtr(long ptr, int type, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMGetAttributePtr__SWIG_0(ptr, type, value, valueLength);
  }

  /**
   * Writes text into a byte[] and leaves decoding to the caller.
   */
  public static int PMGetAttributeString(long ptr, int type, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMGetAttributeString(ptr, type, value, valueLength);
  }

  /**
   * size is passed apart from msg, and this method does not compare the two.
   */
  public static int PMGetErrorMsg(int errorCode, int size, byte[] msg) {
    return KeyManagerJNI.PMGetErrorMsg(errorCode, size, msg);
  }

  /**
   * Four int[] outputs, one per routine named in the parameters.
   */
  public static int PMGetMalloc(int[] cbMalloc, int[] cbFree, int[] cbRealloc, int[] cbCalloc) {
    return KeyManagerJNI.PMGetMalloc(cbMalloc, cbFree, cbRealloc, cbCalloc);
  }

  /**
   * Returns the native long directly, not a status code.
   */
  public static long PMGetObjectCount() {
    return KeyManagerJNI.PMGetObjectCount();
  }

  /**
   * index goes in by value and the object comes back in obj.
   */
  public static int PMGetObjectItem(long[] obj, long index) {
    return KeyManagerJNI.PMGetObjectItem(obj, index);
  }

  /**
   * Takes only a buffer, with no length argument.
   */
  public static int PMGetVersionInfo(byte[] info) {
    return KeyManagerJNI.PMGetVersionInfo(info);
  }

  /**
   * pdwKeyLen is an int[] output next to pbKey, while nLen and lKeyLen are plain long inputs.
   */
  public static int PMIBBEDecrypt(long hSession, long hKey, int type, byte[] value, long lValueLen, byte[] pbKey, int[] pdwKeyLen, long nLen, long lKeyLen) {
    return KeyManagerJNI.PMIBBEDecrypt(hSession, hKey, type, value, lValueLen, pbKey, pdwKeyLen, nLen, lKeyLen);
  }

  /**
   * Same argument layout as PMIBBEDecrypt, with hList and enc_idx in place of hKey and type.
   */
  public static int PMIBBEEncrypt(long hSession, long hList, int enc_idx, byte[] value, long lValueLen, byte[] pbKey, int[] pdwKeyLen, long nLen, long lKeyLen) {
    return KeyManagerJNI.PMIBBEEncrypt(hSession, hList, enc_idx, value, lValueLen, pbKey, pdwKeyLen, nLen, lKeyLen);
  }

  /**
   * ID and len travel as a pair, and Type is a raw int.
   */
  public static int PMIBBEListAppend(long hSession, byte[] ID, int len, int Type) {
    return KeyManagerJNI.PMIBBEListAppend(hSession, ID, len, Type);
  }

  /**
   * Needs no other handle, and flag is a raw int.
   */
  public static int PMIBBEListCreate(long[] hList, int flag) {
    return KeyManagerJNI.PMIBBEListCreate(hList, flag);
  }

  /**
   * Void teardown of the list handle.
   */
  public static void PMIBBEListDestroy(long hList) {
    KeyManagerJNI.PMIBBEListDestroy(hList);
  }

  /**
   * The key handle is written into hKey. The String inputs are forwarded as given.
   */
  public static int PMIBCActiveMobileIdAndDownload(long hSession, String UserID, String Authcode, String mobilePhone, long[] hKey) {
    return KeyManagerJNI.PMIBCActiveMobileIdAndDownload(hSession, UserID, Authcode, mobilePhone, hKey);
  }

  /**
   * Crypto is a raw int, and the key handle comes back in hKey.
   */
  public static int PMIBCDownloadMailKey(long hSession, String UserID, String Password, String PhoneCode, int Crypto, long[] hKey) {
    return KeyManagerJNI.PMIBCDownloadMailKey(hSession, UserID, Password, PhoneCode, Crypto, hKey);
  }

  /**
   * factor_type goes through swigValue(), so it must be non-null. The key handle is written into
   * hKey.
   */
  public static int PMIBCDownloadPrivateKey(long hSession, String UserID, String Password, String PhoneCode, int Crypto, PMFACTOR_TYPE factor_type, String factor, String PhoneNumber, long[] hKey) {
    return KeyManagerJNI.PMIBCDownloadPrivateKey(hSession, UserID, Password, PhoneCode, Crypto, factor_type.swigValue(), factor, PhoneNumber, hKey);
  }

  /**
   * KeyType and factor_type are both enums converted before the call.
   */
  public static int PMIBCFactorAuth(long hSession, String UserID, String Password, PMFACTOR_KEYOPT KeyType, PMFACTOR_TYPE factor_type, String factor, String PhoneCode) {
    return KeyManagerJNI.PMIBCFactorAuth(hSession, UserID, Password, KeyType.swigValue(), factor_type.swigValue(), factor, PhoneCode);
  }

  /**
   * factor_list is a caller buffer with no length argument.
   */
  public static int PMIBCGetIDFactor(long hSession, String UserID, String Password, byte[] factor_list) {
    return KeyManagerJNI.PMIBCGetIDFactor(hSession, UserID, Password, factor_list);
  }

  /**
   * iState is an int[] so a state value can come back.
   */
  public static int PMIBCGetIDState(long hSession, String UserID, int[] iState) {
    return KeyManagerJNI.PMIBCGetIDState(hSession, UserID, iState);
  }

  /**
   * sign, dec and mail are three int[] outputs filled by one call.
   */
  public static int PMIBCGetIDStateEx(long hSession, String UserID, String Password, int[] sign, int[] dec, int[] mail) {
    return KeyManagerJNI.PMIBCGetIDStateEx(hSession, UserID, Password, sign, dec, mail);
  }

  /**
   * ParameterList is a caller buffer with no length argument.
   */
  public static int PMIBCGetParameterList(long hSession, byte[] ParameterList) {
    return KeyManagerJNI.PMIBCGetParameterList(hSession, ParameterList);
  }

  /**
   * Takes the session handle and three Strings, none of them converted.
   */
  public static int PMIBCModifyPassword(long hSession, String UserID, String OldPassword, String NewPassword) {
    return KeyManagerJNI.PMIBCModifyPassword(hSession, UserID, OldPassword, NewPassword);
  }

  /**
   * factor_type is the only enum, and the other arguments pass straight through.
   */
  public static int PMIBCModifyPasswordByAuthCode(long hSession, String UserID, String Password, String authCode, PMFACTOR_TYPE factor_type, String factor, String PhoneCode) {
    return KeyManagerJNI.PMIBCModifyPasswordByAuthCode(hSession, UserID, Password, authCode, factor_type.swigValue(), factor, PhoneCode);
  }

  /**
   * hKey goes in by value and hNewKey receives a new handle.
   */
  public static int PMIBCRegetKey(long hSession, long hKey, long[] hNewKey) {
    return KeyManagerJNI.PMIBCRegetKey(hSession, hKey, hNewKey);
  }

  /**
   * All four arguments pass through unchanged.
   */
  public static int PMIBCRegisterMailID(long hSession, String UserID, String PhoneCode, String MailCode) {
    return KeyManagerJNI.PMIBCRegisterMailID(hSession, UserID, PhoneCode, MailCode);
  }

  /**
   * factor_type is converted through swigValue(), and the new password goes as a String.
   */
  public static int PMIBCResetPasswordByAuthCode(long hSession, String UserID, String NewPassword, PMFACTOR_TYPE factor_type, String factor, String PhoneCode) {
    return KeyManagerJNI.PMIBCResetPasswordByAuthCode(hSession, UserID, NewPassword, factor_type.swigValue(), factor, PhoneCode);
  }

  /**
   * Converts both factor_type1 and factor_type2, so either being null throws in Java.
   */
  public static int PMIBCResetPasswordByAuthCodeEx(long hSession, String UserID, String NewPassword, PMFACTOR_TYPE factor_type1, String factor1, String PhoneCode1, PMFACTOR_TYPE factor_type2, String factor2, String PhoneCode2) {
    return KeyManagerJNI.PMIBCResetPasswordByAuthCodeEx(hSession, UserID, NewPassword, factor_type1.swigValue(), factor1, PhoneCode1, factor_type2.swigValue(), factor2, PhoneCode2);
  }

  /**
   * The session handle and two Strings are forwarded unchanged.
   */
  public static int PMIBCSendVerifyCode(long hSession, String UserID, String MobilePhone) {
    return KeyManagerJNI.PMIBCSendVerifyCode(hSession, UserID, MobilePhone);
  }

  /**
   * The output array comes first and the engine second, the reverse of PMUnityServiceCreate.
   */
  public static int PMIBCServiceCreate(long[] hService, long hEngine, long hNetwork, String szUserID, int enFlags) {
    return KeyManagerJNI.PMIBCServiceCreate(hService, hEngine, hNetwork, szUserID, enFlags);
  }

  /**
   * Void teardown of the service handle.
   */
  public static void PMIBCServiceDestroy(long hService) {
    KeyManagerJNI.PMIBCServiceDestroy(hService);
  }

  /**
   * value and length are forwarded as given.
   */
  public static int PMIBCServiceSetAttributeByteArray(long handle, PMIBCSERVICE_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMIBCServiceSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMIBCServiceSetAttributeLong(long handle, PMIBCSERVICE_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMIBCServiceSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is not taken from the String.
   */
  public static int PMIBCServiceSetAttributeString(long handle, PMIBCSERVICE_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMIBCServiceSetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * Same as PMIBCFactorAuth but with an extra factor_list buffer at the end.
   */
  public static int PMIBCSetKeyProtection(long hSession, String UserID, String Password, PMFACTOR_KEYOPT KeyType, PMFACTOR_TYPE factor_type, String factor, String PhoneCode, byte[] factor_list) {
    return KeyManagerJNI.PMIBCSetKeyProtection(hSession, UserID, Password, KeyType.swigValue(), factor_type.swigValue(), factor, PhoneCode, factor_list);
  }

  /**
   * Same single-handle shape as PMDecreaseRef.
   */
  public static int PMIncreaseRef(long handle) {
    return KeyManagerJNI.PMIncreaseRef(handle);
  }

  /**
   * No arguments and no return value, so nothing reports status from this call.
   */
  public static void PMInit() {
    KeyManagerJNI.PMInit();
  }

  /**
   * type is a raw int. PMKeyLoadBindSecret has the identical parameter list.
   */
  public static int PMKeyBindSecret(long handle, long hKey, int type) {
    return KeyManagerJNI.PMKeyBindSecret(handle, hKey, type);
  }

  /**
   * type is converted through swigValue(), and a key handle comes back in phKey.
   */
  public static int PMKeyConvert(long hCertificateManager, long hKey, PMKEYCONVERT_TYPE type, String pszDstPath, long[] phKey) {
    return KeyManagerJNI.PMKeyConvert(hCertificateManager, hKey, type.swigValue(), pszDstPath, phKey);
  }

  /**
   * indexes and settings are longs passed by value, and the new key handle is written into out.
   */
  public static int PMKeyCreate(long[] out, long indexes, long settings) {
    return KeyManagerJNI.PMKeyCreate(out, indexes, settings);
  }

  /**
   * keyType and dataType are both converted with swigValue(), and stData is forwarded as a String.
   */
  public static int PMKeyDataCreate(long[] hKeyData, PMKEYTYPE keyType, PMKEYDATA_TYPE dataType, String stData) {
    return KeyManagerJNI.PMKeyDataCreate(hKeyData, keyType.swigValue(), dataType.swigValue(), stData);
  }

  /**
   * Void teardown of the key-data handle.
   */
  public static void PMKeyDataDestroy(long handle) {
    KeyManagerJNI.PMKeyDataDestroy(handle);
  }

  /**
   * exportType is converted, and valueLength is the int[] paired with value.
   */
  public static int PMKeyDataExport(long handle, PMKEYDATA_TYPE exportType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyDataExport(handle, exportType.swigValue(), value, valueLength);
  }

  /**
   * valueLength is an int[] for a size reported back.
   */
  public static int PMKeyDataGetAttributeByteArray(long handle, PMKEYDATA_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyDataGetAttributeByteArray(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Writes the numeric attribute into the long[].
   */
  public static int PMKeyDataGetAttributeLong(long handle, PMKEYDATA_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyDataGetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * A byte[] value resolves to __SWIG_1.
   */
  public static int PMKeyDataGetAttributePtr(long handle, PMKEYDATA_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyDataGetAttributePtr__SWIG_1(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * A long[] value resolves to __SWIG_0, so a null value needs a cast.
   */
  public static int PMKeyDataGetAttributePtr(long handle, PMKEYDATA_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyDataGetAttributePtr__SWIG_0(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Text arrives in a byte[] for the caller to decode.
   */
  public static int PMKeyDataGetAttributeString(long handle, PMKEYDATA_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyDataGetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * valueLength is a plain long here, unlike the int[] used by PMKeyDataExport.
   */
  public static int PMKeyDataImport(long handle, PMKEYDATA_TYPE importType, byte[] value, long valueLength) {
    return KeyManagerJNI.PMKeyDataImport(handle, importType.swigValue(), value, valueLength);
  }

  /**
   * attrValue and valueLength are forwarded unchecked.
   */
  public static int PMKeyDataSetAttributeByteArray(long handle, PMKEYDATA_ATTR_TYPE attrType, byte[] attrValue, long valueLength) {
    return KeyManagerJNI.PMKeyDataSetAttributeByteArray(handle, attrType.swigValue(), attrValue, valueLength);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMKeyDataSetAttributeLong(long handle, PMKEYDATA_ATTR_TYPE attrType, long value, long valueLength) {
    return KeyManagerJNI.PMKeyDataSetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * valueLength is caller-supplied, not taken from the String.
   */
  public static int PMKeyDataSetAttributeString(long handle, PMKEYDATA_ATTR_TYPE attrType, String value, long valueLength) {
    return KeyManagerJNI.PMKeyDataSetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Void teardown of a key handle.
   */
  public static void PMKeyDestroy(long handle) {
    KeyManagerJNI.PMKeyDestroy(handle);
  }

  /**
   * csrLen is a plain int, unlike the int[] lengths elsewhere, so no length can come back through
   * it.
   */
  public static int PMKeyGenerateCSR(long hKey, String validDays, byte[] csr, int csrLen) {
    return KeyManagerJNI.PMKeyGenerateCSR(hKey, validDays, csr, csrLen);
  }

  /**
   * valueLength is the int[] paired with value.
   */
  public static int PMKeyGetAttributeByteArray(long handle, PMKEY_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyGetAttributeByteArray(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Writes the numeric attribute into the long[].
   */
  public static int PMKeyGetAttributeLong(long handle, PMKEY_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyGetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * A byte[] value resolves to PMKeyGetAttributePtr__SWIG_1.
   */
  public static int PMKeyGetAttributePtr(long handle, PMKEY_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyGetAttributePtr__SWIG_1(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * A long[] value resolves to __SWIG_0.
   */
  public static int PMKeyGetAttributePtr(long handle, PMKEY_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyGetAttributePtr__SWIG_0(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Text is written into a byte[].
   */
  public static int PMKeyGetAttributeString(long handle, PMKEY_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyGetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Three int[] outputs are filled by one call.
   */
  public static int PMKeyGetStatus(long hKey, int[] status, int[] retryCount, int[] remainIBCIssueTime) {
    return KeyManagerJNI.PMKeyGetStatus(hKey, status, retryCount, remainIBCIssueTime);
  }

  /**
   * Passes both the native pointer from OctString.getCPtr(value) and value itself. Holding the
   * object as an argument keeps it reachable while the native call runs.
   */
  public static int PMKeyGetUserDefine(long hKey, String name, OctString value) {
    return KeyManagerJNI.PMKeyGetUserDefine(hKey, name, OctString.getCPtr(value), value);
  }

  /**
   * days is an int[] output.
   */
  public static int PMKeyGetValidDays(long hKey, int[] days) {
    return KeyManagerJNI.PMKeyGetValidDays(hKey, days);
  }

  /**
   * type is converted by swigValue(), and the index handle is written into key_index.
   */
  public static int PMKeyIndexCreate(long[] key_index, PMKEYTYPE type) {
    return KeyManagerJNI.PMKeyIndexCreate(key_index, type.swigValue());
  }

  /**
   * Void teardown of a key-index handle.
   */
  public static void PMKeyIndexDestroy(long handle) {
    KeyManagerJNI.PMKeyIndexDestroy(handle);
  }

  /**
   * Exports into a byte[] with no length argument. PMKeyIndexImportFromJson takes the text back as
   * a String.
   */
  public static int PMKeyIndexExportToJson(long handle, byte[] jsonStr) {
    return KeyManagerJNI.PMKeyIndexExportToJson(handle, jsonStr);
  }

  /**
   * valueLength is the int[] paired with value.
   */
  public static int PMKeyIndexGetAttributeByteArray(long handle, PMKEYINDEX_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyIndexGetAttributeByteArray(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Writes the numeric attribute into the long[].
   */
  public static int PMKeyIndexGetAttributeLong(long handle, PMKEYINDEX_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyIndexGetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * A byte[] value resolves to __SWIG_1.
   */
  public static int PMKeyIndexGetAttributePtr(long handle, PMKEYINDEX_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyIndexGetAttributePtr__SWIG_1(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * A long[] value resolves to __SWIG_0.
   */
  public static int PMKeyIndexGetAttributePtr(long handle, PMKEYINDEX_ATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyIndexGetAttributePtr__SWIG_0(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Text is written into a byte[].
   */
  public static int PMKeyIndexGetAttributeString(long handle, PMKEYINDEX_ATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMKeyIndexGetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Takes JSON as a String, while the export side writes into a byte[].
   */
  public static int PMKeyIndexImportFromJson(long handle, String jsonStr) {
    return KeyManagerJNI.PMKeyIndexImportFromJson(handle, jsonStr);
  }

  /**
   * value and valueLength are forwarded as given.
   */
  public static int PMKeyIndexSetAttributeByteArray(long handle, PMKEYINDEX_ATTR_TYPE attrType, byte[] value, long valueLength) {
    return KeyManagerJNI.PMKeyIndexSetAttributeByteArray(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMKeyIndexSetAttributeLong(long handle, PMKEYINDEX_ATTR_TYPE attrType, long value, long valueLength) {
    return KeyManagerJNI.PMKeyIndexSetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * valueLength is not derived from the String.
   */
  public static int PMKeyIndexSetAttributeString(long handle, PMKEYINDEX_ATTR_TYPE attrType, String value, long valueLength) {
    return KeyManagerJNI.PMKeyIndexSetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Same two-String shape as PMKeySetUserDefine.
   */
  public static int PMKeyIndexSetUserDefine(long handle, String name, String value) {
    return KeyManagerJNI.PMKeyIndexSetUserDefine(handle, name, value);
  }

  /**
   * FileName is a byte[] with an explicit length rather than a String.
   */
  public static int PMKeyLoad(long handle, byte[] FileName, long filenameLength, int flags) {
    return KeyManagerJNI.PMKeyLoad(handle, FileName, filenameLength, flags);
  }

  /**
   * Identical parameter list to PMKeyBindSecret.
   */
  public static int PMKeyLoadBindSecret(long handle, long hKey, int type) {
    return KeyManagerJNI.PMKeyLoadBindSecret(handle, hKey, type);
  }

  /**
   * Unlike PMDeviceModifyPassword, there is no retryCount output.
   */
  public static int PMKeyModifyPassword(long handle, byte[] oldPassword, long oldPassLength, byte[] password, long passLength) {
    return KeyManagerJNI.PMKeyModifyPassword(handle, oldPassword, oldPassLength, password, passLength);
  }

  /**
   * Same parameters as PMKeySetAttributeLong, so only the name picks the native entry.
   */
  public static int PMKeySetAttribute(long handle, PMKEY_ATTR_TYPE attrType, long AttrValue, long valueLength) {
    return KeyManagerJNI.PMKeySetAttribute(handle, attrType.swigValue(), AttrValue, valueLength);
  }

  /**
   * attrValue and valueLength are forwarded unchecked.
   */
  public static int PMKeySetAttributeByteArray(long handle, PMKEY_ATTR_TYPE attrType, byte[] attrValue, long valueLength) {
    return KeyManagerJNI.PMKeySetAttributeByteArray(handle, attrType.swigValue(), attrValue, valueLength);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMKeySetAttributeLong(long handle, PMKEY_ATTR_TYPE attrType, long value, long valueLength) {
    return KeyManagerJNI.PMKeySetAttributeLong(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * valueLength is caller-supplied.
   */
  public static int PMKeySetAttributeString(long handle, PMKEY_ATTR_TYPE attrType, String value, long valueLength) {
    return KeyManagerJNI.PMKeySetAttributeString(handle, attrType.swigValue(), value, valueLength);
  }

  /**
   * Forwards two Strings against the key handle.
   */
  public static int PMKeySetUserDefine(long handle, String name, String value) {
    return KeyManagerJNI.PMKeySetUserDefine(handle, name, value);
  }

  /**
   * len is an int[] paired with CertIssuer. pubKeyIndex is a long and keyID an int.
   */
  public static int PMKeyUnBind(long hKey, byte[] CertIssuer, int[] len, long pubKeyIndex, int keyID) {
    return KeyManagerJNI.PMKeyUnBind(hKey, CertIssuer, len, pubKeyIndex, keyID);
  }

  /**
   * Takes only the key handle and returns a status, unlike the void PMKeyDestroy.
   */
  public static int PMKeyUnload(long handle) {
    return KeyManagerJNI.PMKeyUnload(handle);
  }

  /**
   * FileName and filenameLength travel together, as in PMKeyLoad.
   */
  public static int PMKeyUpdateCertificate(long hKey, byte[] FileName, long filenameLength, int flags) {
    return KeyManagerJNI.PMKeyUpdateCertificate(hKey, FileName, filenameLength, flags);
  }

  /**
   * Takes no handle and returns nothing. level is a raw int.
   */
  public static void PMLogExternInsert(int level, String file, String content) {
    KeyManagerJNI.PMLogExternInsert(level, file, content);
  }

  /**
   * The logging setters take no handle, but attrType is still converted through swigValue().
   */
  public static int PMLogSetAttributeByteArray(PMLOG_ATTR_TYPE attrType, byte[] attrValue, long valueLength) {
    return KeyManagerJNI.PMLogSetAttributeByteArray(attrType.swigValue(), attrValue, valueLength);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMLogSetAttributeLong(PMLOG_ATTR_TYPE attrType, long value, long valueLength) {
    return KeyManagerJNI.PMLogSetAttributeLong(attrType.swigValue(), value, valueLength);
  }

  /**
   * valueLength is not derived from the String.
   */
  public static int PMLogSetAttributeString(PMLOG_ATTR_TYPE attrType, String value, long valueLength) {
    return KeyManagerJNI.PMLogSetAttributeString(attrType.swigValue(), value, valueLength);
  }

  /**
   * bEnable is the only argument, and no callback object is passed, unlike PMDeviceSetCallback.
   */
  public static int PMLogSetCallback(boolean bEnable) {
    return KeyManagerJNI.PMLogSetCallback(bEnable);
  }

  /**
   * mode and flag are raw ints, and customMode is a String.
   */
  public static int PMLogSetMode(int mode, int flag, String customMode) {
    return KeyManagerJNI.PMLogSetMode(mode, flag, customMode);
  }

  /**
   * Returns the native allocation as a long, the type PMFree accepts.
   */
  public static long PMMalloc(long dwBytes) {
    return KeyManagerJNI.PMMalloc(dwBytes);
  }

  /**
   * callback is an int here, not an Object as in PMNetworkSetCallback.
   */
  public static int PMNetworkCreate(long[] phNetwork, int callback) {
    return KeyManagerJNI.PMNetworkCreate(phNetwork, callback);
  }

  /**
   * Void teardown of the network handle.
   */
  public static void PMNetworkDestroy(long handle) {
    KeyManagerJNI.PMNetworkDestroy(handle);
  }

  /**
   * type is converted with swigValue(). body goes in and result is a caller buffer, and neither
   * has a length argument.
   */
  public static int PMNetworkRequestHttpData(long phNetwork, PMNETWORKDATA_TYPE type, String url, String userID, String method, byte[] body, byte[] result) {
    return KeyManagerJNI.PMNetworkRequestHttpData(phNetwork, type.swigValue(), url, userID, method, body, result);
  }

  /**
   * type is a raw int, unlike most attribute setters in this class, so no enum conversion happens.
   */
  public static int PMNetworkSetAttributeByteArray(long phNetwork, int type, byte[] attrValue, long valueLength) {
    return KeyManagerJNI.PMNetworkSetAttributeByteArray(phNetwork, type, attrValue, valueLength);
  }

  /**
   * Uses the same raw int type; value and length are longs.
   */
  public static int PMNetworkSetAttributeLong(long phNetwork, int type, long value, long valueLength) {
    return KeyManagerJNI.PMNetworkSetAttributeLong(phNetwork, type, value, valueLength);
  }

  /**
   * length is not derived from the String.
   */
  public static int PMNetworkSetAttributeString(long phNetwork, int type, String value, long valueLength) {
    return KeyManagerJNI.PMNetworkSetAttributeString(phNetwork, type, value, valueLength);
  }

  /**
   * The Object callback is passed without a type check, as in PMDeviceSetCallback.
   */
  public static int PMNetworkSetCallback(long phNetwork, boolean bEnable, Object callback) {
    return KeyManagerJNI.PMNetworkSetCallback(phNetwork, bEnable, callback);
  }

  /**
   * Takes any object handle and returns no status.
   */
  public static void PMObjectDestroy(long hObject) {
    KeyManagerJNI.PMObjectDestroy(hObject);
  }

  /**
   * Has two long[] outputs, while the four inputs pass through.
   */
  public static int PMRCEKeyParse(long lKey, long lCert, String szSession, String szCiphertext, long[] lOutKey, long[] lSigCert) {
    return KeyManagerJNI.PMRCEKeyParse(lKey, lCert, szSession, szCiphertext, lOutKey, lSigCert);
  }

  /**
   * type is a PMCROSSTYPE converted by swigValue(), and nKeyNum is a raw int.
   */
  public static int PMSM9CrossAddDomain(long hCross, String FullDomain, String ConfigStr, int nKeyNum, PMCROSSTYPE type) {
    return KeyManagerJNI.PMSM9CrossAddDomain(hCross, FullDomain, ConfigStr, nKeyNum, type.swigValue());
  }

  /**
   * Takes only the output array.
   */
  public static int PMSM9CrossCreate(long[] phCross) {
    return KeyManagerJNI.PMSM9CrossCreate(phCross);
  }

  /**
   * Uses the same PMCROSSTYPE conversion as PMSM9CrossAddDomain.
   */
  public static int PMSM9CrossDeleteDomain(long hCross, String MainDomain, PMCROSSTYPE type) {
    return KeyManagerJNI.PMSM9CrossDeleteDomain(hCross, MainDomain, type.swigValue());
  }

  /**
   * flags is converted through swigValue().
   */
  public static int PMSM9CrossLoadData(long hCross, String szFileName, PMLOADCROSSDOMAINFLAG flags) {
    return KeyManagerJNI.PMSM9CrossLoadData(hCross, szFileName, flags.swigValue());
  }

  /**
   * pdwDomainLength is an int[] paired with pbDomain.
   */
  public static int PMSM9FindEmailDomain(long hKey, String pbEmail, byte[] pbDomain, int[] pdwDomainLength) {
    return KeyManagerJNI.PMSM9FindEmailDomain(hKey, pbEmail, pbDomain, pdwDomainLength);
  }

  /**
   * part1 is a buffer with no length argument, and KeyNo is a raw int.
   */
  public static int PMSM9GetDomainParameters(long hDomain, String KeyType, int KeyNo, byte[] part1) {
    return KeyManagerJNI.PMSM9GetDomainParameters(hDomain, KeyType, KeyNo, part1);
  }

  /**
   * Converts both type and userType, so either being null throws in Java.
   */
  public static int PMSM9KeyIndexCreate(long[] key_index, PMKEYTYPE type, String email, PMKEYUSAGE_TYPE userType) {
    return KeyManagerJNI.PMSM9KeyIndexCreate(key_index, type.swigValue(), email, userType.swigValue());
  }

  /**
   * A generic setter with a raw int type and a native pointer as a long.
   */
  public static int PMSetAttributeByteArray(long ptr, int type, byte[] value, long valueLength) {
    return KeyManagerJNI.PMSetAttributeByteArray(ptr, type, value, valueLength);
  }

  /**
   * Both value and length are longs passed by value.
   */
  public static int PMSetAttributeLong(long ptr, int type, long value, long valueLength) {
    return KeyManagerJNI.PMSetAttributeLong(ptr, type, value, valueLength);
  }

  /**
   * valueLength is caller-supplied.
   */
  public static int PMSetAttributeString(long ptr, int type, String value, long valueLength) {
    return KeyManagerJNI.PMSetAttributeString(ptr, type, value, valueLength);
  }

  /**
   * Forwards its single String argument unchanged.
   */
  public static int PMSetErrorMsgFile(String szFileExtend) {
    return KeyManagerJNI.PMSetErrorMsgFile(szFileExtend);
  }

  /**
   * enFlag is a raw int, and the signature handle goes into phSignature.
   */
  public static int PMSignatureCreate(long[] phSignature, int enFlag) {
    return KeyManagerJNI.PMSignatureCreate(phSignature, enFlag);
  }

  /**
   * Void teardown of the signature handle.
   */
  public static void PMSignatureDestroy(long hSignature) {
    KeyManagerJNI.PMSignatureDestroy(hSignature);
  }

  /**
   * pdwItsIDLen is a plain long, unlike the int[] lengths elsewhere, so no length comes back
   * through it.
   */
  public static int PMSignatureInitECSVerify(long hSign, byte[] pbIssue, long dwIssueLen, int dwAppIndex, byte[] pbEntity, long dwEntityLen, byte[] pbItsID, long pdwItsIDLen) {
    return KeyManagerJNI.PMSignatureInitECSVerify(hSign, pbIssue, dwIssueLen, dwAppIndex, pbEntity, dwEntityLen, pbItsID, pdwItsIDLen);
  }

  /**
   * hashAlg is a raw int, and idLen travels beside id.
   */
  public static int PMSignatureInitIDVerify(long hSignature, long hKey, byte[] id, long idLen, int hashAlg) {
    return KeyManagerJNI.PMSignatureInitIDVerify(hSignature, hKey, id, idLen, hashAlg);
  }

  /**
   * Sign and verify setup share this shape: the signature handle, then the key handle.
   */
  public static int PMSignatureInitSign(long hSignature, long hKey) {
    return KeyManagerJNI.PMSignatureInitSign(hSignature, hKey);
  }

  /**
   * Same shape as PMSignatureInitSign, reaching the verify entry.
   */
  public static int PMSignatureInitVerify(long hSignature, long hKey) {
    return KeyManagerJNI.PMSignatureInitVerify(hSignature, hKey);
  }

  /**
   * value and length are forwarded as given.
   */
  public static int PMSignatureSetAttributeByteArray(long handle, PMSIGNATURE_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMSignatureSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMSignatureSetAttributeLong(long handle, PMSIGNATURE_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMSignatureSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is not derived from the String.
   */
  public static int PMSignatureSetAttributeString(long handle, PMSIGNATURE_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMSignatureSetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * out_len is an int[] paired with out.
   */
  public static int PMSignatureSign(long hSign, byte[] out, int[] out_len) {
    return KeyManagerJNI.PMSignatureSign(hSign, out, out_len);
  }

  /**
   * len travels beside value and is not compared with value.length here.
   */
  public static int PMSignatureUpdate(long hSign, byte[] value, long len) {
    return KeyManagerJNI.PMSignatureUpdate(hSign, value, len);
  }

  /**
   * sign_len is passed by value beside sign.
   */
  public static int PMSignatureVerify(long hSign, byte[] sign, long sign_len) {
    return KeyManagerJNI.PMSignatureVerify(hSign, sign, sign_len);
  }

  /**
   * level is a raw int, and the service handle is written into hService.
   */
  public static int PMThresholdServiceCreate(long[] hService, long hEngine, long hNetwork, String szKeyIndex, int level) {
    return KeyManagerJNI.PMThresholdServiceCreate(hService, hEngine, hNetwork, szKeyIndex, level);
  }

  /**
   * Void teardown of the service handle.
   */
  public static void PMThresholdServiceDestroy(long hService) {
    KeyManagerJNI.PMThresholdServiceDestroy(hService);
  }

  /**
   * keyType is converted by swigValue(), and the key handle comes back in keyHandle.
   */
  public static int PMThresholdServiceDownloadPrivate(long hService, String userID, String code, String password, PMKEYTYPE keyType, int unityLifeTime, long[] keyHandle) {
    return KeyManagerJNI.PMThresholdServiceDownloadPrivate(hService, userID, code, password, keyType.swigValue(), unityLifeTime, keyHandle);
  }

  /**
   * Same parameter list as PMUnityServiceRequestCertificate.
   */
  public static int PMThresholdServiceRequestCertificate(long hService, String pszUserID, String pszData, String pszSignature, String pszAppID, byte[] pbBuf) {
    return KeyManagerJNI.PMThresholdServiceRequestCertificate(hService, pszUserID, pszData, pszSignature, pszAppID, pbBuf);
  }

  /**
   * value and length are forwarded as given.
   */
  public static int PMThresholdServiceSetAttributeByteArray(long handle, PMTHRESHOLDSERVICE_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMThresholdServiceSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMThresholdServiceSetAttributeLong(long handle, PMTHRESHOLDSERVICE_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMThresholdServiceSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is not derived from the String.
   */
  public static int PMThresholdServiceSetAttributeString(long handle, PMTHRESHOLDSERVICE_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMThresholdServiceSetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * ph_Network is passed by value, and nPlatType is a raw int.
   */
  public static int PMTokenServiceCreate(long[] phService, long ph_Network, String ReqUrl, int nPlatType) {
    return KeyManagerJNI.PMTokenServiceCreate(phService, ph_Network, ReqUrl, nPlatType);
  }

  /**
   * Void teardown of the token service handle.
   */
  public static void PMTokenServiceDestroy(long hService) {
    KeyManagerJNI.PMTokenServiceDestroy(hService);
  }

  /**
   * Type is converted through swigValue(). OutData is a buffer with no length argument.
   */
  public static int PMTokenServiceGetToken(long hService, String AppID, String AppCode, String UserID, PMTOKENSERVICE_TOKENTYPE Type, byte[] OutData) {
    return KeyManagerJNI.PMTokenServiceGetToken(hService, AppID, AppCode, UserID, Type.swigValue(), OutData);
  }

  /**
   * Same parameters as PMTokenServiceSetAttributeLong, so only the name picks the native entry.
   */
  public static int PMTokenServiceSetAttribute(long handle, PMTOKENSERVICE_ATTR_TYPE attrType, long AttrValue, long length) {
    return KeyManagerJNI.PMTokenServiceSetAttribute(handle, attrType.swigValue(), AttrValue, length);
  }

  /**
   * value and length are forwarded unchecked.
   */
  public static int PMTokenServiceSetAttributeByteArray(long handle, PMTOKENSERVICE_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMTokenServiceSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMTokenServiceSetAttributeLong(long handle, PMTOKENSERVICE_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMTokenServiceSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is caller-supplied.
   */
  public static int PMTokenServiceSetAttributeString(long handle, PMTOKENSERVICE_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMTokenServiceSetAttributeString(handle, attrType.swigValue(), value, length);
  }

  /**
   * Takes the service handle and two Strings.
   */
  public static int PMTokenServiceStartTwoFactor(long hService, String AppID, String AppCode) {
    return KeyManagerJNI.PMTokenServiceStartTwoFactor(hService, AppID, AppCode);
  }

  /**
   * The order vendorID, szPath, productID differs from the USB-type calls. dwDeviceNo is a long[]
   * output.
   */
  public static int PMUSBDeviceCreate(long handle, long[] dwDeviceNo, int vendorID, String szPath, int productID) {
    return KeyManagerJNI.PMUSBDeviceCreate(handle, dwDeviceNo, vendorID, szPath, productID);
  }

  /**
   * Counterpart of PMInit, with no arguments and no return value.
   */
  public static void PMUninit() {
    KeyManagerJNI.PMUninit();
  }

  /**
   * Three Strings are forwarded unchanged.
   */
  public static int PMUnityServiceActiveUser(long hService, String userID, String NewPass, String OldPass) {
    return KeyManagerJNI.PMUnityServiceActiveUser(hService, userID, NewPass, OldPass);
  }

  /**
   * advanceInfoList is passed before attrType, and attrType is converted.
   */
  public static int PMUnityServiceAdvanceInfoGetAttributeByteArray(long handle, byte[] advanceInfoList, PMSERVICEUSER_ADVANCEEATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceAdvanceInfoGetAttributeByteArray(handle, advanceInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * Writes the numeric attribute into the long[].
   */
  public static int PMUnityServiceAdvanceInfoGetAttributeLong(long handle, byte[] advanceInfoList, PMSERVICEUSER_ADVANCEEATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceAdvanceInfoGetAttributeLong(handle, advanceInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * A byte[] value resolves to __SWIG_1.
   */
  public static int PMUnityServiceAdvanceInfoGetAttributePtr(long handle, byte[] advanceInfoList, PMSERVICEUSER_ADVANCEEATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceAdvanceInfoGetAttributePtr__SWIG_1(handle, advanceInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * A long[] value resolves to __SWIG_0, so a null value needs a cast.
   */
  public static int PMUnityServiceAdvanceInfoGetAttributePtr(long handle, byte[] advanceInfoList, PMSERVICEUSER_ADVANCEEATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceAdvanceInfoGetAttributePtr__SWIG_0(handle, advanceInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * Text is written into a byte[].
   */
  public static int PMUnityServiceAdvanceInfoGetAttributeString(long handle, byte[] advanceInfoList, PMSERVICEUSER_ADVANCEEATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceAdvanceInfoGetAttributeString(handle, advanceInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * basicInfoList is passed before attrType, and attrType is converted.
   */
  public static int PMUnityServiceBasicInfoGetAttributeByteArray(long handle, byte[] basicInfoList, PMSERVICEUSER_BASEATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceBasicInfoGetAttributeByteArray(handle, basicInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * Writes the numeric attribute into the long[].
   */
  public static int PMUnityServiceBasicInfoGetAttributeLong(long handle, byte[] basicInfoList, PMSERVICEUSER_BASEATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceBasicInfoGetAttributeLong(handle, basicInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * A byte[] value resolves to __SWIG_1.
   */
  public static int PMUnityServiceBasicInfoGetAttributePtr(long handle, byte[] basicInfoList, PMSERVICEUSER_BASEATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceBasicInfoGetAttributePtr__SWIG_1(handle, basicInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * A long[] value resolves to __SWIG_0.
   */
  public static int PMUnityServiceBasicInfoGetAttributePtr(long handle, byte[] basicInfoList, PMSERVICEUSER_BASEATTR_TYPE attrType, long[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceBasicInfoGetAttributePtr__SWIG_0(handle, basicInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * Text is written into a byte[].
   */
  public static int PMUnityServiceBasicInfoGetAttributeString(long handle, byte[] basicInfoList, PMSERVICEUSER_BASEATTR_TYPE attrType, byte[] value, int[] valueLength) {
    return KeyManagerJNI.PMUnityServiceBasicInfoGetAttributeString(handle, basicInfoList, attrType.swigValue(), value, valueLength);
  }

  /**
   * bindType and secType are both converted, so both must be non-null.
   */
  public static int PMUnityServiceBindSecret(long hService, byte[] pbData, String code, PMSERVICE_SECRET_BIND_TYPE bindType, PMSERVICE_SECOND_TYPE secType, String userID, String mobilePhone) {
    return KeyManagerJNI.PMUnityServiceBindSecret(hService, pbData, code, bindType.swigValue(), secType.swigValue(), userID, mobilePhone);
  }

  /**
   * keyIndex and keyNum are int[] outputs, and hEncKey and hSignKey are byte[] buffers.
   */
  public static int PMUnityServiceCheckPub(long hService, String docmentOrUserID, PMKEYTYPE type, byte[] inputHashValue, int hashAlg, int[] keyIndex, int[] keyNum, byte[] hEncKey, byte[] hSignKey) {
    return KeyManagerJNI.PMUnityServiceCheckPub(hService, docmentOrUserID, type.swigValue(), inputHashValue, hashAlg, keyIndex, keyNum, hEncKey, hSignKey);
  }

  /**
   * hEngine comes first and hService second, the reverse of PMIBCServiceCreate.
   */
  public static int PMUnityServiceCreate(long hEngine, long[] hService, long hNetwork, String szKeyIndex, int nFlag) {
    return KeyManagerJNI.PMUnityServiceCreate(hEngine, hService, hNetwork, szKeyIndex, nFlag);
  }

  /**
   * Takes two key handles instead of a network handle and key-index string.
   */
  public static int PMUnityServiceCreateFromKey(long hEngine, long[] hService, long hKey, long hKey_trust, int nFlag) {
    return KeyManagerJNI.PMUnityServiceCreateFromKey(hEngine, hService, hKey, hKey_trust, nFlag);
  }

  /**
   * Void teardown of the service handle.
   */
  public static void PMUnityServiceDestroy(long hService) {
    KeyManagerJNI.PMUnityServiceDestroy(hService);
  }

  /**
   * Three enums are converted here: keyType, Packing and coding.
   */
  public static int PMUnityServiceDownloadCoopKey(long hService, byte[] userList, String code, String password, PMKEYTYPE keyType, String uniqueKey, PMSERVICE_KEYPACKING_TYPE Packing, PMSERVICE_CODING_TYPE coding, long[] hKey) {
    return KeyManagerJNI.PMUnityServiceDownloadCoopKey(hService, userList, code, password, keyType.swigValue(), uniqueKey, Packing.swigValue(), coding.swigValue(), hKey);
  }

  /**
   * unityLifeTime is a raw int, and keyType is the only enum.
   */
  public static int PMUnityServiceDownloadKey(long hService, byte[] userList, String code, String password, PMKEYTYPE keyType, String uniqueKey, int unityLifeTime, long[] hKey) {
    return KeyManagerJNI.PMUnityServiceDownloadKey(hService, userList, code, password, keyType.swigValue(), uniqueKey, unityLifeTime, hKey);
  }

  /**
   * Four enums are converted before the call, so any null one throws in Java.
   */
  public static int PMUnityServiceDownloadKeyEx(long hService, byte[] userList, String code, String userID, String password, PMKEYTYPE keyType, String uniqueKey, int unityLifeTime, PMSERVICE_KEYUSAGE_TYPE keyUsageType, PMSERVICE_KEYPACKING_TYPE packingType, PMSERVICE_CODING_TYPE codingType, long[] hKey) {
    return KeyManagerJNI.PMUnityServiceDownloadKeyEx(hService, userList, code, userID, password, keyType.swigValue(), uniqueKey, unityLifeTime, keyUsageType.swigValue(), packingType.swigValue(), codingType.swigValue(), hKey);
  }

  /**
   * Uses the same enums as PMUnityServiceDownloadKeyEx, but the result goes into the encKey buffer
   * rather than a handle array.
   */
  public static int PMUnityServiceDownloadKeyWithSM2Enc(long hService, byte[] userList, String code, String userID, String password, PMKEYTYPE keyType, String uniqueKey, int unityLifeTime, PMSERVICE_KEYUSAGE_TYPE keyUsageType, PMSERVICE_KEYPACKING_TYPE Packing, PMSERVICE_CODING_TYPE coding, byte[] encKey) {
    return KeyManagerJNI.PMUnityServiceDownloadKeyWithSM2Enc(hService, userList, code, userID, password, keyType.swigValue(), uniqueKey, unityLifeTime, keyUsageType.swigValue(), Packing.swigValue(), coding.swigValue(), encKey);
  }

  /**
   * pbInfo is a buffer. PMUnityServiceLoadAbility takes the data back as a String.
   */
  public static int PMUnityServiceGetAbility(long hService, byte[] pbInfo) {
    return KeyManagerJNI.PMUnityServiceGetAbility(hService, pbInfo);
  }

  /**
   * action is a caller buffer with no length argument.
   */
  public static int PMUnityServiceGetChallenge(long hService, String UserName, String csr, byte[] action) {
    return KeyManagerJNI.PMUnityServiceGetChallenge(hService, UserName, csr, action);
  }

  /**
   * Takes a network handle rather than a service handle.
   */
  public static int PMUnityServiceGetExchangeParameter(long hNetwork, byte[] pbData) {
    return KeyManagerJNI.PMUnityServiceGetExchangeParameter(hNetwork, pbData);
  }

  /**
   * type and FactoryType are converted, and two output buffers are filled.
   */
  public static int PMUnityServiceGetToken(long hService, PMSERVICE_TOKEN_SCOPE_TYPE type, String szAccountID, String szPassword, PMSERVICE_TOKEN_TWPFACTOR_TYPE FactoryType, String szPhoneCode, byte[] pbApiToken, byte[] pbStrToken) {
    return KeyManagerJNI.PMUnityServiceGetToken(hService, type.swigValue(), szAccountID, szPassword, FactoryType.swigValue(), szPhoneCode, pbApiToken, pbStrToken);
  }

  /**
   * Three enums are converted, and lKeyHandle is a key handle passed by value.
   */
  public static int PMUnityServiceGetTokenEx(long hService, long lKeyHandle, PMSERVICE_TOKENALGORITHM_TYPE signType, PMSERVICE_TOKEN_SCOPE_TYPE type, String szAccountID, String szPassword, String code, String ID, PMSERVICE_TOKEN_TWPFACTOR_TYPE FactoryType, String szPhoneCode, String szAuthCode, byte[] pbApiToken, byte[] pbStrToken) {
    return KeyManagerJNI.PMUnityServiceGetTokenEx(hService, lKeyHandle, signType.swigValue(), type.swigValue(), szAccountID, szPassword, code, ID, FactoryType.swigValue(), szPhoneCode, szAuthCode, pbApiToken, pbStrToken);
  }

  /**
   * pbData and signKey are caller buffers with no length arguments.
   */
  public static int PMUnityServiceGetUserAdvanceInfo(long hService, String pbUserName, byte[] pbData, byte[] signKey) {
    return KeyManagerJNI.PMUnityServiceGetUserAdvanceInfo(hService, pbUserName, pbData, signKey);
  }

  /**
   * keyType is an int[] output here, not an enum input.
   */
  public static int PMUnityServiceGetUserBasicInfo(long hService, String code, int[] keyType, byte[] pbData) {
    return KeyManagerJNI.PMUnityServiceGetUserBasicInfo(hService, code, keyType, pbData);
  }

  /**
   * Type, KeyType and EncKeyType are converted, while KeyIndex, UnityLifeTime and KeyUsageType go
   * through as raw ints.
   */
  public static int PMUnityServiceIOTDownloadPrivate(long hService, boolean bRequestEnc, PMIOTDEVICE_TYPE Type, String szCompanyID, String szDevCode, String szAuthCode, PMKEYTYPE KeyType, int KeyIndex, String pbUserID, PMIOTENCKEY_TYPE EncKeyType, String pbSignPublickey, int UnityLifeTime, int KeyUsageType, long[] lDevicePrivateKey) {
    return KeyManagerJNI.PMUnityServiceIOTDownloadPrivate(hService, bRequestEnc, Type.swigValue(), szCompanyID, szDevCode, szAuthCode, KeyType.swigValue(), KeyIndex, pbUserID, EncKeyType.swigValue(), pbSignPublickey, UnityLifeTime, KeyUsageType, lDevicePrivateKey);
  }

  /**
   * Takes a network handle and a boolean bFromEnv, and writes a handle into phKeyIndex.
   */
  public static int PMUnityServiceIOTGetParameter(long hNetwork, boolean bFromEnv, int nPlatType, int nAppIndex, long[] phKeyIndex) {
    return KeyManagerJNI.PMUnityServiceIOTGetParameter(hNetwork, bFromEnv, nPlatType, nAppIndex, phKeyIndex);
  }

  /**
   * Takes a network handle, not a service handle.
   */
  public static int PMUnityServiceLoadAbility(long hNetwork, String pbInfo) {
    return KeyManagerJNI.PMUnityServiceLoadAbility(hNetwork, pbInfo);
  }

  /**
   * Takes a network handle and a template String.
   */
  public static int PMUnityServiceLoadExchangeParameter(long hNetwork, String pszTemplate) {
    return KeyManagerJNI.PMUnityServiceLoadExchangeParameter(hNetwork, pszTemplate);
  }

  /**
   * pbNewPassword is a byte[] while pszNewPassword is a String, and both are forwarded.
   */
  public static int PMUnityServiceModifyUserPassword(long hService, byte[] pbNewPassword, String pszUserID, String pszSecondFactor, String pszNewPassword) {
    return KeyManagerJNI.PMUnityServiceModifyUserPassword(hService, pbNewPassword, pszUserID, pszSecondFactor, pszNewPassword);
  }

  /**
   * KeyIndex and number are int[] outputs, and publickey is a buffer.
   */
  public static int PMUnityServiceQueryPub(long hService, String pszUserID, PMKEYTYPE type, int[] KeyIndex, int[] number, byte[] publickey) {
    return KeyManagerJNI.PMUnityServiceQueryPub(hService, pszUserID, type.swigValue(), KeyIndex, number, publickey);
  }

  /**
   * nValidDate is a raw int, and the new key handle is written into phNewKey.
   */
  public static int PMUnityServiceRegetSM9Key(long hService, long hKeyHandle, String pszUserID, int nValidDate, long[] phNewKey) {
    return KeyManagerJNI.PMUnityServiceRegetSM9Key(hService, hKeyHandle, pszUserID, nValidDate, phNewKey);
  }

  /**
   * keyType is the only enum. Packing and KeyUsageType are raw ints here, while other download
   * calls take packing as an enum.
   */
  public static int PMUnityServiceRegetSM9KeyEx(long hService, byte[] userList, String code, String userID, String password, String newKeyID, PMKEYTYPE keyType, String uniqueKey, int unityLifeTime, int Packing, int bDownloadFromMS, int KeyUsageType, long[] hKey) {
    return KeyManagerJNI.PMUnityServiceRegetSM9KeyEx(hService, userList, code, userID, password, newKeyID, keyType.swigValue(), uniqueKey, unityLifeTime, Packing, bDownloadFromMS, KeyUsageType, hKey);
  }

  /**
   * useType is converted through swigValue().
   */
  public static int PMUnityServiceRegister(long hService, String pszUserID, PMSERVICE_REGISTER_TYPE useType) {
    return KeyManagerJNI.PMUnityServiceRegister(hService, pszUserID, useType.swigValue());
  }

  /**
   * Same parameter list as PMThresholdServiceRequestCertificate.
   */
  public static int PMUnityServiceRequestCertificate(long hService, String pszUserID, String pszData, String pszSignature, String pszAppID, byte[] pbBuf) {
    return KeyManagerJNI.PMUnityServiceRequestCertificate(hService, pszUserID, pszData, pszSignature, pszAppID, pbBuf);
  }

  /**
   * second_factor is converted, so it must be non-null.
   */
  public static int PMUnityServiceResetPassword(long hService, String userID, String code, String phoneNumber, PMSERVICE_SECOND_TYPE second_factor, String password) {
    return KeyManagerJNI.PMUnityServiceResetPassword(hService, userID, code, phoneNumber, second_factor.swigValue(), password);
  }

  /**
   * lKey is a key handle, and code and password are Strings.
   */
  public static int PMUnityServiceRevokeKey(long hService, long lKey, String code, String password) {
    return KeyManagerJNI.PMUnityServiceRevokeKey(hService, lKey, code, password);
  }

  /**
   * nType is converted through swigValue().
   */
  public static int PMUnityServiceSendCode(long hService, String pszID, PMSERVICE_SENDCODE_TYPE nType, String pszPhone, String pszCSR, String pszPassword) {
    return KeyManagerJNI.PMUnityServiceSendCode(hService, pszID, nType.swigValue(), pszPhone, pszCSR, pszPassword);
  }

  /**
   * value and length are forwarded as given.
   */
  public static int PMUnityServiceSetAttributeByteArray(long handle, PMUNITYSERVICE_ATTR_TYPE attrType, byte[] value, long length) {
    return KeyManagerJNI.PMUnityServiceSetAttributeByteArray(handle, attrType.swigValue(), value, length);
  }

  /**
   * The length is still passed for a long value.
   */
  public static int PMUnityServiceSetAttributeLong(long handle, PMUNITYSERVICE_ATTR_TYPE attrType, long value, long length) {
    return KeyManagerJNI.PMUnityServiceSetAttributeLong(handle, attrType.swigValue(), value, length);
  }

  /**
   * length is not derived from the String.
   */
  public static int PMUnityServiceSetAttributeString(long handle, PMUNITYSERVICE_ATTR_TYPE attrType, String value, long length) {
    return KeyManagerJNI.PMUnityServiceSetAttributeString(handle, attrType.swigValue(), value, length);
  }
}
