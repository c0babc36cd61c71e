/*
 * Declares the Java entry points into a native cryptography library. Each method is a static
 * native whose body is native code reached through JNI. The static initializer runs the library's
 * parameterless initialization before any of these methods can execute. Native state crosses the
 * boundary only as long values, which Java cannot dereference and can only pass back into other
 * methods here. Values other than the return come back through arrays: int[] lengths, long[] slots
 * and byte[] buffers. They can also come back through objects such as OctString, GMTime,
 * DomainAndSerial and Validity. No method is synchronized and no Java code checks call order, so
 * sequencing and thread use are left to the callers and the native side.
 */
package com.galvenia.smw.lorlero;

/**
 * All members are static, so the public constructor Java supplies yields an object with no state.
 * JNI resolves each native method by name mangling: the symbol is built from this package, the
 * class name and the method name, with an underscore in a method name escaped as _1. Renaming a
 * method, the class or the package therefore breaks linking unless the library registers its
 * methods explicitly. A missing symbol shows up as UnsatisfiedLinkError when that method is first
 * called.
 */
public class LorleroJNI {
  // Initializes the native library when the class loads; the process exits if it cannot be linked.
  static {
    // Only UnsatisfiedLinkError is caught. Any other Error from the native call propagates
    // unchanged, and a RuntimeException is wrapped in ExceptionInInitializerError. In both cases
    // the class is marked erroneous and every later use of it throws NoClassDefFoundError.
    try {
      // This class never calls System.loadLibrary, so the native library must already be loaded
      // before anything touches LorleroJNI; otherwise this first native call throws
      // UnsatisfiedLinkError. The status InitLORLERO returns is discarded, so class initialization
      // completes whatever value it reports.
      InitLORLERO();
    } catch (UnsatisfiedLinkError e) {
      // String concatenation calls the error's toString, so its class name and message appear
      // after the embedded line break.
      System.err.println("Native code library failed to load. \n" + e);
      // Ends the whole JVM with status 1 instead of letting class initialization fail. No caller,
      // test or hosting container gets an exception to catch or a chance to fall back, though
      // shutdown hooks still run. Without this line, initialization would complete with the
      // library unusable, and each later native call would throw its own UnsatisfiedLinkError.
      System.exit(1);
    }
  }

  /**
   * Java's garbage collector cannot see memory behind a long value. Whatever new_OctString sets up
   * natively can be released only by native code, and the Java route to that is delete_OctString
   * given the same value. After that call, the value has to be treated as dead.
   */
  public final static native long new_OctString();
  public final static native void delete_OctString(long jarg1);
  /**
   * Field accessors take the object's long value and its owning Java object together. A JNI
   * argument stays reachable until the native call returns, so nothing tied to that object's
   * reachability can release the memory in the middle of the call. The bytes and the length are
   * stored by separate setters, so only a caller that sets both keeps them in step.
   */
  public final static native void OctString_oct_set(long jarg1, OctString jarg1_, byte[] jarg2);
  public final static native byte[] OctString_oct_get(long jarg1, OctString jarg1_);
  /**
   * octLen crosses as a Java long, which is signed and 64-bit. Code that casts a value read back
   * through OctString_octLen_get to int in order to allocate a byte[] must check that it does not
   * exceed 2147483647 first.
   */
  public final static native void OctString_octLen_set(long jarg1, OctString jarg1_, long jarg2);
  public final static native long OctString_octLen_get(long jarg1, OctString jarg1_);
  /**
   * GMTime fields are plain ints with no range check on the Java side. A month of 13 or an hour of
   * 25 passes through unchanged, and any normalization or rejection can only happen natively.
   */
  public final static native long new_GMTime();
  public final static native void delete_GMTime(long jarg1);
  public final static native void GMTime_year_set(long jarg1, GMTime jarg1_, int jarg2);
  public final static native int GMTime_year_get(long jarg1, GMTime jarg1_);
  public final static native void GMTime_month_set(long jarg1, GMTime jarg1_, int jarg2);
  public final static native int GMTime_month_get(long jarg1, GMTime jarg1_);
  public final static native void GMTime_day_set(long jarg1, GMTime jarg1_, int jarg2);
  public final static native int GMTime_day_get(long jarg1, GMTime jarg1_);
  public final static native void GMTime_hour_set(long jarg1, GMTime jarg1_, int jarg2);
  public final static native int GMTime_hour_get(long jarg1, GMTime jarg1_);
  public final static native void GMTime_minute_set(long jarg1, GMTime jarg1_, int jarg2);
  public final static native int GMTime_minute_get(long jarg1, GMTime jarg1_);
  public final static native void GMTime_second_set(long jarg1, GMTime jarg1_, int jarg2);
  public final static native int GMTime_second_get(long jarg1, GMTime jarg1_);
  /**
   * Receives the GMTime object itself with no separate long, unlike the field accessors. Any
   * native data this call reads is therefore reached through that object.
   */
  public final static native int TestStruct(GMTime time);
  /**
   * The static block always calls this parameterless form first. InitLORLEROEx can only run after
   * it, because calling any method here initializes the class.
   */
  public final static native int InitLORLERO();
  /**
   * Reports its outcome only as an int, so a failure here throws nothing to Java and leaves the
   * already-initialized class in use. Callers have to check the returned value themselves.
   */
  public final static native int InitLORLEROEx(int jarg1);
  public final static native int SetLORLEROConfig(int jarg1, long jarg2, int jarg2_);
  /**
   * Being void, this call gives the caller no status to inspect. The only way it can signal a
   * problem to Java is by raising an exception from native code.
   */
  public final static native void GMSetAlgDeviceHandle(long jarg1);
  /**
   * The path crosses as a Java String, and the native side decides how it becomes bytes. Paths
   * with non-ASCII characters therefore depend on that conversion rather than on anything done
   * here.
   */
  public final static native int GMSetKeyPath(String jarg1);
  /**
   * Returns a Java array that the native side creates, instead of filling one the caller supplies.
   * The length of that array is decided natively, and the caller needs no buffer size up front.
   */
  public final static native byte[] GMStreamBuffer(long jarg1);
  /**
   * Java passes long and int by value, so an array argument such as this long[] is the only route
   * by which a long can come back other than through the return value. The array needs room for at
   * least one element for anything to be written into it.
   */
  public final static native int GMStreamSetGStream(long[] jarg1, long jarg2);
  public final static native int GMStreamDisconnectGStream(long jarg1);
  public final static native int GMStreamOpenFile(long[] jarg1, String jarg2, int jarg3);
  /**
   * The int length is passed beside the byte[] rather than read from it, so it can name fewer
   * bytes than the array holds. Java does not compare it with the array's length before the call.
   */
  public final static native int GMStreamOpenMem(long[] jarg1, byte[] jarg2,int  jarg3);
  /**
   * Sizes and positions here come back as int, so through these calls they cannot report anything
   * beyond 2147483647.
   */
  public final static native int GMStreamSize(long jarg1);
  public final static native int GMStreamTotalSize(long jarg1);
  public final static native int GMStreamCurrentPos(long jarg1);
  /**
   * The offset is a signed int. A position held as a long must be range-checked before casting:
   * for example, (int) 3000000000L wraps to -1294967296.
   */
  public final static native int GMStreamSeek(long jarg1, int jarg2);
  public final static native int GMStreamTerminate(long jarg1);
  public final static native int GMStreamTruncate(long jarg1);
  public final static native int GMStreamCopy(long jarg1, long jarg2);
  public final static native int GMStreamClose(long jarg1);
  /**
   * Output goes into the caller's byte[], and its produced length comes back through the int[]. If
   * the output is standard padded Base64, 10 input bytes need 4 × ceil(10 / 3) = 16 output bytes.
   * Java arrays cannot grow, so the destination has to be sized before the call.
   */
  public final static native int GMBase64Encode(byte[] jarg1, int jarg2, byte[] jarg3, int[] jarg3_);
  /**
   * Under standard Base64, 16 input characters decode to at most 16 / 4 × 3 = 12 bytes, and
   * trailing padding lowers that count. The decoded length comes back through the int[].
   */
  public final static native int GMBase64Decode(byte[] jarg1, int jarg2, byte[] jarg3, int[] jarg3_);
  public final static native int GMBase64DecodeStream(long jarg1,long jarg2);
  /**
   * These methods return and accept raw native values as long, which Java can only store and pass
   * back. Integer arithmetic on such a value in Java says nothing about what it refers to.
   */
  public final static native long GM_malloc(int jarg1);
  public final static native long GM_realloc(long jarg1, int jarg2);
  /**
   * The two int arguments are passed separately, so their product is never computed in Java. The
   * product can exceed Integer.MAX_VALUE even when each argument alone does not.
   */
  public final static native long GM_calloc(int jarg1, int jarg2);
  public final static native void GM_free(long jarg1);
  public final static native void GM_clean(long jarg1, long jarg2);
  /**
   * The count is a long passed independently of the byte[], and Java does not compare it with the
   * array's length.
   */
  public final static native int GM_random(byte[] jarg1, long jarg2);
  public final static native void GM_alloc_num();
  /**
   * Three separate int[] arguments let three values come back from one call, since plain int
   * parameters could not be changed by the callee.
   */
  public final static native int GM_alloc_status(int[] jarg1, int[] jarg2, int[] jarg3);
  public final static native int ParseCertificateName(String jarg1, long jarg2, int jarg3, long jarg4, long jarg5);
  public final static native int ParseCertificateNameAndSerial(DomainAndSerial jarg1, String jarg2, long jarg3, String jarg4, long jarg5);
  /**
   * Dup methods return the new long directly instead of giving an int status plus a long[] slot.
   * The returned value itself is therefore the only result the caller gets.
   */
  public final static native long DupLibCtx(long jarg1);
  public final static native void DestroyLibCtx(long jarg1);
  public final static native int SearchLibCtxCertificate(long jarg1, DomainAndSerial jarg2,  byte[] jarg3, long jarg4, long[] jarg5);
  public final static native int SearchLibCtxIBCParam(long jarg1, DomainAndSerial jarg2,  long[] jarg3);
  public final static native int SearchLibCtxPrvKey(long jarg1, DomainAndSerial jarg2, byte[] jarg3,  long jarg4,  long[]  jarg5);
  /**
   * A creator with the shape int return plus long[] argument separates the outcome from the
   * produced value. The status comes back as the int, and any new long comes back in the array.
   */
  public final static native int CreateLibCtx(long[] jarg1);
  public final static native int CreateIdentity(long[] indentity);
  public final static native void DestroyIdentity(long indentity);
  public final static native int CreateIdentityList(long[] identityList);
  public final static native void DestroyIdentityList(long identityList);
  public final static native long DupIdentityList(long identityList);
  public final static native int AddIdentityToList(long identityList, long identity);
  /**
   * The index is an int that Java does not check against the count from GetIdentityListCount. Any
   * bounds rule for it lives on the native side.
   */
  public final static native int DeleteIdentityFromList(long identityList, int index);
  public final static native int GetIdentityFromList(long identityList, int index, long[] identity);
  public final static native int GetIdentityListCount(long identityList, int[] count);
  /**
   * Each object kind has three getters whose signatures differ only in the type of data. It is a
   * long to write through, a long[] whose elements can receive values, or a byte[] buffer.
   * dataSize is an int[], so a length can come back to Java through it.
   */
  public final static native int GetIdentityAttribute(long identity, long attr, long data, int[] dataSize);
  public final static native int GetIdentityAttributeLong(long identity, long attr, long[] data, int[] dataSize);
  public final static native int GetIdentityAttributeString(long identity, long attr, byte[] data, int[] dataSize);
  public final static native int GetLibCtxAttribute(long libCtx, long attr, long data, int[] dataSize);
  public final static native int GetLibCtxAttributeLong(long libCtx, long attr, long[] data, int[] dataSize);
  public final static native int GetLibCtxAttributeString(long libCtx, long attr, byte[] data, int[] dataSize);
  public final static native int GetPrvKeyAttribute(long privateKey, long attr, long data, int[] dataSize);
  public final static native int GetPrvKeyAttributeLong(long privateKey, long attr, long[] data, int[] dataSize);
  public final static native int GetPrvKeyAttributeString(long privateKey, long attr, byte[] data, int[] dataSize);
  public final static native int GetHashAttribute(long hash, long attr, long data, int[] dataSize);
  public final static native int GetHashAttributeLong(long hash, long attr, long[] data, int[] dataSize);
  public final static native int GetHashAttributeString(long hash, long attr, byte[] data, int[] dataSize);
  public final static native int GetMACAttribute(long mac, long attr, long data, int[] dataSize);
  public final static native int GetMACAttributeLong(long mac, long attr, long[] data, int[] dataSize);
  public final static native int GetMACAttributeString(long mac, long attr, byte[] data, int[] dataSize);
  /**
   * Setters take dataSize as a plain long, so unlike the getters nothing comes back through it.
   * SetIdentityAttributeInteger drops the size argument and passes its value as an int.
   */
  public final static native int SetIdentityAttribute(long indentity, long attr, long data, long dataSize);
  public final static native int SetIdentityAttributeLong(long indentity, long attr, long data, long dataSize);
  public final static native int SetIdentityAttributeInteger(long identity, long attr, int data);
  public final static native int SetIdentityAttributeString(long indentity, long attr, byte[] data, long dataSize);
  public final static native int SetLibCtxAttribute(long libCtx, long attr, long data, long dataSize);
  public final static native int SetLibCtxAttributeLong(long libCtx, long attr, long data, long dataSize);
  public final static native int SetLibCtxAttributeString(long libCtx, long attr, byte[] data, long dataSize);
  public final static native int GetIBCParamAttribute(long ibcParam, long attr, long data, int[] dataSize);
  public final static native int GetIBCParamAttributeLong(long ibcParam, long attr, long[] data, int[] dataSize);
  public final static native int GetIBCParamAttributeString(long ibcParam, long attr, byte[] data, int[] dataSize);
  /**
   * mem is a String while memSize is a separate long. A Java String's length() counts UTF-16 units
   * rather than encoded bytes, so the two measures differ for non-ASCII text. For example, "é" has
   * length 1 but takes 2 bytes in UTF-8.
   */
  public final static native int GetIBCParamAttributeFromData(String mem, long memSize, long attr, long data, int[] dataSize);
  public final static native int GetIBCParamAttributeFromFile(String fileName, long attr, long data, int[] dataSize);
  /**
   * The certificate getters have no dataSize argument. A byte[] passed to
   * GetCertificateAttributeString therefore gets no length reported back through this signature.
   */
  public final static native int GetCertificateAttribute(long certificate, long attr, long data);
  public final static native int GetCertificateAttributeLong(long certificate, long attr, long[] data);
  public final static native int GetCertificateAttributeString(long certificate, long attr, byte[] data);
  public final static native int GetIBCPrvKeyAttribute(long prvKey, long attr, long data, int[] dataSize);
  public final static native int GetIBCPrvKeyAttributeFromFile(String fileName, long attr, long data, int[] dataSize);
  /**
   * This form takes the data as byte[], whereas GetIBCParamAttributeFromData takes it as a String.
   * Raw bytes pass here without any character conversion.
   */
  public final static native int GetIBCPrvKeyAttributeFromMem(byte[] mem, long memSize, long attr, long data, int[] dataSize);
  public final static native int GetIBCPrvKeyAttributeLong(long prvKey, long attr, long[] data, int[] dataSize);
  public final static native int GetIBCPrvKeyAttributeString(long prvKey, long attr, byte[] data, int[] dataSize);
  public final static native int GetPubKeyAttribute(long pubKey, long attr, long data, int[] dataSize);
  public final static native int GetPubKeyAttributeLong(long pubKey, long attr, long[] data, int[] dataSize);
  public final static native int GetPubKeyAttributeString(long pubKey, long attr, byte[] data, int[] dataSize);
  public final static native void DestroyPubKeyObject(long pubKey);
  public final static native int GetSecKeyAttribute(long secKey, long attr, long data, int[] dataSize);
  public final static native int GetSecKeyAttributeLong(long secKey, long attr, long[] data, int[] dataSize);
  public final static native int GetSecKeyAttributeString(long secKey, long attr, byte[] data, int[] dataSize);
  public final static native int GetP7Attribute(long p7, long attr, long data, int[] dataSize);
  public final static native int GetP7AttributeLong(long p7, long attr, long[] data, int[] dataSize);
  public final static native int GetP7AttributeString(long p7, long attr, byte[] data, int[] dataSize);
  public final static native int SetP7Attribute(long p7, long attr, long data, long dataSize);
  /**
   * Unlike SetIdentityAttributeInteger, which takes an int, this Integer form passes its value as
   * a long with no size argument.
   */
  public final static native int SetP7AttributeInteger(long p7, long attr, long data);
  public final static native int SetP7AttributeLong(long p7, long attr, long data, long dataSize);
  public final static native int SetP7AttributeString(long p7, long attr, byte[] data, long dataSize);
  /**
   * Takes no argument, so the code it returns is not tied to any object passed through this class.
   * Any link between that code and an earlier call is kept natively.
   */
  public final static native int GMGetLastError();
  /**
   * Among the IBC parameter creators, the long[] slot comes first. CreatePrvKeyObjectFromMemEx and
   * CreateP7Object instead put libCtx first, so the slot's position has to be read from each
   * signature.
   */
  public final static native int CreateIBCParamObjectFromMem(long[] param, byte[] mem, long memSize);
  public final static native int CreateIBCParamObjectFromMemEx(long[] param, byte[] mem, long memSize, long attr);
  public final static native int CreateIBCParamObjectFromMemEx2(long[] param, byte[] mem, long memSize, long attr, long encAlg);
  public final static native int CreateIBCParamObjectFromFile(long[] param, String mem);
  public final static native int CreateIBCParamObjectFromFileEx(long[] param, String mem, long attr, long encAlg);
  /**
   * The DomainAndSerial is passed as the Java object itself, not as a long. This is one of several
   * places where such objects travel directly.
   */
  public final static native int CreateIBCParamObjectFromDevice(long[] param, long device, DomainAndSerial domain);
  public final static native int CreateIBCParamObjectFromStream(long[] param, long mem);
  public final static native int CreateIBCParamObjectFromStreamEx(long[] param, long mem, long attr);
  public final static native int CreateIBCParamObjectFromStreamEx2(long[] param, long mem, long attr, long encAlg);
  /**
   * libCtx and param are both long. Passing them in swapped order still compiles, because the type
   * checker cannot tell one handle from another.
   */
  public final static native int CreateIBCPubKeyObject(long[] pubKey, long libCtx, long param, byte[] identity, long identitySize);
  /**
   * The password travels as a byte[] with an explicit length. The caller can overwrite that array
   * once the call returns, which an immutable String would not allow.
   */
  public final static native int CreatePrvKeyObjectFromMemEx(long libCtx, long[] prvKey, byte[] mem, long memSize, byte[] password, long passwordSize, long attr);
  public final static native int CreatePrvKeyObjectFromStreamEx(long libCtx, long[] prvKey, long mem,  byte[] password, long passwordSize, long attr);
  public final static native int CreatePrvKeyObjectFromFileEx(long libCtx, long[] prvKey, String file, byte[] password, long passwordSize, long attr);
  /**
   * devBlob is the OctString object itself, so results or inputs for it pass through that object
   * rather than through a long[] slot.
   */
  public final static native int CreateIBCPrvKeyObjectFromDevBlob(long[] prvKey, long libCtx, long device, long attr, OctString devBlob);
  public final static native int CreateDevBlobFromIBCParam(long Device, long IBCParam, OctString devBlob);
  /**
   * The pin here is a long, while CreateDevBlobFromPrvKeyEx takes its pin as a byte[] with an int
   * size. The two forms are not interchangeable at the call site.
   */
  public final static native int CreateDevBlobFromIBCParamEx(long Device, long IBCParam, OctString devBlob, long pin, int[] pinSize);
  public final static native int CreateDevBlobFromPrvKey(long Device, long prvKey, OctString devBlob, OctString keyBlob);
  public final static native int CreateDevBlobFromPrvKeyEx(long Device, long prvKey, OctString devBlob, OctString keyBlob, byte[] pin, int pinSize);
  /**
   * nKeyVer is a Java short, which is signed with a range of -32768 to 32767. A version number
   * such as 40000 cast to short becomes 40000 − 65536 = -25536, so larger values wrap silently.
   */
  public final static native int CreateIBCPubKeyObjectEx(long[] pubKey, long libCtx, long param, byte[] identity, long identitySize, short nKeyVer, long attr, byte[] prvKeyHash, long prvKeyHashLen);
  public final static native int CreateIBCPubKeyObjectEx2(long[] pubKey, long libCtx, long param, byte[] identity, long identitySize, short nKeyVer, long attr, byte[] prvKeyHash, long prvKeyHashLen, int nMode);
  /**
   * Same slot-first shape as CreateIBCPubKeyObject, with eID and eIDSize in place of the identity
   * bytes and their size.
   */
  public final static native int CreateIBCPubKeyObjectFromEid(long[] pubKey, long libCtx, long param, byte[] eID, long eIDSize, long attr);
  public final static native void DestroyIBCParamObject(long param);
  public final static native long DupIBCParamObject(long IBCParam);
  public final static native void DestroyPrvKeyObject(long mem);
  public final static native long DupPrvKeyObject(long mem);
  public final static native int ActiviateIBCPrvKey(long prvKey);
  /**
   * Apart from its int return, this call can only produce output by changing the OctString, GMTime
   * and DomainAndSerial objects it receives. nKeyVer is again a short with the same -32768 to
   * 32767 range.
   */
  public final static native int EncodeIBCIdentityEx(long enKeyAlg,OctString id, OctString eid, short nKeyVer, long nActiveTime, DomainAndSerial domain, OctString recipientNo, GMTime timeStart, OctString aeadData, long aeadDataLen);
  public final static native int GetBasicIDFromEncodedID(OctString encodedId, OctString basicId, long flag);
  /**
   * The int operation selects the mode. Since ssv is a plain byte[] with a long length, any output
   * must land in that same array.
   */
  public final static native int GMIBC_SSV(long prvKey, byte[] recipientNo, long recipientNoLen, byte[] ssv, long ssvLen, int operation);
  public final static native int RandomMaskPrvKeyObject(long prvKey, byte[] maskData, long maskDataSize, long operation);
  /**
   * Export calls write into a caller-supplied byte[] and report the length through a one-element
   * int[]. Because Java arrays cannot grow, the buffer has to be allocated before the call.
   */
  public final static native int ExportIBCParamObject(long param, byte[] param_mem, int[] param_mem_size, long nPrvkeyAlg);
  public final static native int ExportCertificate(long certificate, byte[] mem, int[] memSize);
  public final static native int ExportPrvKeyObject(long prvKey, byte[] mem, int[] memSize, byte[] password, long passwordLen, long nPrvKeyAlg);
  public final static native int ExportSM2ThresholdPrvKey(long threshold, long prvKey, byte[] mem, int[] memSize, byte[] keyData, long keyDataSize, long extraLen);
  /**
   * Takes eighteen parameters, ten of them plain long, such as libCtx, algID, nActiveTime,
   * GMTime_None and nKeyAttrMask. The compiler cannot tell these apart, so argument order is the
   * only safeguard. keyVer is a short, and the GMTime and Validity arguments are objects rather
   * than longs.
   */
  public final static native int CreatePrvKeyObjectFromRawKeyData(long[] prvKey, long libCtx, long algID, OctString keyData,
    short keyVer, OctString keyPrvData, GMTime tFinishTime, long nActiveTime, Validity validity,
    long GMTime_None, long nKeyAttrMask, byte[] extraData, long extraDataLen, byte[] extraInfo, long extraInfoLen,
    long plKeyDigest, long pbKeyDigest,  long nPrvKeyAlg);
  /**
   * The old and new passwords are separate byte[] arrays, each with its own long length. Neither
   * length is checked against its array in Java.
   */
  public final static native int ChangePrvKeyFilePassword(String fileName, byte[] oldPassword, long oldPasswordLen, byte[] newPassword, long newPasswordLen);
  /**
   * szAlg is a String paired with the int nAlgLen. As with other String-plus-count pairs here, the
   * count is independent of the String's UTF-16 length.
   */
  public final static native int ChangePrvKeyMemPassword(String szAlg, int nAlgLen, String param, int[] paramSize, byte[] mem, long memsize, byte[] inData, long inDataSize, long flag);
  public final static native void DestroyP7Object(long p7);
  public final static native int AddP7PKERecipientToList(long p7, long certificate, long ext);
  /**
   * startTime is a GMTime object and sender a DomainAndSerial object, both passed directly. The
   * WithObj and Ex forms below extend this same parameter list.
   */
  public final static native int AddP7IBERecipientToList(long p7, byte[] recipient, long recipientLen, long param,
    DomainAndSerial sender, GMTime startTime, long ext);
  /**
   * Identical to AddP7IBERecipientToList except for the trailing long[], through which a long can
   * come back to the caller.
   */
  public final static native int AddP7IBERecipientToListWithObj(long p7, byte[] recipient, long recipientLen, long param,
    DomainAndSerial sender, GMTime startTime, long ext, long[] pRecipient);
  public final static native int AddP7IBERecipientToListEx(long p7, byte[] recipient, long recipientLen, long param,
    DomainAndSerial sender, GMTime startTime, byte[] data, long dataSize,  byte[] extraInfo, long extraInfoSize, long ext);
  public final static native int AddP7CLPKERecipientToList(long p7, byte[] recipient, long recipientLen, byte[] param,
    long keySize, long encAlg, DomainAndSerial sender, GMTime startTime, long ext);
  /**
   * Here libCtx precedes the long[] slot, the reverse of CreateIBCParamObjectFromMem and its
   * siblings.
   */
  public final static native int CreateP7Object(long libCtx, long[] p7);
  /**
   * The Ex form inserts extraData and extraInfo, each with a long length, between inDataLen and
   * sender. ext stays last in both forms.
   */
  public final static native int AddP7SignerToList(long p7, long certificate, long privateKey, long urrentAlgMask, byte[] inData,
    long inDataLen, DomainAndSerial sender, long ext);
  public final static native int AddP7SignerToListEx(long p7, long certificate, long privateKey, long currentAlgMask, byte[] inData,
    long inDataLen, byte[] extraData, long extraDataLen, byte[] extraInfo, long extraInfoLen, DomainAndSerial sender, long ext);
  /**
   * All ten parameters are long, so their order alone distinguishes content, streams and algorithm
   * selectors. P7WriteEx inserts nCompressAlg before ext, and P7WriteEx2 then adds attr, so ext
   * stays in the last position each time.
   */
  public final static native int P7Write(long p7, long pContent, long stream, long nEncAlg, long pEncAlgPara,
    long nCipherAlg, long stream2, long stream3, long nCompress, long ext);
  public final static native int P7WriteEx(long p7, long pContent, long stream, long nEncAlg, long pEncAlgPara,
    long nCipherAlg, long stream2, long stream3, long nCompress, long nCompressAlg, long ext);
  public final static native int P7WriteEx2(long p7, long pContent, long stream, long nEncAlg, long pEncAlgPara,
    long nCipherAlg, long stream2, long stream3, long nCompress, long nCompressAlg, long attr, long ext);
  /**
   * The password crosses as a String, unlike the byte[] passwords elsewhere, and the key
   * algorithm's length comes back through the int[].
   */
  public final static native int P7SKCWriteEncap(String szPassword, long dwExt1, byte[] szSN, int bInputCertSN, String szKeyAlg, int[] nKeyAlgLen, long stream);
  public final static native int P7IBCWriteEncapFast(byte[] rgbIBCPrvKey, int cbIBCPrvKey, String szIDR, long dwExt1, long pLibCtx, long pIBCParam, String szKeyAlg, int[] nKeyAlgLen, long stream);
  public final static native int P7IBCWriteEncap(byte[] rgbEncodedID, int cbEncodedID, String szIDR, long dwExt1, String szPrvKeyAlg, String szSN, String szKeyAlg, String szBlockCipher, int[] nBlockCipherLen);
  public final static native int P7IBCWriteEncapEx(byte[] rgbEncodedID, int cbEncodedID, String szIDR, long dwExt1, String szPrvKeyAlg, int cbPrvKeyAlg, String szSN, int cbSN, String szKeyAlg, String szBlockCipher, int[] nBlockCipherLen, long stream);
  /**
   * Update and Final each take an output byte[] and report through a one-element int[].
   * P7WriterInit takes only the handle, and Java records nothing about whether it ran before these
   * calls.
   */
  public final static native int P7WriteUpdate(long p7, byte[] rgbMsg, long cbMsg, byte[] rgbOutEncap, long dwInOut1, int[] cbOutML);
  public final static native int P7WriteUpdateEx(long p7, byte[] rgbMsg, long cbMsg, int[] pcbMsgRead, byte[] rgbOutEncap, long dwInOut1, int[] cbOutML);
  public final static native int P7WriteFinal(long p7, byte[] rgbOutEncap, long dwInOut1, int[] cbOutML);
  public final static native int P7WriterInit(long p7);
  public final static native int P7SKCReadEncap(String szPassword, long dwExt1, byte[] rgbEncoded, int cbEncoded, String szKeyAlg, int[] nKeyAlgLen);
  /**
   * rgbIBCPrvKey and rgbEncoded are Strings, while rgbKey is a byte[] output. The
   * UTF-16-versus-byte length point noted for GetIBCParamAttributeFromData applies to the
   * String-plus-count arguments here.
   */
  public final static native int P7IBCReadEncap(String rgbIBCPrvKey, long cbIBCPrvKey, String szIDR, String szKeyAlg, String szSN, String rgbEncoded, int[] cbEncoded, byte[] rgbKey);
  public final static native int P7IBCReadEncapEx(String rgbIBCPrvKey, long cbIBCPrvKey, String szIDR, int cbIDR, String szKeyAlg, int cbKeyAlg, String szSN, String rgbEncoded, int[] cbEncoded, byte[] rgbKey, String szFavorAlg, long dwExt1);
  public final static native int P7IBCReadEncapEx2(String rgbIBCPrvKey, long cbIBCPrvKey, String szIDR, int cbIDR, String szKeyAlg, int cbKeyAlg, String szSN, String rgbEncoded, int[] cbEncoded, byte[] rgbKey, byte[] rgbExtra, String szFavorAlg, long dwExt1);
  public final static native int P7IBCReadEncapFast(String rgbEncoded, long cbEncoded, long pIBCPrvKey, long pIBCParam, String szKeyAlg, int[] nKeyAlgLen, byte[] rgbKey, String rgbFavorAlg, long dwExt1);
  /**
   * The Ex variants grow by appending parameters. P7ReadEx adds isOnlyUseEncryptionCert, Ex2 adds
   * flag2, Ex3 adds keyData with keySize, and Ex4 adds attr. P7ReadEx2 is declared after Ex3 and
   * Ex4 but takes fewer arguments than both.
   */
  public final static native int P7Read(long p7, long libCtx, long stream1, long[] certificate, long[] privateKey, int[] nKeyAlgLen, long flag);
  public final static native int P7ReadEx(long p7, long libCtx, long stream1, long[] certificate,  long[] privateKey, int[] nKeyAlgLen, long flag, long isOnlyUseEncryptionCert);
  public final static native int P7ReadEx3(long p7, long libCtx, long stream1, long[] certificate, long[] privateKey, int[] nKeyAlgLen, long flag, long isOnlyUseEncryptionCert, long flag2,  byte[] keyData, int keySize);
  public final static native int P7ReadEx4(long p7, long libCtx, long stream1, long[] certificate, long[] privateKey, int[] nKeyAlgLen, long flag, long isOnlyUseEncryptionCert, long flag2, byte[] keyData, int keySize, long attr);
  public final static native int P7ReadEx2(long p7, long libCtx, long stream1, long[] certificate, long[] privateKey, int[] nKeyAlgLen, long flag, long isOnlyUseEncryptionCert, long flag2);
  /**
   * Two int[] slots come back, one beside the input and one beside the output. Input consumption
   * and output production are therefore reported as separate numbers.
   */
  public final static native int P7ReaderUpdate(long p7, byte[] inData, long inLen, int[] inReadLen, byte[] outData, long offset, int[] outReadLen);
  public final static native int P7ReaderFinal(long p7, byte[] outData, long offset, int[] outReadLen);
  public final static native int P7ReaderInit(long p7);
  public final static native int P7VerifySign(long p7);
  public final static native int P7CheckFile(String szFileName);
  /**
   * Takes two long[] slots, so a single call can produce two longs, one for certificate and one
   * for privateKey, besides the int status.
   */
  public final static native int CreateCertAndPrvKeyFromP12File(long libCtx, long[] certificate, long[] privateKey, String szFileName, byte[] szPassword, long passowrdLen);
  /**
   * data is a String with a separate long dataLen, so the same String-versus-byte-count point
   * applies.
   */
  public final static native int CreateCertObjectFromData(long[] certificate, String data, long dataLen);
  public final static native int VerifyCertificate(long pCertificate, long pTrusted);
  public final static native int VerifyCertificateEx(long pCertificate, long pTrusted, long dwCheckFlag);
  /**
   * out is a caller byte[] with its length reported through the int[]. The trailing usc_dwExt is a
   * long passed through unchanged.
   */
  public final static native int IBCIdToPoint(long libCtx, byte[] id, long cbId, long pIBCParam, long dwFlag, byte[] out,  int[] outLen, long usc_dwExt);
  public final static native int ECSCalcLamda(long libCtx, long pIBCParam, byte[] rgbID, long cbID, byte[] rgbXSchnorrWithLamda, long cbWithLamda, byte[] rgbLamda, int[] cbLamda);
  public final static native int ECSCalcPubKey(long libCtx, byte[] rgbX, long cbX, byte[] rgbY, long cbY, byte[] rgbPrepare, int[] cbPrepare);
  public final static native int ECSCalcPubKeyEncap(long libCtx, long pIBCParam, byte[] rgbID, long cbID, byte[] rgbX, long cbX, byte[] rgbY, short nKeyVer, byte[] rgbPubKeyEncap, int[] cbEncap);
  /**
   * nKeyVer is a short here as well, so version numbers above 32767 wrap to negative values.
   */
  public final static native int ECSCalcPubKeyPlain(long libCtx, byte[] bytXSchnorr, long cbXSchnorr, byte[] bytImarkI, long cbImarkI, byte[] bytY, short nKeyVer, byte[] bytk, int[] cbk);
  public final static native int ECSPrepareZ(long libCtx, long pIBCParam, long pPubKey, byte[] bytID, long cbID, byte[] bytImarkI2, long ulImarkI2Len, byte[] bytSchnorr, long ulSchnorrLen, byte[] bytk2, int[] ulk2Len);
  public final static native int GMECS_Combine_PrvKey(long prvKey, byte[] data, long dataLen);
  /**
   * Two independent byte[] outputs each come with their own int[] length, so each buffer is sized
   * separately before the call.
   */
  public final static native int GMECS_Generate_EKeys(long libCtx, byte[] eKey1, int[] eKey1Len, byte[] eKey2, int[] eKey2Len);
  /**
   * tagLen, addLen and nonceLen are ints beside their arrays, while cbDst and keyLen are longs.
   * Two different integer widths describe buffer sizes within one signature.
   */
  public final static native int CMCryptDEMEncryptEncap(byte[] dwInOut, int[] cbDstBuffer, byte[] dst, long cbDst, byte[] key, long keyLen, byte[] tag, int tagLen, byte[] add, int addLen, byte[] nonce, int nonceLen, long authType, long usc_dwExt);
  public final static native int CMCryptDEMDecryptEncap(byte[] dwInOut, int[] cbDstBuffer, byte[] dst, long cbDst, byte[] key, long keyLen, byte[] tag, int tagLen, byte[] add, int addLen, long authType, long usc_dwExt);
  public final static native int DAESivEncrypt(byte[] ink, int[] cink, byte[] en64, long cen64, byte[] in, long cin, byte[] iv, long civ, long usc_dwExt);
  public final static native int DAESivDecrypt(byte[] ink, int[] cink, byte[] en64, long cen64, byte[] in, long cin, byte[] iv, long civ, long usc_dwExt);
  public final static native int GMKDFEx(byte[] key, long len, byte[] sALG, int[] ukmLen, long usc_dwExt, long usc_dwExt2, long usc_dwExt3);
  public final static native int GMKDF(byte[] szArguments, long usc_dwExt, byte[] random, long len, long usc_dwExt2);
  /**
   * count is an int, so it is capped at 2147483647. keyLen and outputLen are separate longs that
   * Java does not check against the output array's length.
   */
  public final static native int GMPBKDF2(byte[] password, int passwordLen, byte[] salt, int saltLen, int count, long keyLen, byte[] output, long outputLen);
  /**
   * The getter returns a long rather than an OctString object. The setter takes both a long and an
   * OctString, the same value-plus-object pairing used for the first argument.
   */
  public final static native long DomainAndSerial_domain_get(long jarg1, DomainAndSerial jarg1_);
  public final static native void DomainAndSerial_domain_set(long jarg1, DomainAndSerial jarg1_, long jarg2, OctString jarg3);
  public final static native long DomainAndSerial_serial_get(long jarg1, DomainAndSerial jarg1_);
  public final static native void DomainAndSerial_serial_set(long jarg1, DomainAndSerial jarg1_, long jarg2);
  public final static native long DomainAndSerial_strSerial_get(long jarg1, DomainAndSerial jarg1_);
  public final static native void DomainAndSerial_strSerial_set(long jarg1, DomainAndSerial jarg1_, long jarg2, OctString jarg3);
  /**
   * As with new_OctString, what this creates natively is released only through the matching
   * delete_DomainAndSerial call, because the garbage collector cannot see it.
   */
  public final static native long new_DomainAndSerial();
  public final static native void delete_DomainAndSerial(long jarg1);
  /**
   * Unlike DomainAndSerial's fields, these come back as GMTime objects created on the native side,
   * so each get returns whatever object that side builds.
   */
  public final static native GMTime Validity_nATime_get(long jarg1, Validity jarg1_);
  public final static native void Validity_nATime_set(long jarg1, Validity jarg1_, GMTime jarg2);
  public final static native GMTime Validity_nBTime_get(long jarg1, Validity jarg1_);
  public final static native void Validity_nBTime_set(long jarg1, Validity jarg1_, GMTime jarg2);
  public final static native long new_Validity();
  public final static native void delete_Validity(long jarg1);
  /**
   * Threshold setters pass every argument as long, including the size, while the getters return
   * sizes through an int[].
   */
  public final static native int SetThresholdAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetThresholdAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int GetThresholdAttribute(long jarg1, long jarg2, long jarg3, int[] jarg4);
  public final static native int GetThresholdAttributeLong(long jarg1, long jarg2, long[] jarg3, int[] jarg4);
  /**
   * Returns an int status, whereas most Destroy methods in this class are void.
   */
  public final static native int DestroyThresholdObject(long jarg1);
  public final static native int SetThresholdAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int GetThresholdAttributeString(long jarg1, long jarg2, byte[] jarg3, int[] jarg4);
  public final static native int CreateTempFile(String jarg1);
  /**
   * Returns a long directly, with no status, so the returned value is the whole result.
   */
  public final static native long GetDefaultEnvAlg(long jarg1);
  public final static native long GetDefaultSignAlg(long jarg1);
  /**
   * From here through SetIBCPrvKeyAttribute, each object kind has String, Long and plain setters
   * with the same (long, long, data, long) shape. The compiler accepts a handle of the wrong kind,
   * and only the native side can tell them apart.
   */
  public final static native int SetLiteSymKeyAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetLiteSymKeyAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetLiteSymKeyAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetMACAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetMACAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetMACAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetHashAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetHashAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetHashAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetDEMAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetDEMAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetDEMAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetFpeKeyAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetFpeKeyAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetFpeKeyAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetPrvKeyAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetPrvKeyAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetPrvKeyAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetPubKeyAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetPubKeyAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetPubKeyAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetSecKeyAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetSecKeyAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetSecKeyAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetIBCPrvKeyAttributeString(long jarg1, long jarg2, byte[] jarg3, long jarg4);
  public final static native int SetIBCPrvKeyAttributeLong(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int SetIBCPrvKeyAttribute(long jarg1, long jarg2, long jarg3, long jarg4);
  /**
   * The long[] output slot is the eighth parameter here, after identity, nKeyVer, serial,
   * tFinishTime, nActiveTime and validity. nKeyVer is a short.
   */
  public final static native int IBCInitPrivateKey(long libCtx, OctString identity, short nKeyVer, OctString serial,GMTime tFinishTime, long nActiveTime, Validity validity,long[] pOutPrvKey, long encAlg, OctString encodeText);
  /**
   * SM2PrepareSignZ and SM2PrepareVerifyZ have identical signatures, so swapping one for the other
   * compiles without complaint.
   */
  public final static native int SM2PrepareSignZ(long libCtx, byte[] identity, long identityLen, byte[] pubKey, long pubKeyLen);
  public final static native int SM2PrepareVerifyZ(long libCtx, byte[] identity, long identityLen, byte[] pubKey, long pubKeyLen);
  public final static native void DestroyCertObject(long jarg1);
  public final static native long DupCertObject(long jarg1);
  public final static native int CreateThresholdObject(long[] jarg1);
  /**
   * The byte[] is paired with an int, and another int comes back through the int[], giving
   * separate input and output counts.
   */
  public final static native int GMChapDecodeIBCIdentity(byte[] jarg1, int jarg1_, int[] jarg3, int jarg4);
  public final static native int GMChapExportIBCPrvKeyAttribute(byte[] jarg1, int[] jarg3, long jarg4, int jarg4_);
  public final static native int GMChapExportIBCPrvKeyAttributeLong(byte[] jarg1, int[] jarg3, long jarg4, int jarg4_);
  public final static native int GMChapExportIBCPrvKeyAttributeString(byte[] jarg1, int[] jarg3, long jarg4, int jarg4_);
  public final static native int GMChapGetExportedIBCPrvKeyAttribute(byte[] jarg1, byte[] jarg1_, int flags);
  /**
   * Most inputs here are Strings, each followed by an int size. Those sizes are not derived from
   * the Strings in Java.
   */
  public final static native int GMChapIBCVerifyEncap(byte[] jarg1, int indentitySize, String publicData, int jarg3, String jarg2, int jarg4, String int_hash1, int jarg5, int jarg5_);
  public final static native int GMChapIBCVerifyEncapEx(String jarg1, int indentitySize, String publicData, int dataSize, String jarg2, int challengeSize, String int_hash1, int hashSize, int flags);
  public final static native int GMChapChallengeEncap(String jarg2, int jarg2_, int flags);
  public final static native int GMChapIBCVerifyEncapFast(long jarg1, long jarg2, byte[] jarg1_, int data, String publicData, int jarg3, String jarg4, int jarg5, int jarg5_);
  public final static native int GMChapIBCVerifyEncapFastEx(long jarg1, long jarg2, String publicData, int dataSize, String jarg4, int challengeSize, String int_hash1, int hashSize, int jarg5_);
  public final static native int GetCertificateTypeFromFile(String jarg1);
  /**
   * The long[] slot is second here, after a long, so slot position again differs from the
   * slot-first creators.
   */
  public final static native int CreatePrvKeyObjectFromContainer(long jarg1, long[] jarg2, long jarg3, long jarg4);
  public final static native int CreatePKCPubKeyObjectFromCertificate(long[] jarg1, long jarg2);
  public final static native int CreatePKCPubKeyObjectFromContainer(long[] jarg1, long jarg2, long jarg3);
  public final static native int CreatePKCPubKeyObjectFromData(long[] jarg1, byte[] jarg2, long jarg2_);
  public final static native int CreatePKCPubKeyObjectFromFile(long[] jarg1, String jarg2);
  /**
   * Void, so closing gives the caller no status to check.
   */
  public final static native void DeviceClose(long jarg1);
  public final static native long DupDevice(long jarg1);
  public final static native void DeviceDestroyContainer(long jarg1);
  public final static native int DeviceCryptExportKey(long jarg1, long jarg2, byte[] jarg2_, int[] jarg3, long jarg4, long key, long keyAlg, long iv);
  public final static native int DeviceCryptImportKey(long[] jarg1, long jarg2, long key, byte[] jarg3, long dataSize, long ivSize, long jarg4, long jarg5, long jarg6, long jarg7);
  public final static native int DeviceCryptSignData(long jarg1, long jarg2, long jarg3, byte[] jarg3_, long jarg4, byte[] jarg5, int[] jarg6, long jarg7);
  public final static native int DeviceCryptSignHash(long jarg1, long jarg2, long jarg3, byte[] jarg3_, int[] data);
  public final static native int DeviceCryptVerifySignHash(long jarg1, long jarg2, long jarg3, byte[] jarg3_, long dataSize, int[] data);
  /**
   * DeviceDigestInit can hand a long back through its long[] argument. DeviceDigestUpdate and
   * DeviceDigestFinal take a long as their second argument, and Java does not check that Init ran
   * or prevent Update after Final.
   */
  public final static native int DeviceDigestFinal(long jarg1, long jarg2, byte[] jarg2_, int[] jarg3);
  public final static native int DeviceDigestInit(long jarg1, long jarg2, long[] jarg3);
  public final static native int DeviceDigestUpdate(long jarg1, long jarg2, byte[] jarg2_, long jarg3);
  public final static native int DeviceEnum(long jarg1, long jarg2, byte[] jarg2_, int[] jarg3);
  public final static native int DeviceEnumerateContainer(long jarg1, long jarg2, long[] jarg3);
  public final static native int DeviceGenerateKeyPair(long device, long algID, long bits, long e, long env);
  public final static native int DeviceGenSymmetricKey(long device, long algID, long param, long[] e);
  public final static native int DeviceGetAttribute(long jarg1, int type, byte[] jarg2_, int[] jarg3);
  public final static native int DeviceGetContainerAttribute(long jarg1, long jarg2, long jarg3, int[] jarg4);
  public final static native int DeviceGetContainerAttributeLong(long jarg1, long jarg2, long[] jarg3, int[] jarg4);
  public final static native int DeviceGetContainerAttributeString(long jarg1, long jarg2, byte[] jarg3, int[] jarg4);
  public final static native int DeviceGetKeyParam(long jarg1, long jarg2, long jarg3, int[] jarg4);
  public final static native int DeviceGetKey(long jarg1, long jarg2, long jarg3, long[] jarg4);
  public final static native int DeviceInit(long[] jarg1, long jarg2, String jarg3, long jarg4, long jarg5);
  /**
   * Lock and unlock are separate calls with no pairing on the Java side. A caller that returns or
   * throws between them without a finally block leaves DeviceUnlock uncalled.
   */
  public final static native int DeviceLock(long jarg1);
  public final static native int DeviceUnlock(long device);
  /**
   * Like DeviceInit, this call puts the long[] slot first, followed by a long and a String.
   */
  public final static native int DeviceOpen(long[] jarg1, long jarg2, String jarg3, long jarg4);
  public final static native int DeviceOpenSlot(long[] jarg1, long jarg2, long jarg3, long jarg3_);
  public final static native int DevicePersonalize(long jarg1, String jarg2, String jarg3,int  jarg4);
  public final static native void DeviceReleaseKey(long jarg1);
  public final static native int DeviceSetAttribute(long jarg1, int jarg3, byte[] jarg4, long jarg5);
  public final static native int DeviceSetAttributeLong(long jarg1, int jarg3, byte[] jarg4, long jarg5);
  public final static native int DeviceSetAttributeString(long jarg1, int jarg3, byte[] jarg4, long jarg5);
  public final static native int DeviceSetKeyParam(long jarg1, long jarg2, long jarg3, long jarg4);
  /**
   * The old and new values are separate byte[] arrays with long lengths, and the trailing int[]
   * gives one more value back to the caller.
   */
  public final static native int DeviceSetPin(long jarg1, long jarg2, byte[] jarg3, long jarg4, byte[] jarg5, long jarg6, int[] jarg7);
  public final static native int DeviceVerifyPin(long jarg1, long jarg2, byte[] jarg3, long jarg4, int[] jarg5);
  public final static native int DeviceCheckType(String jarg1, int[] jarg2);
  public final static native int DeviceCalcAdminPin(long jarg1, int flags, String jarg2, String jarg3, String jarg4, int[] jarg5);
  public final static native int DeviceCreateContainer(long jarg1, long[] jarg2, byte[] jarg2_, long jarg3, long jarg4);
  public final static native int DeviceCreateFile(long jarg1, long jarg2, byte[] jarg2_, long jarg3, long jarg4);
  public final static native int DeviceCreateIBCKeySetFromFile(long jarg1, byte[] jarg2, long jarg2_, String jarg3, String jarg4, String jarg5, long jarg6);
  /**
   * Two byte[] outputs each come with an int[] length, so both buffers have to be allocated before
   * the call.
   */
  public final static native int DeviceCreateKeyBlob(long device, String user, int jarg3, String token, int jarg4, String label, long keyAlg, byte[] jarg5, int[] jarg6, byte[] jarg7, int[] jarg8);
  public final static native int DeviceCreateKeyBlobEx(long jarg1, String user, int jarg3, String token, int jarg4, int jarg4_, String label,  int jarg5, long jarg6, String jarg7, long jarg8, byte[] jarg9, int[] jarg10, byte[] jarg7_, int[] jarg8_);
  public final static native int DeviceCreateKeySetFromPrvKey(long jarg1, byte[] jarg2, long jarg2_, long jarg3, long jarg4);
  public final static native int DeviceCreatePKCKeySetFromP12File(long device, byte[] name, long nameLen, String pRootCertFile, byte[] pUserP12, long UserP12Len, long attr);
  public final static native int DeviceDeleteFile(long jarg1, long jarg2, byte[] jarg2_);
  public final static native int DeviceDelKeySet(long jarg1, byte[] jarg2, long jarg2_, long jarg3);
  public final static native int DeviceExportKeySetData(long jarg1, byte[] jarg2, long jarg2_, byte[] jarg3, int[] jarg4, long jarg5);
  public final static native int DeviceImportKeySetData(long jarg1, byte[] jarg2, long jarg2_, byte[] jarg3, long jarg3_, long jarg4);
  public final static native int DeviceNewKeySet(long jarg1, long[] jarg2, byte[] jarg2_, long jarg3, long jarg4);
  public final static native int DeviceReadFile(long jarg1, long jarg2, byte[] jarg2_, int jarg3, long jarg4, byte[] jarg5, int[] jarg6);
  public final static native int DeviceSearchContainer(long jarg1, byte[] jarg2, long jarg2_, short usage, DomainAndSerial pDomainAndSerial, long key, long[] nKeyAlgLen);
  /**
   * Differs from DeviceSearchContainer only in its last parameter, an OctString object instead of
   * a long[].
   */
  public final static native int DeviceSearchContainerName(long jarg1, byte[] jarg2, long jarg2_, short usage, DomainAndSerial pDomainAndSerial, long key,OctString nKeyAlgLen);
  public final static native int DeviceWriteFile(long jarg1, long jarg2, byte[] jarg2_, int jarg3, byte[] jarg4, long result, int[] jarg5);
  /**
   * jpubKey is passed as a long rather than a byte[], while the private key comes as a byte[], so
   * the two keys travel in different forms.
   */
  public final static native int CreateECCPrvKeyObjectFromMem(long libCtx, long[] prvkey, byte[] jprvKey, long prvKeyLen, byte[] jpassword, long passwordLen, long jpubKey, long pubKeyLen, int type);
  public final static native int CreateECCPrvKeyObjectFromStream(long libCtx, long[] prvkey, long jstream, byte[] jpassword, long passwordLen, long jpubKey, long pubKeyLen, int type);
  public final static native int CreateECCPubKeyObjectFromMem(long[] pubkey, byte[] jpubKey, long pubLen, long type, long radix, long jparasArray);
  public final static native int CreateSM2PrvKeyObjectFromMem(long libCtx, long[] prvkey, byte[] jprvKey, long dataLen, byte[] jpassword, long passwordLen, int type);
  public final static native int CreateSM2PrvKeyObjectFromStream(long libCtx, long[] prvkey, long jprvKey, byte[] jpassword, long passwordLen, int type);
  public final static native int CreateSM2PubKeyObjectFromMem(long[] pubkey, byte[] jpubKey, long pubKeySize, long type);
  /**
   * Both key buffers and their int[] lengths are caller-supplied, so each buffer is sized before
   * the call and its produced length comes back through its own int[].
   */
  public final static native int GenerateSM2KeyPair(byte[] pubKey, int[] pubKeyLen, byte[] prvKey, int[] prvKeyLen, byte[] password, long passwordLen, long type, long flag);
  /**
   * Four byte[] inputs each come with an int length, followed by two longs. Misordering the pairs
   * still compiles because the pairs share the same types.
   */
  public final static native int CreateSM2ThresholdPrvKeyObject(long jarg1, long[] jarg2, byte[] jarg4, int jarg4_, byte[] jarg6, int jarg6_, byte[] jarg8, int jarg8_, byte[] jarg10, int jarg10_, long jarg11, long jarg12);
  public final static native int CreateSM2ThresholdPrvKeyObjectFromData(long jarg1, long[] jarg2, byte[] jarg4, int jarg4_, byte[] jarg6, long jarg6_, long jarg11);
  public final static native int CreatePrvKeyObjectFromDevice(long device, long[] prvkey, long name, byte[] jpassword, long passwordLen, long algID, long env); 
  public final static native int CreatePKCPubKeyObjectFromDevice(long[] jarg1, long jarg2, byte[] jarg3, long  jarg2_, long jarg4);
  /**
   * Encryption is split across Init, Update and Final calls on one long, alongside the one-shot
   * GMCryptEncrypt. Update and Final write into a byte[] and report through an int[], and Java
   * keeps no state between these calls.
   */
  public final static native int GMCryptEncInit(long jarg1);
  public final static native int GMCryptEncUpdate(long jarg1, byte[] jarg2, int[] jarg3, byte[] jarg2_, long jarg3_);
  public final static native int GMCryptEncFinal(long jarg1, byte[] jarg2, int[] jarg3);
  public final static native int GMCryptEncrypt(long jarg1, byte[] jarg2, long jarg2_, byte[] jarg3, long jarg3_, byte[] jarg4, int[] jarg5, byte[] jarg6, long jarg6_, long jarg7);
  /**
   * Decryption mirrors the encryption group with the same shapes, so each Update or Final output
   * buffer is sized by the caller.
   */
  public final static native int GMCryptDecInit(long jarg1);
  public final static native int GMCryptDecUpdate(long jarg1, byte[] jarg2, int[] jarg3, byte[] jarg2_, long jarg3_);
  public final static native int GMCryptDecFinal(long jarg1, byte[] jarg2, int[] jarg3);
  public final static native int GMCryptDecrypt(long jarg1, byte[] jarg2, long jarg2_, byte[] jarg3, long jarg3_, byte[] jarg4, int[] jarg5, byte[] jarg6, long jarg6_, long jarg7);
  public final static native int GMCryptExportData(long jarg1, byte[] jarg2, long jarg2_, byte[] jarg3, int[] jarg5,long jarg6,long jarg7);
  public final static native int GMCryptExportKey(long jarg1, long jarg2, byte[] jarg3, int[] jarg5, long param, long alg);
  public final static native int GMCryptHashUpdate(long jarg1, byte[] jarg2, long jarg2_);
  public final static native int GMCryptImportData(long jarg1, byte[] jarg3, long jarg3_, byte[] jarg2, int[] len, long jarg5, long jarg6, long jarg7);
  public final static native int GMCryptImportKey(long[] jarg1, long jarg1_, byte[] jarg3, long jarg3_, long jarg5, long jarg6, long jarg7);
  public final static native int GMCryptSignData(long jarg1, long jarg2, byte[] jarg3, long jarg3_, byte[] jarg4, int[] jarg5);
  public final static native int GMCryptSignDataEx(long jarg1, long jarg2, byte[] jarg3, long jarg3_, byte[] jarg4, int[] jarg5, long jarg6);
  public final static native int GMCryptSignHash(long jarg1, long jarg2, byte[] jarg3, int[] jarg4);
  public final static native int GMCryptSignHashEx(long jarg1, long jarg2, byte[] jarg3, int[] jarg4, long jarg5);
  public final static native int GMCryptVerifySignData(long jarg1, long jarg2, byte[] jarg3, long jarg3_, byte[] jarg4, long jarg5, int[] jarg6);
  public final static native int GMCryptVerifySignDataEx(long jarg1, long jarg2, byte[] jarg3, long jarg3_, byte[] jarg4, long jarg5, long jarg6, int[] jarg6_);
  public final static native int GMCryptVerifySignHash(long jarg1, long jarg2, byte[] jarg3, long jarg3_, int[] jarg6);
  public final static native void GMCryptDestroyDEM(long jarg1);
  /**
   * GMCryptGenDEM can return a long through its long[] slot. The void GMCryptDestroyDEM takes that
   * long back and gives no status.
   */
  public final static native int GMCryptGenDEM(long[] jarg1, long key, long nRandomIVLen);
  public final static native int GMCryptDEMEncInit(long dem);
  public final static native int GMCryptDEMEncUpdate(long dem, byte[] outData, int[] outLen, byte[] inData, long inLen);
  /**
   * Final takes the tag as a byte[] with a long length, separate from the output byte[] and its
   * int[] length.
   */
  public final static native int GMCryptDEMEncFinal(long dem, byte[] outData, int[] outLen, byte[] tag, long tagLen);
  /**
   * aadLen is an int, while inLen and keyLen are longs, so the size arguments do not share a
   * single width.
   */
  public final static native int GMCryptDEMEncrypt(long dem, byte[] outData, int[] outLen, byte[] inData, long inLen, byte[] key, long keyLen, byte[] aad, int aadLen);
  public final static native int GMCryptDEMDecInit(long dem);
  public final static native int GMCryptDEMDecUpdate(long dem, byte[] outData, int[] outLen, byte[] inData, long inLen);
  public final static native int GMCryptDEMDecFinal(long dem, byte[] outData, int[] outLen, byte[] tag, long tagLen);
  public final static native int GMCryptDEMDecrypt(long dem, byte[] outData, int[] outLen, byte[] inData, long inLen, byte[] key, long keyLen);
  public final static native void GMCryptDestroyFpeKey(long jarg1);
  /**
   * Same slot-first shape as GMCryptGenDEM. The matching GMCryptDestroyFpeKey is void.
   */
  public final static native int GMCryptGenFpeKey(long[] jarg1, long alg, long param); 
  public final static native int GMCryptFpeInit(long jarg1 );
  /**
   * outLen is a plain long rather than an int[], so no output length comes back through it. keyLen
   * is the int[] in this signature.
   */
  public final static native int GMCryptFpeOperationEx(byte[] input, long inLen, byte[] output, long outLen, byte[] key, int[] keyLen, byte[] nonce, long nonceLen, long mode, long DEMalg, long fpeKey, long fpeAlg);
  public final static native int GMCryptFpeDecrypt(byte[] jarg1, long jarg1_, byte[] jarg2, long jarg2_, byte[] jarg3, int[] jarg4, byte[] jarg5, long jarg5_, long jarg6, long jarg7);
  public final static native int GMCryptFpeEncHash(byte[] jarg1, long jarg1_, byte[] jarg2, long jarg2_, byte[] jarg3, int[] jarg4, byte[] jarg5, int[] jarg6, byte[] jarg7, long jarg7_, long jarg8, long jarg9, long jarg10, long jarg11);
  public final static native int GMCryptFpeEnc(byte[] input, long inLen, byte[] output, long outLen, byte[] key, int[] keyLen, byte[] nonce, long nonceLen, long DEMAlg, long alg, long param, long fpeAlg); 
  public final static native int GMCryptFpeDoEncrypt(long jarg1, byte[] jarg1_, long jarg2, byte[] jarg3_, int[] result, byte[] base, long base_);
  public final static native int GMCryptFpeDoDecrypt(long jarg1, byte[] jarg1_, long jarg2, byte[] jarg3_, int[] result, byte[] base, long base_);
  public final static native int GMCryptFpeEncrypt(byte[] jarg1, long jarg1_, byte[] jarg2, long jarg2_, byte[] jarg3, int[] jarg4, byte[] jarg5, long jarg5_, long jarg6, long alg); 
  /**
   * The int count sits between the array arguments and the trailing longs, and isENS is a long
   * rather than a boolean.
   */
  public final static native int GMCryptFpeBatchEnc(byte[] jarg1, long jarg1_, byte[] jarg2, long jarg2_, byte[] jarg3, int[] jarg4, byte[] jarg5, long jarg5_, int jarg7, long alg, long alg2,  long fpeAlg, long isENS);
  public final static native int GMFpeBatchDataType(byte[] jarg1, long jarg1_, long dataType);
  public final static native int GMFpeBatchDataCheck(byte[] jarg1, long jarg1_, int[] result, int[] result_);
  public final static native void GMCryptDestroyHash(long jarg1);
  /**
   * GMCryptGenHash fills a long[]. GMCryptDestroyHash, declared just above it, takes the long back
   * with no status.
   */
  public final static native int GMCryptGenHash(long[] jarg1, long jarg1_, long jarg3);
  public final static native int GMCryptHashInit(long jarg1);
  public final static native int GMCryptHash(long jarg1, byte[] jarg3_, long jarg3, byte[] jarg3__, int[] jarg4);
  public final static native int GMCryptHashFinal(long jarg1, byte[] jarg3_, int[] jarg4);
  public final static native int GMCryptHashArray(long jarg1, byte[] jarg3_, int[] jarg3, long jarg3_1, byte[] jarg4, int[] jarg5);
  /**
   * Both arguments are longs, hash then key. Swapping them compiles, so argument order is the only
   * check.
   */
  public final static native int GMCryptHashSM2PrvPrepare(long hash, long prvKey);
  public final static native int GMCryptHashSM2PubPrepare(long hash, long pubKey);
  /**
   * Unlike the void Destroy methods for DEM, FPE, hash and MAC, this one returns an int status.
   */
  public final static native int GMCryptDestroyLiteSymKey(long jarg1);
  public final static native int GMCryptGenLiteSymKey(long[] liteSymKey, byte[] iv, long ivLen, byte[] key, long keyLen, long symEnv, long mode );
  public final static native int GMCryptLiteSymEncEncap(byte[]  inData, long inLen,  byte[] outData, long outLen, byte[] key, long keyLen, byte[] iv, int[] lenIV, byte[] nonce, long lenNonce, long symAlg, long hashAlg, long mode );
  /**
   * inputStream is a long[] with batchNum passed separately as a long. Java does not compare the
   * two, and ivLen and nonceLen come back through int[].
   */
  public final static native int GMCryptLiteSymEncBatch(long liteSymKey, long batchNum, long[] inputStream, byte[] iv, int[] ivLen, byte[] nonce, int[] nonceLen, byte[] outputStream, int[] outLen, int nPadding, long encAlg, long encAlgUNC, long hashAlg );
  public final static native int GMCryptLiteSymEncHash(long liteSymKey, byte[]  inData, long inLen,  byte[] outData, int[] outLen, byte[] iv, int[] ivLen, byte[] nonce, long lenNonce, long symAlg, long hashAlg);
  public final static native int GMCryptLiteSymEnc(long liteSymKey, byte[]  inData, long inLen,  byte[] outData, int[] outLen, byte[] nonce, long lenNonce, long symAlg, long hashAlg);
  public final static native void GMCryptDestroyMAC(long mac);
  /**
   * Takes the long[] slot first, then the algorithm and libCtx. GMCryptDestroyMAC above takes the
   * resulting long back.
   */
  public final static native int GMCryptGenMAC(long[] mac, long alg, long libCtx);
  public final static native int GMCryptMACInit(long mac);
  public final static native int GMCryptMACUpdate(long jarg1, byte[] jarg3_, long jarg3);
  public final static native int GMCryptMACFinal(long jarg1, byte[] jarg3_, int[] jarg4);
  /**
   * ivSize is an int[] here but a plain long in GMCryptMACEx2, so only this form can report an IV
   * length back.
   */
  public final static native int GMCryptMACEx(long mac, byte[] data, long dataSize, byte[] key, long keySize, byte[] iv, int[] ivSize, long macSize);
  public final static native int GMCryptMACEx2(long mac, byte[] data, long dataSize, byte[] key, long keySize, byte[] iv, long ivSize, byte[] macData, int[] macSize, long flag,long genMacEnv);
  public final static native int GMCryptMAC(long mac, byte[] data, long size, byte[] key, long keySize, byte[] macData, int[] macSize); 
  public final static native int GMCryptMACArray(long mac, byte[] data, long size, byte[] key, long keySize, byte[] macData, int[] macSize, long array, byte[] info, int[] lenInfo, long param, long size1);
  public final static native void GMCryptDestroySecKey(long secKey);
  public final static native int GMCryptGenSecKey(long[] secKey, long alg, long param);
  /**
   * The three password-based methods share their first eight parameters. PBEncrypt and PBDecrypt
   * add a final byte[] and long that PBMAC lacks.
   */
  public final static native int GMCryptPBEncrypt(byte[] jarg1, long jarg1_, byte[] jarg2, long jarg2_, long jarg3_, long jarg3, byte[] jarg5_, long jarg5, byte[] jarg6_, int[] jarg7, byte[] jarg8_, long jarg9);
  public final static native int GMCryptPBDecrypt(byte[] jarg1, long jarg1_, byte[] jarg2, long jarg2_, long jarg3_, long jarg3, byte[] jarg5_, long jarg5, byte[] jarg6_, int[] jarg7, byte[] jarg8_, long jarg9);
  public final static native int GMCryptPBMAC(byte[] jarg1, long jarg1_, byte[] jarg2, long jarg2_, long jarg3_, long jarg3, byte[] jarg5_, long jarg5, byte[] jarg6_, int[] jarg7);
  public final static native int GMDEMDecAux(long jarg1, long jarg1_, byte[] jarg3_, int[] jarg3, byte[] jarg4_, long jarg4, byte[] jarg6_, long jarg6, byte[] jarg7__, long jarg7);
  /**
   * indateLen is an int[] while lenInData2 and keyLen are ints, so only the first size can be
   * changed by the call.
   */
  public final static native int GMDEMDecrypt(byte[] inData, int[] indateLen, byte[] inData2, int lenInData2, byte[] key, int keyLen, long nAlg);
  public final static native int GMDEMDecryptEx(byte[] jarg1, int[] jarg1_, byte[] jarg2, int jarg3, int mode, byte[] jarg5, int jarg6, long nAlg);
  public final static native int GMDEMEncAux(long jarg1, long jarg1_, byte[] jarg3_, int[] jarg3, byte[] jarg4_, long jarg4, byte[] jarg6_, long jarg6, byte[] jarg7__, long jarg7);
  public final static native int GMDEMEncrypt(byte[] inData, int[] jarg1_, byte[] inData2, int lenInData2, byte[] jarg3, int jarg4, long nAlg);
  public final static native int GMDEMEncryptEx(byte[] input, int[] jarg2, byte[] jarg3, int jarg4, byte[] jarg5, int jarg1_, long pSymKeyLen8, long nAlg);
  /**
   * Placed apart from the other P7IBCReadEncap forms. It returns its output through the byte[]
   * result and the int[] size.
   */
  public final static native int P7IBCReadEncapFastEx(String jarg1, long jarg1_, long jarg2, long jarg2_, String jarg3, int[] jarg4, byte[] result, byte[] jarg6, String jarg5_, long jarg7);
  /**
   * buffer_len is an int input, and encode_size is an int[] through which a size comes back.
   */
  public final static native int GMZDMEncodeSize(long pZdm, int buffer_len, int[] encode_size);
  public final static native int GMZDMWrite(long pZdm, long stream, long recipientNo);
  public final static native int GMZDMRead(long pZdm, long stream);
  /**
   * Output goes to a caller byte[] with its produced length returned through the int[]. The Ex
   * form adds one more long.
   */
  public final static native int GMCompressData( byte[] jarg1, long jarg1_, byte[] jarg2, int[] jarg3, long  jarg4);
  public final static native int GMCompressDataEx( byte[] jarg1, long jarg1_, byte[] jarg2, int[] jarg3, long  jarg4, long  jarg5);
  public final static native int GMDecompressData(byte[] jarg1, long jarg1_, byte[] jarg2, int[] jarg3, long  jarg4);
  /**
   * Returns a long. If this value is used to allocate the destination byte[], it must first be
   * checked to fit within 2147483647.
   */
  public final static native long GMCompressBound(long jarg1 , long added, long level);
}
