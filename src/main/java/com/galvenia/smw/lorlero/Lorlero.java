/*
 * Gives Java code one static entry point per LorleroJNI operation: each method takes primitives,
 * arrays, Strings or small wrapper objects and returns the int or long that LorleroJNI returns.
 * Values that stand for objects on the far side travel as bare long numbers. A creation-style call
 * typically receives such a number through a long[] slot or as a long return. Later calls take it
 * back as a plain long, and a Destroy, Release, Close or free call takes it one last time. Arrays
 * are the only way a result besides the return value can come back, because Java shares arrays
 * with the callee and copies everything else. SWIG wrapper types are reduced to a primitive before
 * the call (an enum through swigValue, a pointer wrapper through getCPtr), while OctString,
 * GMTime, DomainAndSerial and Validity objects go across as references.
 */
package com.galvenia.smw.lorlero;

/**
 * Every method here is a static pass-through to the matching LorleroJNI method, with the same
 * arguments in the same order. The class checks nothing, holds no state, takes no lock and turns
 * no status into an exception. Concurrent callers reach LorleroJNI at the same time. Implementing
 * LorleroConstants makes its constants usable without qualification.
 */
public class Lorlero implements LorleroConstants {
  /**
   * hPrvKey reaches LorleroJNI as a copied long, so nothing the call does can change the caller's
   * variable; the int result is the only thing handed back.
   */
  public static int ActiviateIBCPrvKey(long hPrvKey) {
    return LorleroJNI.ActiviateIBCPrvKey(hPrvKey);
  }

  /**
   * Both arguments are long, so passing the identity value where the list value belongs still
   * compiles; only the order LorleroJNI declares keeps them apart, with the list first.
   */
  public static int AddIdentityToList(long hIdentityList, long hIdentity) {
    return LorleroJNI.AddIdentityToList(hIdentityList, hIdentity);
  }

  /**
   * nNameLen and nSNLen travel beside subjectName and serialNumber as separate values and are
   * never derived from the arrays' lengths here, so a 20-byte subjectName sent with nNameLen 32
   * reaches LorleroJNI as exactly 20 bytes and 32.
   */
  public static int AddP7CLPKERecipientToList(long hP7, byte[] subjectName, long nNameLen, byte[] serialNumber, long nSNLen, long hPubKey, DomainAndSerial pstIdentity, GMTime pGmtSignTime, long hAlg) {
    return LorleroJNI.AddP7CLPKERecipientToList(hP7, subjectName, nNameLen, serialNumber, nSNLen, hPubKey, pstIdentity, pGmtSignTime, hAlg);
  }

  /**
   * pstIdentity and originTime are wrapper objects handed over as references, unlike the enum and
   * pointer wrappers elsewhere in this class, which are reduced to primitives before the call.
   */
  public static int AddP7IBERecipientToList(long hP7, byte[] computedID, long pID, long hPubKey, DomainAndSerial pstIdentity, GMTime originTime, long hAlg) {
    return LorleroJNI.AddP7IBERecipientToList(hP7, computedID, pID, hPubKey, pstIdentity, originTime, hAlg);
  }

  /**
   * Extends AddP7IBERecipientToList with subjectName/nNameLen and serialNumber/nSNLen inserted
   * between the time object and hAlg; hAlg stays last in both methods.
   */
  public static int AddP7IBERecipientToListEx(long hP7, byte[] computedID, long pID, long hPubKey, DomainAndSerial pstIdentity, GMTime pGmtSignTime, byte[] subjectName, long nNameLen, byte[] serialNumber, long nSNLen, long hAlg) {
    return LorleroJNI.AddP7IBERecipientToListEx(hP7, computedID, pID, hPubKey, pstIdentity, pGmtSignTime, subjectName, nNameLen, serialNumber, nSNLen, hAlg);
  }

  /**
   * pulIndex is the only long[] here, so it is the one argument besides the int result through
   * which LorleroJNI can hand a number back; anything stored in it stays visible to the caller
   * because the array is shared, not copied.
   */
  public static int AddP7IBERecipientToListWithObj(long hP7, byte[] computedID, long pID, long hPubKey, DomainAndSerial pstIdentity, GMTime pGmtSignTime, long hAlg, long[] pulIndex) {
    return LorleroJNI.AddP7IBERecipientToListWithObj(hP7, computedID, pID, hPubKey, pstIdentity, pGmtSignTime, hAlg, pulIndex);
  }

  /**
   * Takes a certificate value directly in place of the identity, name and serial arguments of the
   * IBE and CLPKE variants: three longs, forwarded in the order LorleroJNI declares them.
   */
  public static int AddP7PKERecipientToList(long hP7, long hCert, long hAlg) {
    return LorleroJNI.AddP7PKERecipientToList(hP7, hCert, hAlg);
  }

  /**
   * pSigningTime is a byte[] with its own length nSignTimeLen, unlike the GMTime object the
   * recipient methods take; pCustomIdentity is a reference and pwdidx, the last argument, is a
   * plain long.
   */
  public static int AddP7SignerToList(long hP7, long hCert, long hHash, long hSignCtx, byte[] pSigningTime, long nSignTimeLen, DomainAndSerial pCustomIdentity, long pwdidx) {
    return LorleroJNI.AddP7SignerToList(hP7, hCert, hHash, hSignCtx, pSigningTime, nSignTimeLen, pCustomIdentity, pwdidx);
  }

  /**
   * Inserts subjectName/nNameLen and serialNumber/nSNLen after the signing time and before
   * pCustomIdentity; every other argument matches AddP7SignerToList position for position.
   */
  public static int AddP7SignerToListEx(long hP7, long hCert, long hHash, long hSignCtx, byte[] pSigningTime, long nSignTimeLen, byte[] subjectName, long nNameLen, byte[] serialNumber, long nSNLen, DomainAndSerial pCustomIdentity, long pwdidx) {
    return LorleroJNI.AddP7SignerToListEx(hP7, hCert, hHash, hSignCtx, pSigningTime, nSignTimeLen, subjectName, nNameLen, serialNumber, nSNLen, pCustomIdentity, pwdidx);
  }

  /**
   * nOriginTimeLen is an int[] while the other lengths are plain int or long, so it is the only
   * length this call can hand back; hDEM and hLibCtx come last, in that order, as in
   * CMCryptDEMEncryptEncap.
   */
  public static int CMCryptDEMDecryptEncap(byte[] pOriginTime, int[] nOriginTimeLen, byte[] wrappedKey, long nWrappedKey, byte[] serialNumber, long nSerialNumber, byte[] encryptedData, int encryptedDataLen, byte[] out, int outLen, long hDEM, long hLibCtx) {
    return LorleroJNI.CMCryptDEMDecryptEncap(pOriginTime, nOriginTimeLen, wrappedKey, nWrappedKey, serialNumber, nSerialNumber, encryptedData, encryptedDataLen, out, outLen, hDEM, hLibCtx);
  }

  /**
   * encryptedDataLen is a byte[] and nEncDataLen an int, in that order. Both are forwarded exactly
   * where LorleroJNI expects them.
   */
  public static int CMCryptDEMEncryptEncap(byte[] pOriginTime, int[] nOriginTimeLen, byte[] wrappedKey, long nWrappedKey, byte[] serialNumber, long nSerialNumber, byte[] encryptedDataLen, int nEncDataLen, byte[] in, int inLen, byte[] out, int outLen, long hDEM, long hLibCtx) {
    return LorleroJNI.CMCryptDEMEncryptEncap(pOriginTime, nOriginTimeLen, wrappedKey, nWrappedKey, serialNumber, nSerialNumber, encryptedDataLen, nEncDataLen, in, inLen, out, outLen, hDEM, hLibCtx);
  }

  /**
   * The file is named by a String while both passwords are byte[] with separate long lengths; no
   * String conversion happens here, so the password bytes reach LorleroJNI exactly as the caller
   * built them.
   */
  public static int ChangePrvKeyFilePassword(String szFile, byte[] oldpwd, long noldpwd, byte[] newpwd, long nnewpwd) {
    return LorleroJNI.ChangePrvKeyFilePassword(szFile, oldpwd, noldpwd, newpwd, nnewpwd);
  }

  /**
   * Unlike the file form, both passwords here are Strings; oldpwdlen is an int and pnewpwdlen an
   * int[] the call can write through, and in and out are separate byte[] buffers with long sizes.
   */
  public static int ChangePrvKeyMemPassword(String oldpwd, int oldpwdlen, String newpwd, int[] pnewpwdlen, byte[] in, long nIn, byte[] out, long nOut, long hLibCtx) {
    return LorleroJNI.ChangePrvKeyMemPassword(oldpwd, oldpwdlen, newpwd, pnewpwdlen, in, nIn, out, nOut, hLibCtx);
  }

  /**
   * The file name arrives as a byte[] with length nFile, not a String, while the password is a
   * String; phPrvKey and phCert are two separate long[] slots, and hCert is a plain long input
   * ahead of them.
   */
  public static int CreateCertAndPrvKeyFromP12File(long hCert, long[] phPrvKey, long[] phCert, String szPwd, byte[] szFile, long nFile) {
    return LorleroJNI.CreateCertAndPrvKeyFromP12File(hCert, phPrvKey, phCert, szPwd, szFile, nFile);
  }

  /**
   * phCert is the only array, placed first; szPwd and its length ulPwd are forwarded as given, the
   * length as a long next to the String.
   */
  public static int CreateCertObjectFromData(long[] phCert, String szPwd, long ulPwd) {
    return LorleroJNI.CreateCertObjectFromData(phCert, szPwd, ulPwd);
  }

  /**
   * No array here, so the int result is all this call returns; pContainerName is the same
   * OctString type the other CreateDevBlob methods take.
   */
  public static int CreateDevBlobFromIBCParam(long hParam, long hDev, OctString pContainerName) {
    return LorleroJNI.CreateDevBlobFromIBCParam(hParam, hDev, pContainerName);
  }

  /**
   * hasContainer is an int[], the one slot through which this Ex form can hand a value back
   * besides its int result; idx sits between pContainerName and hasContainer.
   */
  public static int CreateDevBlobFromIBCParamEx(long hParam, long hDev, OctString pContainerName, long idx, int[] hasContainer) {
    return LorleroJNI.CreateDevBlobFromIBCParamEx(hParam, hDev, pContainerName, idx, hasContainer);
  }

  /**
   * Both OctString arguments share a type, so swapping pidx and pContainerName still compiles;
   * here pidx comes first, while CreateDevBlobFromPrvKeyEx takes them the other way round.
   */
  public static int CreateDevBlobFromPrvKey(long hPrvKey, long hDev, OctString pidx, OctString pContainerName) {
    return LorleroJNI.CreateDevBlobFromPrvKey(hPrvKey, hDev, pidx, pContainerName);
  }

  /**
   * pContainerName comes before pidx here, the reverse of CreateDevBlobFromPrvKey; pin and its int
   * length nPin are appended at the end.
   */
  public static int CreateDevBlobFromPrvKeyEx(long hPrvKey, long hDev, OctString pContainerName, OctString pidx, byte[] pin, int nPin) {
    return LorleroJNI.CreateDevBlobFromPrvKeyEx(hPrvKey, hDev, pContainerName, pidx, pin, nPin);
  }

  /**
   * phKey is the second argument, after hUsing, while the public-key creators below put phKey
   * first; nBit is the only int and stays last.
   */
  public static int CreateECCPrvKeyObjectFromMem(long hUsing, long[] phKey, byte[] prvkeydata, long alen, byte[] szname, long ret1, long ulSym, long hAlg, int nBit) {
    return LorleroJNI.CreateECCPrvKeyObjectFromMem(hUsing, phKey, prvkeydata, alen, szname, ret1, ulSym, hAlg, nBit);
  }

  /**
   * ret0 stands where the memory form takes prvkeydata and alen, and szName is followed by its
   * length ulName; hAlg and nBit close the list as in CreateECCPrvKeyObjectFromMem.
   */
  public static int CreateECCPrvKeyObjectFromStream(long hUsing, long[] phKey, long ret0, byte[] szName, long ulName, long ret2, long hAlg, int nBit) {
    return LorleroJNI.CreateECCPrvKeyObjectFromStream(hUsing, phKey, ret0, szName, ulName, ret2, hAlg, nBit);
  }

  /**
   * Four long values follow the byte[] key, in the order ulKey, ulName, hUsing, ulMem; any mix-up
   * among them still compiles, so position is the only guard.
   */
  public static int CreateECCPubKeyObjectFromMem(long[] phKey, byte[] pBinKey, long ulKey, long ulName, long hUsing, long ulMem) {
    return LorleroJNI.CreateECCPubKeyObjectFromMem(phKey, pBinKey, ulKey, ulName, hUsing, ulMem);
  }

  /**
   * Every CreateIBCParamObjectFrom method puts the long[] result slot phParam first; here pIID is
   * a DomainAndSerial reference rather than a buffer.
   */
  public static int CreateIBCParamObjectFromDevice(long[] phParam, long hDev, DomainAndSerial pIID) {
    return LorleroJNI.CreateIBCParamObjectFromDevice(phParam, hDev, pIID);
  }

  /**
   * pszFile is the only input; CreateIBCParamObjectFromFileEx adds ret0 and ret1 after it and is
   * otherwise the same.
   */
  public static int CreateIBCParamObjectFromFile(long[] phParam, String pszFile) {
    return LorleroJNI.CreateIBCParamObjectFromFile(phParam, pszFile);
  }

  public static int CreateIBCParamObjectFromFileEx(long[] phParam, String pszFile, long ret0, long ret1) {
    return LorleroJNI.CreateIBCParamObjectFromFileEx(phParam, pszFile, ret0, ret1);
  }

  /**
   * pbParam goes across without a length of its own in this form; ret0 follows it. The MemEx form
   * adds lParam between them, and MemEx2 adds dwID after lParam.
   */
  public static int CreateIBCParamObjectFromMem(long[] phParam, byte[] pbParam, long ret0) {
    return LorleroJNI.CreateIBCParamObjectFromMem(phParam, pbParam, ret0);
  }

  public static int CreateIBCParamObjectFromMemEx(long[] phParam, byte[] pbParam, long lParam, long ret0) {
    return LorleroJNI.CreateIBCParamObjectFromMemEx(phParam, pbParam, lParam, ret0);
  }

  public static int CreateIBCParamObjectFromMemEx2(long[] phParam, byte[] pbParam, long lParam, long dwID, long ret0) {
    return LorleroJNI.CreateIBCParamObjectFromMemEx2(phParam, pbParam, lParam, dwID, ret0);
  }

  /**
   * hStream is a bare long; the StreamEx forms append lParam, then dwID, in the same order as the
   * memory forms.
   */
  public static int CreateIBCParamObjectFromStream(long[] phParam, long hStream) {
    return LorleroJNI.CreateIBCParamObjectFromStream(phParam, hStream);
  }

  public static int CreateIBCParamObjectFromStreamEx(long[] phParam, long hStream, long lParam) {
    return LorleroJNI.CreateIBCParamObjectFromStreamEx(phParam, hStream, lParam);
  }

  public static int CreateIBCParamObjectFromStreamEx2(long[] phParam, long hStream, long lParam, long dwID) {
    return LorleroJNI.CreateIBCParamObjectFromStreamEx2(phParam, hStream, lParam, dwID);
  }

  /**
   * hParam, hDev and hUsing are all long and come in that order after phKey; pContainerName is the
   * same OctString type the CreateDevBlob methods take.
   */
  public static int CreateIBCPrvKeyObjectFromDevBlob(long[] phKey, long hParam, long hDev, long hUsing, OctString pContainerName) {
    return LorleroJNI.CreateIBCPrvKeyObjectFromDevBlob(phKey, hParam, hDev, hUsing, pContainerName);
  }

  /**
   * CalcID is a byte[] but its companion pID is a long, forwarded beside it with no link to
   * CalcID.length made here.
   */
  public static int CreateIBCPubKeyObject(long[] phKey, long hParam, long hUsing, byte[] CalcID, long pID) {
    return LorleroJNI.CreateIBCPubKeyObject(phKey, hParam, hUsing, CalcID, pID);
  }

  /**
   * bReset is a short and CreateTime and SecSinceRest are longs; pExpriedTime is a byte[] carried
   * without a separate length in this form.
   */
  public static int CreateIBCPubKeyObjectEx(long[] phKey, long hParam, long hUsing, byte[] AIID, long AIID_LEN, short bReset, long CreateTime, byte[] pExpriedTime, long SecSinceRest) {
    return LorleroJNI.CreateIBCPubKeyObjectEx(phKey, hParam, hUsing, AIID, AIID_LEN, bReset, CreateTime, pExpriedTime, SecSinceRest);
  }

  /**
   * Adds csr_type as a trailing int; every argument before it matches CreateIBCPubKeyObjectEx
   * position for position.
   */
  public static int CreateIBCPubKeyObjectEx2(long[] phKey, long hParam, long hUsing, byte[] AIID, long AIID_LEN, short bReset, long CreateTime, byte[] pExpriedTime, long SecSinceRest, int csr_type) {
    return LorleroJNI.CreateIBCPubKeyObjectEx2(phKey, hParam, hUsing, AIID, AIID_LEN, bReset, CreateTime, pExpriedTime, SecSinceRest, csr_type);
  }

  /**
   * hUsing comes before hParam here, the reverse of CreateIBCPubKeyObject, and both are long, so
   * the compiler cannot catch a swap between the two methods' habits.
   */
  public static int CreateIBCPubKeyObjectFromEid(long[] phKey, long hUsing, long hParam, byte[] id, long pID_len, long hAlg) {
    return LorleroJNI.CreateIBCPubKeyObjectFromEid(phKey, hUsing, hParam, id, pID_len, hAlg);
  }

  /**
   * CreateIdentity, CreateIdentityList and CreateLibCtx take nothing but a long[] slot, so the
   * value they produce can only come back through element 0 of that array.
   */
  public static int CreateIdentity(long[] phId) {
    return LorleroJNI.CreateIdentity(phId);
  }

  public static int CreateIdentityList(long[] phIdList) {
    return LorleroJNI.CreateIdentityList(phIdList);
  }

  public static int CreateLibCtx(long[] phLibCtx) {
    return LorleroJNI.CreateLibCtx(phLibCtx);
  }

  /**
   * hLibCtx comes before phP7 here, so the result slot is the second argument rather than the
   * first.
   */
  public static int CreateP7Object(long hLibCtx, long[] phP7) {
    return LorleroJNI.CreateP7Object(hLibCtx, phP7);
  }

  /**
   * The certificate value is a plain long input; the result slot phKey leads, as in the other
   * CreatePKCPubKeyObject methods.
   */
  public static int CreatePKCPubKeyObjectFromCertificate(long[] phKey, long hCert) {
    return LorleroJNI.CreatePKCPubKeyObjectFromCertificate(phKey, hCert);
  }

  public static int CreatePKCPubKeyObjectFromContainer(long[] phKey, long hDev, long hIdContainer) {
    return LorleroJNI.CreatePKCPubKeyObjectFromContainer(phKey, hDev, hIdContainer);
  }

  /**
   * ulPubKey travels beside pbPubKey as its own long and is forwarded as given, not computed from
   * pbPubKey.length.
   */
  public static int CreatePKCPubKeyObjectFromData(long[] phKey, byte[] pbPubKey, long ulPubKey) {
    return LorleroJNI.CreatePKCPubKeyObjectFromData(phKey, pbPubKey, ulPubKey);
  }

  /**
   * szName is a byte[] with a long length ulName, and hAlg comes last after them.
   */
  public static int CreatePKCPubKeyObjectFromDevice(long[] phKey, long hDev, byte[] szName, long ulName, long hAlg) {
    return LorleroJNI.CreatePKCPubKeyObjectFromDevice(phKey, hDev, szName, ulName, hAlg);
  }

  public static int CreatePKCPubKeyObjectFromFile(long[] phKey, String szFile) {
    return LorleroJNI.CreatePKCPubKeyObjectFromFile(phKey, szFile);
  }

  /**
   * phKey is second, after hUsing, as in the other private-key creators; hIdContainer and hPwd are
   * plain longs.
   */
  public static int CreatePrvKeyObjectFromContainer(long hUsing, long[] phKey, long hIdContainer, long hPwd) {
    return LorleroJNI.CreatePrvKeyObjectFromContainer(hUsing, phKey, hIdContainer, hPwd);
  }

  /**
   * szDN and its long length ulDN sit between hDev and hIdContainer; hPwd is a long, not a buffer.
   */
  public static int CreatePrvKeyObjectFromDevice(long hUsing, long[] phKey, long hDev, byte[] szDN, long ulDN, long hIdContainer, long hPwd) {
    return LorleroJNI.CreatePrvKeyObjectFromDevice(hUsing, phKey, hDev, szDN, ulDN, hIdContainer, hPwd);
  }

  /**
   * ulMem follows pPwd in this file form and ridx comes last; CreatePrvKeyObjectFromMemEx takes
   * separate pMem/ulMem and pPwd/ulPwd pairs instead.
   */
  public static int CreatePrvKeyObjectFromFileEx(long ctx, long[] phPrvKey, String szFile, byte[] pPwd, long ulMem, long ridx) {
    return LorleroJNI.CreatePrvKeyObjectFromFileEx(ctx, phPrvKey, szFile, pPwd, ulMem, ridx);
  }

  public static int CreatePrvKeyObjectFromMemEx(long ctx, long[] phPrvKey, byte[] pMem, long ulMem, byte[] pPwd, long ulPwd, long ridx) {
    return LorleroJNI.CreatePrvKeyObjectFromMemEx(ctx, phPrvKey, pMem, ulMem, pPwd, ulPwd, ridx);
  }

  /**
   * Eighteen arguments, mixing wrappers (OctString, GMTime, Validity), a short, two byte[] buffers
   * and ten plain long values; the wrappers go over as references, while d and Pj each pair with
   * their own long length, d_len and Pj_len.
   */
  public static int CreatePrvKeyObjectFromRawKeyData(long[] phKey, long ret0, long hAlg, OctString BasicID, short IBC_CA_ID, OctString pExClientComponent, GMTime CreateTime, long sizeSinceCreate, Validity pValidity, long hIBCParam, long hLibCtx, byte[] d, long d_len, byte[] Pj, long Pj_len, long C, long K, long TypeParam) {
    return LorleroJNI.CreatePrvKeyObjectFromRawKeyData(phKey, ret0, hAlg, BasicID, IBC_CA_ID, pExClientComponent, CreateTime, sizeSinceCreate, pValidity, hIBCParam, hLibCtx, d, d_len, Pj, Pj_len, C, K, TypeParam);
  }

  /**
   * The stream form of CreatePrvKeyObjectFromFileEx: hStream takes the place of szFile, and the
   * remaining arguments line up one for one.
   */
  public static int CreatePrvKeyObjectFromStreamEx(long ctx, long[] phPrvKey, long hStream, byte[] pPwd, long ulMem, long ridx) {
    return LorleroJNI.CreatePrvKeyObjectFromStreamEx(ctx, phPrvKey, hStream, pPwd, ulMem, ridx);
  }

  /**
   * Like CreateECCPrvKeyObjectFromMem without ulSym and hAlg; nBit, an int, stays last.
   */
  public static int CreateSM2PrvKeyObjectFromMem(long hUsing, long[] phKey, byte[] prvkeydata, long alen, byte[] szname, long ret1, int nBit) {
    return LorleroJNI.CreateSM2PrvKeyObjectFromMem(hUsing, phKey, prvkeydata, alen, szname, ret1, nBit);
  }

  public static int CreateSM2PrvKeyObjectFromStream(long hUsing, long[] phKey, long ret0, byte[] szName, long ulName, int nBit) {
    return LorleroJNI.CreateSM2PrvKeyObjectFromStream(hUsing, phKey, ret0, szName, ulName, nBit);
  }

  /**
   * No hUsing here, unlike CreateECCPubKeyObjectFromMem; ulKey and ulName follow the key bytes.
   */
  public static int CreateSM2PubKeyObjectFromMem(long[] phKey, byte[] pBinKey, long ulKey, long ulName) {
    return LorleroJNI.CreateSM2PubKeyObjectFromMem(phKey, pBinKey, ulKey, ulName);
  }

  /**
   * Four byte[] inputs each pair with an int length (nSSK1, nSSK2, nSSV1, nSSV2) rather than the
   * long lengths used elsewhere, so each length is limited to the int range.
   */
  public static int CreateSM2ThresholdPrvKeyObject(long hUsing, long[] phKey, byte[] ssk1, int nSSK1, byte[] ssk2, int nSSK2, byte[] ssv1, int nSSV1, byte[] ssv2, int nSSV2, long hAlg, long hLibCtx) {
    return LorleroJNI.CreateSM2ThresholdPrvKeyObject(hUsing, phKey, ssk1, nSSK1, ssk2, nSSK2, ssv1, nSSV1, ssv2, nSSV2, hAlg, hLibCtx);
  }

  /**
   * pSSV pairs with an int length and pBinKey with a long one; hLibCtx closes the list.
   */
  public static int CreateSM2ThresholdPrvKeyObjectFromData(long hUsing, long[] phKey, byte[] pSSV, int nSSV, byte[] pBinKey, long ulKey, long hLibCtx) {
    return LorleroJNI.CreateSM2ThresholdPrvKeyObjectFromData(hUsing, phKey, pSSV, nSSV, pBinKey, ulKey, hLibCtx);
  }

  /**
   * Takes only a path String and returns an int; unlike CreateLibCtx or CreateThresholdObject it
   * has no long[] through which a value could come back.
   */
  public static int CreateTempFile(String tempPath) {
    return LorleroJNI.CreateTempFile(tempPath);
  }

  public static int CreateThresholdObject(long[] phThresholdObject) {
    return LorleroJNI.CreateThresholdObject(phThresholdObject);
  }

  /**
   * iv_len is the int[] here, while in DAESivEncrypt it is pin_len; iv and pin also swap places
   * between the two methods, so copying a call from one to the other needs both pairs reordered.
   */
  public static int DAESivDecrypt(byte[] iv, int[] iv_len, byte[] pin, long pin_len, byte[] input, long ret0, byte[] output, long out_len, long hParam) {
    return LorleroJNI.DAESivDecrypt(iv, iv_len, pin, pin_len, input, ret0, output, out_len, hParam);
  }

  public static int DAESivEncrypt(byte[] pin, int[] pin_len, byte[] iv, long iv_len, byte[] input, long ret0, byte[] output, long out_len, long hParam) {
    return LorleroJNI.DAESivEncrypt(pin, pin_len, iv, iv_len, input, ret0, output, out_len, hParam);
  }

  /**
   * index is an int, matching GetIdentityFromList and the int[] slot of GetIdentityListCount.
   */
  public static int DeleteIdentityFromList(long hIdentityList, int index) {
    return LorleroJNI.DeleteIdentityFromList(hIdentityList, index);
  }

  /**
   * Void: no outcome from LorleroJNI.DestroyCertObject reaches the caller through this method.
   */
  public static void DestroyCertObject(long hCert) {
    LorleroJNI.DestroyCertObject(hCert);
  }

  public static void DestroyIBCParamObject(long hParam) {
    LorleroJNI.DestroyIBCParamObject(hParam);
  }

  public static void DestroyIdentity(long hIdentity) {
    LorleroJNI.DestroyIdentity(hIdentity);
  }

  public static void DestroyIdentityList(long hIdentityList) {
    LorleroJNI.DestroyIdentityList(hIdentityList);
  }

  /**
   * hLibCtx is copied, so the caller's variable still holds the same number after the call; this
   * class keeps no record of which values were destroyed, so not reusing it is up to the caller.
   */
  public static void DestroyLibCtx(long hLibCtx) {
    LorleroJNI.DestroyLibCtx(hLibCtx);
  }

  public static void DestroyP7Object(long hP7) {
    LorleroJNI.DestroyP7Object(hP7);
  }

  public static void DestroyPrvKeyObject(long hKey) {
    LorleroJNI.DestroyPrvKeyObject(hKey);
  }

  public static void DestroyPubKeyObject(long hKey) {
    LorleroJNI.DestroyPubKeyObject(hKey);
  }

  /**
   * Unlike the other Destroy methods, which return void, this one passes back LorleroJNI's int
   * result; its argument is a plain long, not an array.
   */
  public static int DestroyThresholdObject(long phThresholdObject) {
    return LorleroJNI.DestroyThresholdObject(phThresholdObject);
  }

  /**
   * Three String inputs and an int[] pNewAdminPin; nAlg is an int, not the long that most
   * algorithm values take in this class.
   */
  public static int DeviceCalcAdminPin(long hDev, int nAlg, String pSeed, String pOldAdminPin, String RandKey, int[] pNewAdminPin) {
    return LorleroJNI.DeviceCalcAdminPin(hDev, nAlg, pSeed, pOldAdminPin, RandKey, pNewAdminPin);
  }

  /**
   * szName is a String and pType an int[] the call can write through; no device value is needed
   * for this call.
   */
  public static int DeviceCheckType(String szName, int[] pType) {
    return LorleroJNI.DeviceCheckType(szName, pType);
  }

  public static void DeviceClose(long hDev) {
    LorleroJNI.DeviceClose(hDev);
  }

  /**
   * phContainer is second, after hDev; szName and its long length ulName follow, and ret0 is last.
   */
  public static int DeviceCreateContainer(long hDev, long[] phContainer, byte[] szName, long ulName, long ret0) {
    return LorleroJNI.DeviceCreateContainer(hDev, phContainer, szName, ulName, ret0);
  }

  /**
   * hFile is passed in as a long rather than received through an array; idx follows the pKS buffer
   * and its length.
   */
  public static int DeviceCreateFile(long hContainer, long hFile, byte[] pKS, long nKS, long idx) {
    return LorleroJNI.DeviceCreateFile(hContainer, hFile, pKS, nKS, idx);
  }

  /**
   * Three Strings (szPubFile, aiid, szPrvFile) sit in a row, so their order is the only thing that
   * tells them apart.
   */
  public static int DeviceCreateIBCKeySetFromFile(long hContainer, byte[] szPwd, long ulPwd, String szPubFile, String aiid, String szPrvFile, long IDSize) {
    return LorleroJNI.DeviceCreateIBCKeySetFromFile(hContainer, szPwd, ulPwd, szPubFile, aiid, szPrvFile, IDSize);
  }

  /**
   * Two byte[]/int[] pairs come last, the public block with its size slot, then the private block
   * with its size slot; each int[] can carry a size back to the caller.
   */
  public static int DeviceCreateKeyBlob(long hDev, String szPin, int ulEnc, String szEnc, int nFlags, String szP7, long AttType, byte[] pPubkeyBlock, int[] nPubkeyBlock, byte[] pPrvKeyBlock, int[] nPrvKeyBlock) {
    return LorleroJNI.DeviceCreateKeyBlob(hDev, szPin, ulEnc, szEnc, nFlags, szP7, AttType, pPubkeyBlock, nPubkeyBlock, pPrvKeyBlock, nPrvKeyBlock);
  }

  /**
   * Same size arrays as DeviceCreateKeyBlob, with ukid, type, alg and encaptype added. Their order
   * must match LorleroJNI.
   */
  public static int DeviceCreateKeyBlobEx(long hDev, String szPin, int ulEnc, String szEnc, int ukid, int nFlags, String szP7, int type, long AttType, String alg, long encaptype, byte[] pPubkeyBlock, int[] nPubkeyBlock, byte[] pPrvKeyBlock, int[] nPrvKeyBlock) {
    return LorleroJNI.DeviceCreateKeyBlobEx(hDev, szPin, ulEnc, szEnc, ukid, nFlags, szP7, type, AttType, alg, encaptype, pPubkeyBlock, nPubkeyBlock, pPrvKeyBlock, nPrvKeyBlock);
  }

  /**
   * The device value leads here, not a container value as in DeviceCreatePKCKeySetFromP12File;
   * hKey is the key to be placed and ret0 is last.
   */
  public static int DeviceCreateKeySetFromPrvKey(long hDev, byte[] szPwd, long ulPwd, long hKey, long ret0) {
    return LorleroJNI.DeviceCreateKeySetFromPrvKey(hDev, szPwd, ulPwd, hKey, ret0);
  }

  public static int DeviceCreatePKCKeySetFromP12File(long hContainer, byte[] szPwd, long ulPwd, String szFile, byte[] szDevPwd, long ulLen, long ulKeyIndex) {
    return LorleroJNI.DeviceCreatePKCKeySetFromP12File(hContainer, szPwd, ulPwd, szFile, szDevPwd, ulLen, ulKeyIndex);
  }

  /**
   * pnData is the int[] paired with pData; the four long values after it are hPubKey, hAlg,
   * hAlgCtx and hUsing, in that order.
   */
  public static int DeviceCryptExportKey(long hDev, long hKey, byte[] pData, int[] pnData, long hPubKey, long hAlg, long hAlgCtx, long hUsing) {
    return LorleroJNI.DeviceCryptExportKey(hDev, hKey, pData, pnData, hPubKey, hAlg, hAlgCtx, hUsing);
  }

  /**
   * phKey comes first even though most Device methods lead with hDev; the eight values after it
   * are all long apart from pKeyBlob.
   */
  public static int DeviceCryptImportKey(long[] phKey, long hDev, long hUsing, byte[] pKeyBlob, long nBlob, long hIDContainer, long hPrvKey, long Attrs, long hAlg, long hAlgCtx) {
    return LorleroJNI.DeviceCryptImportKey(phKey, hDev, hUsing, pKeyBlob, nBlob, hIDContainer, hPrvKey, Attrs, hAlg, hAlgCtx);
  }

  /**
   * ulData travels as a long beside pData, while pulSignedData, an int[], pairs with pSignedData;
   * hHash comes last here, unlike DeviceCryptSignHash where it precedes the signature buffer.
   */
  public static int DeviceCryptSignData(long hDev, long hUsing, long hKey, byte[] pData, long ulData, byte[] pSignedData, int[] pulSignedData, long hHash) {
    return LorleroJNI.DeviceCryptSignData(hDev, hUsing, hKey, pData, ulData, pSignedData, pulSignedData, hHash);
  }

  public static int DeviceCryptSignHash(long hDev, long hKey, long hHash, byte[] pSign, int[] pnSign) {
    return LorleroJNI.DeviceCryptSignHash(hDev, hKey, hHash, pSign, pnSign);
  }

  /**
   * nSign passes the signature length in as a long, and pnSign is a further int[] slot after it.
   */
  public static int DeviceCryptVerifySignHash(long hDev, long hKey, long hHash, byte[] pSign, long nSign, int[] pnSign) {
    return LorleroJNI.DeviceCryptVerifySignHash(hDev, hKey, hHash, pSign, nSign, pnSign);
  }

  public static int DeviceDelKeySet(long hDev, byte[] szPwd, long ulPwd, long ulKeyIndex) {
    return LorleroJNI.DeviceDelKeySet(hDev, szPwd, ulPwd, ulKeyIndex);
  }

  public static int DeviceDeleteFile(long hContainer, long hFile, byte[] szFileName) {
    return LorleroJNI.DeviceDeleteFile(hContainer, hFile, szFileName);
  }

  public static void DeviceDestroyContainer(long hContainer) {
    LorleroJNI.DeviceDestroyContainer(hContainer);
  }

  public static int DeviceDigestFinal(long hDev, long hHash, byte[] pHash, int[] pnHash) {
    return LorleroJNI.DeviceDigestFinal(hDev, hHash, pHash, pnHash);
  }

  /**
   * DeviceDigestInit receives its result through phHash; DeviceDigestUpdate and DeviceDigestFinal
   * both take hDev first and the hash value second.
   */
  public static int DeviceDigestInit(long hDev, long hAlg, long[] phHash) {
    return LorleroJNI.DeviceDigestInit(hDev, hAlg, phHash);
  }

  public static int DeviceDigestUpdate(long hDev, long hHash, byte[] pData, long ulData) {
    return LorleroJNI.DeviceDigestUpdate(hDev, hHash, pData, ulData);
  }

  /**
   * nEnum is a long while nName is an int[] paired with szName.
   */
  public static int DeviceEnum(long hDev, long nEnum, byte[] szName, int[] nName) {
    return LorleroJNI.DeviceEnum(hDev, nEnum, szName, nName);
  }

  public static int DeviceEnumerateContainer(long hDev, long nidx, long[] phIDContainer) {
    return LorleroJNI.DeviceEnumerateContainer(hDev, nidx, phIDContainer);
  }

  /**
   * ulKS is an int[] on export, while DeviceImportKeySetData takes the matching length as a plain
   * long, ulKeySet.
   */
  public static int DeviceExportKeySetData(long hDev, byte[] szPwd, long ulPwd, byte[] pKS, int[] ulKS, long ulKeyIndex) {
    return LorleroJNI.DeviceExportKeySetData(hDev, szPwd, ulPwd, pKS, ulKS, ulKeyIndex);
  }

  public static int DeviceGenSymmetricKey(long hDev, long hAlg, long hAlgCtx, long[] phKey) {
    return LorleroJNI.DeviceGenSymmetricKey(hDev, hAlg, hAlgCtx, phKey);
  }

  /**
   * No array here: all five arguments are long inputs, so the int result is the only output.
   */
  public static int DeviceGenerateKeyPair(long hDev, long hKey, long hParam, long hAlgCtx, long hUsing) {
    return LorleroJNI.DeviceGenerateKeyPair(hDev, hKey, hParam, hAlgCtx, hUsing);
  }

  /**
   * eAttributeType is reduced to its swigValue() before the call, so a null enum throws
   * NullPointerException here and LorleroJNI is never reached. The int[] lets the call report a size
   * back to the caller.
   */
  public static int DeviceGetAttribute(long hDev, DEVICE_ATTRIBUTE_TYPE eAttributeType, byte[] pAttribute, int[] pnAttribute) {
    return LorleroJNI.DeviceGetAttribute(hDev, eAttributeType.swigValue(), pAttribute, pnAttribute);
  }

  /**
   * eNameAttribute is a plain long here, not a DEVICE_ATTRIBUTE_TYPE as in DeviceGetAttribute; the
   * Long and String forms below add a long[] or byte[] buffer.
   */
  public static int DeviceGetContainerAttribute(long hDev, long IDContainer, long eNameAttribute, int[] pnNameAttribute) {
    return LorleroJNI.DeviceGetContainerAttribute(hDev, IDContainer, eNameAttribute, pnNameAttribute);
  }

  public static int DeviceGetContainerAttributeLong(long hDev, long IDContainer, long[] plNameAttribute, int[] pnNameAttribute) {
    return LorleroJNI.DeviceGetContainerAttributeLong(hDev, IDContainer, plNameAttribute, pnNameAttribute);
  }

  public static int DeviceGetContainerAttributeString(long hDev, long IDContainer, byte[] szNameAttribute, int[] pnNameAttribute) {
    return LorleroJNI.DeviceGetContainerAttributeString(hDev, IDContainer, szNameAttribute, pnNameAttribute);
  }

  /**
   * idx and eKEYType are longs, and the result slot phKey comes last.
   */
  public static int DeviceGetKey(long hDev, long idx, long eKEYType, long[] phKey) {
    return LorleroJNI.DeviceGetKey(hDev, idx, eKEYType, phKey);
  }

  public static int DeviceGetKeyParam(long hDev, long hKey, long eNameAttribute, int[] pnNameAttribute) {
    return LorleroJNI.DeviceGetKeyParam(hDev, hKey, eNameAttribute, pnNameAttribute);
  }

  public static int DeviceImportKeySetData(long hDev, byte[] szPwd, long ulPwd, byte[] pKS, long ulKeySet, long ulKeyIndex) {
    return LorleroJNI.DeviceImportKeySetData(hDev, szPwd, ulPwd, pKS, ulKeySet, ulKeyIndex);
  }

  /**
   * szDevPwd is forwarded as a long; DeviceInit adds ulSlot after it, while DeviceOpenSlot takes
   * ulIndex in place of szDevName.
   */
  public static int DeviceInit(long[] phDev, long lDevType, String szDevName, long szDevPwd, long ulSlot) {
    return LorleroJNI.DeviceInit(phDev, lDevType, szDevName, szDevPwd, ulSlot);
  }

  /**
   * DeviceLock and DeviceUnlock each take only hDev; this class records nothing between them, so
   * pairing them is left to the caller.
   */
  public static int DeviceLock(long hDev) {
    return LorleroJNI.DeviceLock(hDev);
  }

  public static int DeviceNewKeySet(long hDev, long[] phIDContainer, byte[] szPwd, long ulPwd, long ulKeyIndex) {
    return LorleroJNI.DeviceNewKeySet(hDev, phIDContainer, szPwd, ulPwd, ulKeyIndex);
  }

  public static int DeviceOpen(long[] phDev, long lDevType, String szDevName, long szDevPwd) {
    return LorleroJNI.DeviceOpen(phDev, lDevType, szDevName, szDevPwd);
  }

  public static int DeviceOpenSlot(long[] phDev, long lDevType, long ulIndex, long szDevPwd) {
    return LorleroJNI.DeviceOpenSlot(phDev, lDevType, ulIndex, szDevPwd);
  }

  /**
   * Two Strings precede Singer, which is an int at the end.
   */
  public static int DevicePersonalize(long hDev, String sDeviceName, String randKey, int Singer) {
    return LorleroJNI.DevicePersonalize(hDev, sDeviceName, randKey, Singer);
  }

  /**
   * nOffset is an int while ulSize is a long; pnOut is the int[] slot for out.
   */
  public static int DeviceReadFile(long hDev, long hContainer, byte[] szFileName, int nOffset, long ulSize, byte[] out, int[] pnOut) {
    return LorleroJNI.DeviceReadFile(hDev, hContainer, szFileName, nOffset, ulSize, out, pnOut);
  }

  public static void DeviceReleaseKey(long hKey) {
    LorleroJNI.DeviceReleaseKey(hKey);
  }

  /**
   * hContainer is a long[] here and is the array LorleroJNI can write into; LibType is a short and
   * pCertID a DomainAndSerial reference.
   */
  public static int DeviceSearchContainer(long hDev, byte[] szName, long nName, short LibType, DomainAndSerial pCertID, long AttType, long[] hContainer) {
    return LorleroJNI.DeviceSearchContainer(hDev, szName, nName, LibType, pCertID, AttType, hContainer);
  }

  /**
   * Where DeviceSearchContainer ends in a long[], this form takes the OctString pName as its last
   * argument.
   */
  public static int DeviceSearchContainerName(long hDev, byte[] userDomainName, long DomainNameLen, short LibType, DomainAndSerial pCertID, long AttType, OctString pName) {
    return LorleroJNI.DeviceSearchContainerName(hDev, userDomainName, DomainNameLen, LibType, pCertID, AttType, pName);
  }

  public static int DeviceSetAttribute(long hDev, DEVICE_ATTRIBUTE_TYPE eAttributeType, byte[] pAttribute, long ulAttribute) {
    return LorleroJNI.DeviceSetAttribute(hDev, eAttributeType.swigValue(), pAttribute, ulAttribute);
  }

  /**
   * DeviceSetAttributeLong and DeviceSetAttributeString share this exact parameter list, so only
   * the method name selects which LorleroJNI entry runs.
   */
  public static int DeviceSetAttributeLong(long hDev, DEVICE_ATTRIBUTE_TYPE eAttributeType, byte[] pAttribute, long pAttribute_bufsize) {
    return LorleroJNI.DeviceSetAttributeLong(hDev, eAttributeType.swigValue(), pAttribute, pAttribute_bufsize);
  }

  public static int DeviceSetAttributeString(long hDev, DEVICE_ATTRIBUTE_TYPE eAttributeType, byte[] pAttribute, long pAttribute_bufsize) {
    return LorleroJNI.DeviceSetAttributeString(hDev, eAttributeType.swigValue(), pAttribute, pAttribute_bufsize);
  }

  /**
   * pNameAttribute is forwarded as a long value, not an array, so nothing comes back through it.
   */
  public static int DeviceSetKeyParam(long hDev, long hKey, long eNameAttribute, long pNameAttribute) {
    return LorleroJNI.DeviceSetKeyParam(hDev, hKey, eNameAttribute, pNameAttribute);
  }

  /**
   * szPin is a long here while szNewPin is a byte[]; nEnc is the int[] slot, as in
   * DeviceVerifyPin.
   */
  public static int DeviceSetPin(long hDev, long szPin, byte[] szNewPin, long nPin, byte[] pRandom, long nRandom, int[] nEnc) {
    return LorleroJNI.DeviceSetPin(hDev, szPin, szNewPin, nPin, pRandom, nRandom, nEnc);
  }

  public static int DeviceUnlock(long hDev) {
    return LorleroJNI.DeviceUnlock(hDev);
  }

  public static int DeviceVerifyPin(long hDev, long szPin, byte[] pRandom, long nRandom, int[] nEnc) {
    return LorleroJNI.DeviceVerifyPin(hDev, szPin, pRandom, nRandom, nEnc);
  }

  /**
   * pnData is the int[] slot after the data buffer; nOffset is an int and ulData a long, mirroring
   * DeviceReadFile.
   */
  public static int DeviceWriteFile(long hDev, long hContainer, byte[] szFileName, int nOffset, byte[] pData, long ulData, int[] pnData) {
    return LorleroJNI.DeviceWriteFile(hDev, hContainer, szFileName, nOffset, pData, ulData, pnData);
  }

  /**
   * Returns LorleroJNI's long unchanged instead of an int plus a long[] slot, so the returned long
   * is the only result the caller gets.
   */
  public static long DupCertObject(long hCert) {
    return LorleroJNI.DupCertObject(hCert);
  }

  public static long DupDevice(long hDev) {
    return LorleroJNI.DupDevice(hDev);
  }

  public static long DupIBCParamObject(long hParam) {
    return LorleroJNI.DupIBCParamObject(hParam);
  }

  public static long DupIdentityList(long hIdList) {
    return LorleroJNI.DupIdentityList(hIdList);
  }

  public static long DupLibCtx(long hLibCtx) {
    return LorleroJNI.DupLibCtx(hLibCtx);
  }

  public static long DupPrvKeyObject(long hPrvKey) {
    return LorleroJNI.DupPrvKeyObject(hPrvKey);
  }

  /**
   * ulLamdaCnt is a long count ahead of the two input buffers; X with its int[] nX is the output
   * pair at the end.
   */
  public static int ECSCalcLamda(long hECS, long ulLamdaCnt, byte[] pKi, long nKi, byte[] pPki, long nPki, byte[] X, int[] nX) {
    return LorleroJNI.ECSCalcLamda(hECS, ulLamdaCnt, pKi, nKi, pPki, nPki, X, nX);
  }

  /**
   * Two inputs (ssv, ssvPub) with long lengths, then pubkey and its int[] npubkey.
   */
  public static int ECSCalcPubKey(long hParam, byte[] ssv, long nSSV, byte[] ssvPub, long nSSVPub, byte[] pubkey, int[] npubkey) {
    return LorleroJNI.ECSCalcPubKey(hParam, ssv, nSSV, ssvPub, nSSVPub, pubkey, npubkey);
  }

  /**
   * index is a short; pRet is the int[] slot paired with encapku at the end.
   */
  public static int ECSCalcPubKeyEncap(long hUsing, long hParam, byte[] pRawID, long nRawID, byte[] rg, long nRG, byte[] pkey, short index, byte[] encapku, int[] pRet) {
    return LorleroJNI.ECSCalcPubKeyEncap(hUsing, hParam, pRawID, nRawID, rg, nRG, pkey, index, encapku, pRet);
  }

  /**
   * Same as ECSCalcPubKeyEncap without hParam, with plainkey and pLen in place of encapku and
   * pRet.
   */
  public static int ECSCalcPubKeyPlain(long hUsing, byte[] pRawID, long nRawID, byte[] rg, long nRG, byte[] pkey, short index, byte[] plainkey, int[] pLen) {
    return LorleroJNI.ECSCalcPubKeyPlain(hUsing, pRawID, nRawID, rg, nRG, pkey, index, plainkey, pLen);
  }

  /**
   * Three long values lead (hAlg, hAlgCtx, hArray); the int[] npubkey is the last argument, after
   * szZ.
   */
  public static int ECSPrepareZ(long hAlg, long hAlgCtx, long hArray, byte[] szName, long nName, byte[] szAIID, long nAIID, byte[] pubkey, long nPubKey, byte[] szZ, int[] npubkey) {
    return LorleroJNI.ECSPrepareZ(hAlg, hAlgCtx, hArray, szName, nName, szAIID, nAIID, pubkey, nPubKey, szZ, npubkey);
  }

  /**
   * Four OctString arguments (BasicName, ExtendField, ClientName, Valid) share one type, so only
   * their positions keep them apart.
   */
  public static int EncodeIBCIdentityEx(long hLibCtx, OctString BasicName, OctString ExtendField, short IBC_CA_ID, long CreateTime, DomainAndSerial pID, OctString ClientName, GMTime pReset, OctString Valid, long AIID_len) {
    return LorleroJNI.EncodeIBCIdentityEx(hLibCtx, BasicName, ExtendField, IBC_CA_ID, CreateTime, pID, ClientName, pReset, Valid, AIID_len);
  }

  /**
   * outlen is the int[] slot for out; ExportIBCParamObject uses the same two positions and adds
   * hAlg.
   */
  public static int ExportCertificate(long hCert, byte[] out, int[] outlen) {
    return LorleroJNI.ExportCertificate(hCert, out, outlen);
  }

  public static int ExportIBCParamObject(long hParam, byte[] out, int[] outlen, long hAlg) {
    return LorleroJNI.ExportIBCParamObject(hParam, out, outlen, hAlg);
  }

  /**
   * Here in and nin come before out and nOut, and nin is the int[] while nOut is a long.
   */
  public static int ExportPrvKeyObject(long hPrv, byte[] in, int[] nin, byte[] out, long nOut, long hLibCtx) {
    return LorleroJNI.ExportPrvKeyObject(hPrv, in, nin, out, nOut, hLibCtx);
  }

  /**
   * ulIndex selects within the threshold value; npBinKey is the int[] for pBinKey, and ssv goes in
   * with a long length.
   */
  public static int ExportSM2ThresholdPrvKey(long hThreshold, long ulIndex, byte[] pBinKey, int[] npBinKey, byte[] ssv, long nSSV, long hLibCtx) {
    return LorleroJNI.ExportSM2ThresholdPrvKey(hThreshold, ulIndex, pBinKey, npBinKey, ssv, nSSV, hLibCtx);
  }

  /**
   * inlen is an int and outlen the int[] slot; GMBase64Encode has the identical parameter list, so
   * only the method name picks the operation.
   */
  public static int GMBase64Decode(byte[] in, int inlen, byte[] out, int[] outlen) {
    return LorleroJNI.GMBase64Decode(in, inlen, out, outlen);
  }

  /**
   * Takes two stream values, source first and destination second; no buffer passes through Java.
   */
  public static int GMBase64DecodeStream(long hFrom, long hTo) {
    return LorleroJNI.GMBase64DecodeStream(hFrom, hTo);
  }

  public static int GMBase64Encode(byte[] in, int inlen, byte[] out, int[] outlen) {
    return LorleroJNI.GMBase64Encode(in, inlen, out, outlen);
  }

  public static int GMChapChallengeEncap(String pPublicKeyFile, int IDLen, int alg) {
    return LorleroJNI.GMChapChallengeEncap(pPublicKeyFile, IDLen, alg);
  }

  /**
   * pId is an int[] placed before its count nId, which is a plain int.
   */
  public static int GMChapDecodeIBCIdentity(byte[] pKey, int nKey, int[] pId, int nId) {
    return LorleroJNI.GMChapDecodeIBCIdentity(pKey, nKey, pId, nId);
  }

  public static int GMChapExportIBCPrvKeyAttribute(byte[] attname, int[] pbuflen, long nattname, int pPrvkeyObj) {
    return LorleroJNI.GMChapExportIBCPrvKeyAttribute(attname, pbuflen, nattname, pPrvkeyObj);
  }

  /**
   * The Long and String forms share one parameter list; only the method name picks the LorleroJNI
   * entry.
   */
  public static int GMChapExportIBCPrvKeyAttributeLong(byte[] pPrvkeyObj, int[] pbuflen, long attid, int valid) {
    return LorleroJNI.GMChapExportIBCPrvKeyAttributeLong(pPrvkeyObj, pbuflen, attid, valid);
  }

  public static int GMChapExportIBCPrvKeyAttributeString(byte[] pPrvkeyObj, int[] pbuflen, long attid, int valid) {
    return LorleroJNI.GMChapExportIBCPrvKeyAttributeString(pPrvkeyObj, pbuflen, attid, valid);
  }

  public static int GMChapGetExportedIBCPrvKeyAttribute(byte[] buffer, byte[] pBuffer, int cert) {
    return LorleroJNI.GMChapGetExportedIBCPrvKeyAttribute(buffer, pBuffer, cert);
  }

  /**
   * pszPubkeyFile is a byte[] here, while GMChapIBCVerifyEncapEx takes it as a String; the other
   * eight arguments match.
   */
  public static int GMChapIBCVerifyEncap(byte[] pszPubkeyFile, int nPubkey, String AIID, int nAIID, String IDXFiles, int nID, String signalg, int nsignalg, int nIDLen) {
    return LorleroJNI.GMChapIBCVerifyEncap(pszPubkeyFile, nPubkey, AIID, nAIID, IDXFiles, nID, signalg, nsignalg, nIDLen);
  }

  public static int GMChapIBCVerifyEncapEx(String pszPubkeyFile, int nPubkey, String AIID, int nAIID, String IDXFiles, int nID, String signalg, int nsignalg, int nIDLen) {
    return LorleroJNI.GMChapIBCVerifyEncapEx(pszPubkeyFile, nPubkey, AIID, nAIID, IDXFiles, nID, signalg, nsignalg, nIDLen);
  }

  /**
   * Drops signalg and nsignalg and puts two long values, ctx and hParam, in front; pszPubkeyFile
   * stays a byte[] here and becomes a String in GMChapIBCVerifyEncapFastEx.
   */
  public static int GMChapIBCVerifyEncapFast(long ctx, long hParam, byte[] pszPubkeyFile, int nPubkey, String AIID, int nAIID, String IDXFiles, int nID, int nIDLen) {
    return LorleroJNI.GMChapIBCVerifyEncapFast(ctx, hParam, pszPubkeyFile, nPubkey, AIID, nAIID, IDXFiles, nID, nIDLen);
  }

  public static int GMChapIBCVerifyEncapFastEx(long hContext, long hParam, String szPubkeyFile, int nPubkey, String pszAIID, int nAIID, String IDXFiles, int nID, int nIDLen) {
    return LorleroJNI.GMChapIBCVerifyEncapFastEx(hContext, hParam, szPubkeyFile, nPubkey, pszAIID, nAIID, IDXFiles, nID, nIDLen);
  }

  /**
   * Returns LorleroJNI's long unchanged; all three arguments are long, in included.
   */
  public static long GMCompressBound(long in, long nin, long hLibCtx) {
    return LorleroJNI.GMCompressBound(in, nin, hLibCtx);
  }

  public static int GMCompressData(byte[] in, long ulIn, byte[] out, int[] nOut, long hLibCtx) {
    return LorleroJNI.GMCompressData(in, ulIn, out, nOut, hLibCtx);
  }

  /**
   * Inserts ulCompressLevel before hLibCtx; otherwise the buffers and lengths line up with
   * GMCompressData.
   */
  public static int GMCompressDataEx(byte[] pIn, long ulIn, byte[] out, int[] pnOut, long ulCompressLevel, long hLibCtx) {
    return LorleroJNI.GMCompressDataEx(pIn, ulIn, out, pnOut, ulCompressLevel, hLibCtx);
  }

  public static int GMCryptDEMDecFinal(long hDEM, byte[] AAD, int[] AADLen, byte[] AADCode, long AADCodeLen) {
    return LorleroJNI.GMCryptDEMDecFinal(hDEM, AAD, AADLen, AADCode, AADCodeLen);
  }

  /**
   * Takes only hDEM; GMCryptDEMDecUpdate and GMCryptDEMDecFinal take that same kind of long first.
   */
  public static int GMCryptDEMDecInit(long hDEM) {
    return LorleroJNI.GMCryptDEMDecInit(hDEM);
  }

  /**
   * plain is the output buffer with plainLen as its int[] slot, and cipher with cipherLen the
   * input; output comes before input here, as in GMCryptDEMEncUpdate.
   */
  public static int GMCryptDEMDecUpdate(long hDEM, byte[] plain, int[] plainLen, byte[] cipher, long cipherLen) {
    return LorleroJNI.GMCryptDEMDecUpdate(hDEM, plain, plainLen, cipher, cipherLen);
  }

  /**
   * output and pOutputLen come first, then cipher and cipherLen, then AAD and AADLen, all in a
   * single call.
   */
  public static int GMCryptDEMDecrypt(long hDEM, byte[] output, int[] pOutputLen, byte[] cipher, long cipherLen, byte[] AAD, long AADLen) {
    return LorleroJNI.GMCryptDEMDecrypt(hDEM, output, pOutputLen, cipher, cipherLen, AAD, AADLen);
  }

  public static int GMCryptDEMEncFinal(long hDEM, byte[] remainCode, int[] remainCodeLen, byte[] AADCode, long AADCodeLen) {
    return LorleroJNI.GMCryptDEMEncFinal(hDEM, remainCode, remainCodeLen, AADCode, AADCodeLen);
  }

  public static int GMCryptDEMEncInit(long hDEM) {
    return LorleroJNI.GMCryptDEMEncInit(hDEM);
  }

  public static int GMCryptDEMEncUpdate(long hDEM, byte[] encryptedCode, int[] remainCodeLen, byte[] code, long codeLen) {
    return LorleroJNI.GMCryptDEMEncUpdate(hDEM, encryptedCode, remainCodeLen, code, codeLen);
  }

  /**
   * AADlen is an int here while the other lengths are long; vi with vilen sits between the code
   * and the AAD.
   */
  public static int GMCryptDEMEncrypt(long hDEM, byte[] encryptedCode, int[] encryptedCodelen, byte[] code, long codeLen, byte[] vi, long vilen, byte[] AAD, int AADlen) {
    return LorleroJNI.GMCryptDEMEncrypt(hDEM, encryptedCode, encryptedCodelen, code, codeLen, vi, vilen, AAD, AADlen);
  }

  public static int GMCryptDecFinal(long ctx, byte[] out, int[] nOut) {
    return LorleroJNI.GMCryptDecFinal(ctx, out, nOut);
  }

  public static int GMCryptDecInit(long hCtx) {
    return LorleroJNI.GMCryptDecInit(hCtx);
  }

  /**
   * out and nOut come before in and nIn, the same layout as GMCryptEncUpdate.
   */
  public static int GMCryptDecUpdate(long ctx, byte[] out, int[] nOut, byte[] in, long nIn) {
    return LorleroJNI.GMCryptDecUpdate(ctx, out, nOut, in, nIn);
  }

  /**
   * GMCryptEncrypt has exactly this parameter list, so calling the wrong one of the two still
   * compiles.
   */
  public static int GMCryptDecrypt(long hKey, byte[] sub_key_id, long l_sub_key_id, byte[] salt_id, long l_salt_id, byte[] oct_priv, int[] l_oct_priv, byte[] rg, long l_rg, long hLibCtx) {
    return LorleroJNI.GMCryptDecrypt(hKey, sub_key_id, l_sub_key_id, salt_id, l_salt_id, oct_priv, l_oct_priv, rg, l_rg, hLibCtx);
  }

  public static void GMCryptDestroyDEM(long hDEM) {
    LorleroJNI.GMCryptDestroyDEM(hDEM);
  }

  public static void GMCryptDestroyFpeKey(long hKey) {
    LorleroJNI.GMCryptDestroyFpeKey(hKey);
  }

  public static void GMCryptDestroyHash(long hCtx) {
    LorleroJNI.GMCryptDestroyHash(hCtx);
  }

  /**
   * The only GMCryptDestroy method here that returns an int; the other five are void.
   */
  public static int GMCryptDestroyLiteSymKey(long hLiteSymKey) {
    return LorleroJNI.GMCryptDestroyLiteSymKey(hLiteSymKey);
  }

  public static void GMCryptDestroyMAC(long hCtx) {
    LorleroJNI.GMCryptDestroyMAC(hCtx);
  }

  public static void GMCryptDestroySecKey(long hKey) {
    LorleroJNI.GMCryptDestroySecKey(hKey);
  }

  public static int GMCryptEncFinal(long ctx, byte[] out, int[] nOut) {
    return LorleroJNI.GMCryptEncFinal(ctx, out, nOut);
  }

  public static int GMCryptEncInit(long hCtx) {
    return LorleroJNI.GMCryptEncInit(hCtx);
  }

  public static int GMCryptEncUpdate(long ctx, byte[] out, int[] nOut, byte[] in, long nIn) {
    return LorleroJNI.GMCryptEncUpdate(ctx, out, nOut, in, nIn);
  }

  public static int GMCryptEncrypt(long hKey, byte[] sub_key_id, long l_sub_key_id, byte[] salt_id, long l_salt_id, byte[] oct_priv, int[] l_oct_priv, byte[] rg, long l_rg, long hLibCtx) {
    return LorleroJNI.GMCryptEncrypt(hKey, sub_key_id, l_sub_key_id, salt_id, l_salt_id, oct_priv, l_oct_priv, rg, l_rg, hLibCtx);
  }

  /**
   * arg4 is passed before arg3 in both the parameter list and the forwarded call, so the numbering
   * does not give the order.
   */
  public static int GMCryptExportData(long nPrvFormat, byte[] arg0, long len1, byte[] arg1, int[] nArg1, long arg4, long arg3) {
    return LorleroJNI.GMCryptExportData(nPrvFormat, arg0, len1, arg1, nArg1, arg4, arg3);
  }

  /**
   * nPrvFormat follows hKey, and hSymKey sits between the output pair and hLibCtx.
   */
  public static int GMCryptExportKey(long hKey, long nPrvFormat, byte[] out, int[] nOut, long hSymKey, long hLibCtx) {
    return LorleroJNI.GMCryptExportKey(hKey, nPrvFormat, out, nOut, hSymKey, hLibCtx);
  }

  /**
   * Thirteen arguments; data is an int[] and cycle an int, while lMin and ulMax are longs.
   */
  public static int GMCryptFpeBatchEnc(byte[] aIn, long ulaIn, byte[] aOut, long ulaOut, byte[] dataType, int[] data, byte[] key, long length, int cycle, long lMin, long ulMax, long hLibCtx, long nCryptFpeId) {
    return LorleroJNI.GMCryptFpeBatchEnc(aIn, ulaIn, aOut, ulaOut, dataType, data, key, length, cycle, lMin, ulMax, hLibCtx, nCryptFpeId);
  }

  /**
   * GMCryptFpeEncrypt has the same parameter list, so only the method name selects the LorleroJNI
   * entry.
   */
  public static int GMCryptFpeDecrypt(byte[] pIn, long ulaIn, byte[] atweak, long ulTweakLen, byte[] pOut, int[] ulaOut, byte[] pKey, long ulKeyLen, long lMin, long ulMax) {
    return LorleroJNI.GMCryptFpeDecrypt(pIn, ulaIn, atweak, ulTweakLen, pOut, ulaOut, pKey, ulKeyLen, lMin, ulMax);
  }

  /**
   * Ends with pKey and nKey, where GMCryptFpeDoEncrypt ends with atweak and ulTweakLen; the first
   * five positions match.
   */
  public static int GMCryptFpeDoDecrypt(long hFpeKey, byte[] pAlgData, long ulSize, byte[] pOut, int[] nOut, byte[] pKey, long nKey) {
    return LorleroJNI.GMCryptFpeDoDecrypt(hFpeKey, pAlgData, ulSize, pOut, nOut, pKey, nKey);
  }

  public static int GMCryptFpeDoEncrypt(long hFpeKey, byte[] pAlgData, long AlgLen, byte[] pOut, int[] nOut, byte[] atweak, long ulTweakLen) {
    return LorleroJNI.GMCryptFpeDoEncrypt(hFpeKey, pAlgData, AlgLen, pOut, nOut, atweak, ulTweakLen);
  }

  public static int GMCryptFpeEnc(byte[] aIn, long ulaIn, byte[] dataType, long length, byte[] AOut, int[] ulaOut, byte[] pTweak, long ulTweakLen, long lMin, long ulMax, long hLibCtx, long nCryptFpeId) {
    return LorleroJNI.GMCryptFpeEnc(aIn, ulaIn, dataType, length, AOut, ulaOut, pTweak, ulTweakLen, lMin, ulMax, hLibCtx, nCryptFpeId);
  }

  /**
   * Inserts key and the int[] DataOut between ulaOut and pTweak; the rest matches GMCryptFpeEnc.
   */
  public static int GMCryptFpeEncHash(byte[] aIn, long ulaIn, byte[] dataType, long length, byte[] AOut, int[] ulaOut, byte[] key, int[] DataOut, byte[] pTweak, long ulTweakLen, long lMin, long ulMax, long hLibCtx, long nCryptFpeId) {
    return LorleroJNI.GMCryptFpeEncHash(aIn, ulaIn, dataType, length, AOut, ulaOut, key, DataOut, pTweak, ulTweakLen, lMin, ulMax, hLibCtx, nCryptFpeId);
  }

  public static int GMCryptFpeEncrypt(byte[] pIn, long ulaIn, byte[] aTweak, long ulTweakLen, byte[] pOut, int[] ulaOut, byte[] pKey, long ulKeyLen, long lMin, long ulMax) {
    return LorleroJNI.GMCryptFpeEncrypt(pIn, ulaIn, aTweak, ulTweakLen, pOut, ulaOut, pKey, ulKeyLen, lMin, ulMax);
  }

  public static int GMCryptFpeInit(long hCtx) {
    return LorleroJNI.GMCryptFpeInit(hCtx);
  }

  /**
   * hFpeKey is last here, whereas the Do forms take it first.
   */
  public static int GMCryptFpeOperationEx(byte[] pIn, long ulaIn, byte[] aTweak, long ulTweakLen, byte[] pOut, int[] ulaOut, byte[] pData, long ulData, long ulLen, long lMin, long ulMax, long hFpeKey) {
    return LorleroJNI.GMCryptFpeOperationEx(pIn, ulaIn, aTweak, ulTweakLen, pOut, ulaOut, pData, ulData, ulLen, lMin, ulMax, hFpeKey);
  }

  /**
   * GMCryptGenDEM, GenFpeKey, GenHash, GenMAC and GenSecKey share one shape: a long[] result slot,
   * an algorithm long, then hLibCtx.
   */
  public static int GMCryptGenDEM(long[] phDEM, long hAlg, long hLibCtx) {
    return LorleroJNI.GMCryptGenDEM(phDEM, hAlg, hLibCtx);
  }

  public static int GMCryptGenFpeKey(long[] KeyHandle, long hAlg, long hLibCtx) {
    return LorleroJNI.GMCryptGenFpeKey(KeyHandle, hAlg, hLibCtx);
  }

  public static int GMCryptGenHash(long[] phCtx, long hAlg, long hLibCtx) {
    return LorleroJNI.GMCryptGenHash(phCtx, hAlg, hLibCtx);
  }

  /**
   * Data and Key each pair with their own long length, and nGenKeyLen is a separate long before
   * hLibCtx.
   */
  public static int GMCryptGenLiteSymKey(long[] phLiteSymKey, byte[] Data, long AlgLen, byte[] Key, long aKeyLen, long nGenKeyLen, long hLibCtx) {
    return LorleroJNI.GMCryptGenLiteSymKey(phLiteSymKey, Data, AlgLen, Key, aKeyLen, nGenKeyLen, hLibCtx);
  }

  public static int GMCryptGenMAC(long[] phCtx, long hAlg, long hLibCtx) {
    return LorleroJNI.GMCryptGenMAC(phCtx, hAlg, hLibCtx);
  }

  public static int GMCryptGenSecKey(long[] hKey, long alg, long hLibCtx) {
    return LorleroJNI.GMCryptGenSecKey(hKey, alg, hLibCtx);
  }

  public static int GMCryptHash(long hCtx, byte[] in, long nIn, byte[] out, int[] nOut) {
    return LorleroJNI.GMCryptHash(hCtx, in, nIn, out, nOut);
  }

  /**
   * inArrayLen is an int[] and inArrayCount a long; out and its int[] nOut follow.
   */
  public static int GMCryptHashArray(long hCtx, byte[] inArray, int[] inArrayLen, long inArrayCount, byte[] out, int[] nOut) {
    return LorleroJNI.GMCryptHashArray(hCtx, inArray, inArrayLen, inArrayCount, out, nOut);
  }

  public static int GMCryptHashFinal(long ctx, byte[] out, int[] nOut) {
    return LorleroJNI.GMCryptHashFinal(ctx, out, nOut);
  }

  public static int GMCryptHashInit(long hCtx) {
    return LorleroJNI.GMCryptHashInit(hCtx);
  }

  /**
   * GMCryptHashSM2PrvPrepare and GMCryptHashSM2PubPrepare both take hCtx first and a key value
   * second.
   */
  public static int GMCryptHashSM2PrvPrepare(long hCtx, long hPrvKey) {
    return LorleroJNI.GMCryptHashSM2PrvPrepare(hCtx, hPrvKey);
  }

  public static int GMCryptHashSM2PubPrepare(long hCtx, long hPubKey) {
    return LorleroJNI.GMCryptHashSM2PubPrepare(hCtx, hPubKey);
  }

  public static int GMCryptHashUpdate(long ctx, byte[] in, long nIn) {
    return LorleroJNI.GMCryptHashUpdate(ctx, in, nIn);
  }

  /**
   * The order arg4, arg3, arg2 is kept as declared here and in the forwarded call, matching
   * GMCryptExportData's reversed numbering.
   */
  public static int GMCryptImportData(long nPrvFormat, byte[] arg0, long len1, byte[] arg1, int[] nArg1, long arg4, long arg3, long arg2) {
    return LorleroJNI.GMCryptImportData(nPrvFormat, arg0, len1, arg1, nArg1, arg4, arg3, arg2);
  }

  /**
   * alg and hAlg are both long and sit four positions apart; phKey, the result slot, comes first.
   */
  public static int GMCryptImportKey(long[] phKey, long alg, byte[] pKeyData, long ulKeyData, long hPubKey, long hAlg, long hLibCtx) {
    return LorleroJNI.GMCryptImportKey(phKey, alg, pKeyData, ulKeyData, hPubKey, hAlg, hLibCtx);
  }

  public static int GMCryptLiteSymEnc(long nLiteSymKeyMode, byte[] dwId, long dwIdLen, byte[] aIn, int[] ulaIn, byte[] dataType, long length, long cycle, long hLibCtx) {
    return LorleroJNI.GMCryptLiteSymEnc(nLiteSymKeyMode, dwId, dwIdLen, aIn, ulaIn, dataType, length, cycle, hLibCtx);
  }

  /**
   * Only the raw value from getCPtr(ArrayDwId) crosses into LorleroJNI, not the wrapper object
   * itself. Count, nIn, nOut and nCiphers are arrays, so the call can write results into them.
   * Each needs at least one element.
   */
  public static int GMCryptLiteSymEncBatch(long nLiteSymKeyMode, SWIGTYPE_p_p_unsigned_char ArrayDwId, long[] Count, byte[] pIn, int[] nIn, byte[] pOut, int[] nOut, byte[] pCiphers, int[] nCiphers, int DecodeAfter, long hLiteSymIBCKey, long hLibCtx, long Hashid) {
    return LorleroJNI.GMCryptLiteSymEncBatch(nLiteSymKeyMode, SWIGTYPE_p_p_unsigned_char.getCPtr(ArrayDwId), Count, pIn, nIn, pOut, nOut, pCiphers, nCiphers, DecodeAfter, hLiteSymIBCKey, hLibCtx, Hashid);
  }

  /**
   * Thirteen arguments; infoLen is the only int[], paired with info, while every other length is a
   * long.
   */
  public static int GMCryptLiteSymEncEncap(byte[] input, long inputLen, byte[] TargetId, long nTargetId, byte[] Output, long nOutput, byte[] info, int[] infoLen, byte[] session_key, long session_key_len, long nLiteSymKeyMode, long hLiteSymAlg, long hLibCtx) {
    return LorleroJNI.GMCryptLiteSymEncEncap(input, inputLen, TargetId, nTargetId, Output, nOutput, info, infoLen, session_key, session_key_len, nLiteSymKeyMode, hLiteSymAlg, hLibCtx);
  }

  /**
   * Two int[] slots here, ulaIn and length, and pCiphers goes in with a long nCiphers.
   */
  public static int GMCryptLiteSymEncHash(long nLiteSymKeyMode, byte[] dwId, long dwIdLen, byte[] aIn, int[] ulaIn, byte[] dataType, int[] length, byte[] pCiphers, long nCiphers, long hLiteSymIBCKey, long hLibCtx) {
    return LorleroJNI.GMCryptLiteSymEncHash(nLiteSymKeyMode, dwId, dwIdLen, aIn, ulaIn, dataType, length, pCiphers, nCiphers, hLiteSymIBCKey, hLibCtx);
  }

  public static int GMCryptMAC(long ctx, byte[] in, long nIn, byte[] salt, long nSalt, byte[] out, int[] nOut) {
    return LorleroJNI.GMCryptMAC(ctx, in, nIn, salt, nSalt, out, nOut);
  }

  /**
   * Twelve arguments with two int[] slots, out_array_len and nOut; array_count, output_seg and
   * single_mac_len are longs.
   */
  public static int GMCryptMACArray(long ctx, byte[] in_array, long in_array_len, byte[] salt_array, long salt_array_len, byte[] out_array, int[] out_array_len, long array_count, byte[] out, int[] nOut, long output_seg, long single_mac_len) {
    return LorleroJNI.GMCryptMACArray(ctx, in_array, in_array_len, salt_array, salt_array_len, out_array, out_array_len, array_count, out, nOut, output_seg, single_mac_len);
  }

  /**
   * Adds nDir after nOut; everything before it matches GMCryptMAC.
   */
  public static int GMCryptMACEx(long ctx, byte[] in, long nIn, byte[] salt, long nSalt, byte[] out, int[] nOut, long nDir) {
    return LorleroJNI.GMCryptMACEx(ctx, in, nIn, salt, nSalt, out, nOut, nDir);
  }

  /**
   * Takes hAlg rather than a MAC context, and SelfCheck, a long, comes last.
   */
  public static int GMCryptMACEx2(long hAlg, byte[] pData, long nData, byte[] pCompareTo, long nCompareTo, byte[] pSalt, long nSalt, byte[] pMAC2, int[] onMAC2, long hLibCtx, long SelfCheck) {
    return LorleroJNI.GMCryptMACEx2(hAlg, pData, nData, pCompareTo, nCompareTo, pSalt, nSalt, pMAC2, onMAC2, hLibCtx, SelfCheck);
  }

  public static int GMCryptMACFinal(long ctx, byte[] out, int[] nOut) {
    return LorleroJNI.GMCryptMACFinal(ctx, out, nOut);
  }

  public static int GMCryptMACInit(long ctx) {
    return LorleroJNI.GMCryptMACInit(ctx);
  }

  public static int GMCryptMACUpdate(long ctx, byte[] in, long nIn) {
    return LorleroJNI.GMCryptMACUpdate(ctx, in, nIn);
  }

  public static int GMCryptPBDecrypt(byte[] passWord, long passWordLen, byte[] in, long inLen, long hLibCtx, long hAlg, byte[] out, long outLen, byte[] o_iv, int[] o_ivLen, byte[] aad, long aadLen) {
    return LorleroJNI.GMCryptPBDecrypt(passWord, passWordLen, in, inLen, hLibCtx, hAlg, out, outLen, o_iv, o_ivLen, aad, aadLen);
  }

  /**
   * The third argument is named out but sits where GMCryptPBDecrypt takes in; o_out and its int[]
   * o_outLen form the slot pair.
   */
  public static int GMCryptPBEncrypt(byte[] passWord, long passWordLen, byte[] out, long nOut, long hLibCtx, long hAlg, byte[] iv, long ivLen, byte[] o_out, int[] o_outLen, byte[] aad, long aadLen) {
    return LorleroJNI.GMCryptPBEncrypt(passWord, passWordLen, out, nOut, hLibCtx, hAlg, iv, ivLen, o_out, o_outLen, aad, aadLen);
  }

  public static int GMCryptPBMAC(byte[] passWord, long passWordLen, byte[] in, long nIn, long hLibCtx, long hAlg, byte[] out, long outLen, byte[] out_mac, int[] out_macLen) {
    return LorleroJNI.GMCryptPBMAC(passWord, passWordLen, in, nIn, hLibCtx, hAlg, out, outLen, out_mac, out_macLen);
  }

  /**
   * pSignLen is the int[] slot for sign; GMCryptSignDataEx adds hLibCtx at the end.
   */
  public static int GMCryptSignData(long hKey, long hHash, byte[] pAlgData, long lAlgData, byte[] sign, int[] pSignLen) {
    return LorleroJNI.GMCryptSignData(hKey, hHash, pAlgData, lAlgData, sign, pSignLen);
  }

  public static int GMCryptSignDataEx(long hKey, long hHash, byte[] pAlgData, long lAlgData, byte[] sign, int[] pSignLen, long hLibCtx) {
    return LorleroJNI.GMCryptSignDataEx(hKey, hHash, pAlgData, lAlgData, sign, pSignLen, hLibCtx);
  }

  public static int GMCryptSignHash(long hKey, long hHash, byte[] pBuf, int[] pnBuf) {
    return LorleroJNI.GMCryptSignHash(hKey, hHash, pBuf, pnBuf);
  }

  public static int GMCryptSignHashEx(long hHashKey, long hHash, byte[] pBuf, int[] pnBuf, long nPrvFormat) {
    return LorleroJNI.GMCryptSignHashEx(hHashKey, hHash, pBuf, pnBuf, nPrvFormat);
  }

  /**
   * sign goes in with its length lSignLen as a long, and pSignLen is a separate int[] after it.
   */
  public static int GMCryptVerifySignData(long hKey, long hHash, byte[] pAlgData, long lAlgData, byte[] sign, long lSignLen, int[] pSignLen) {
    return LorleroJNI.GMCryptVerifySignData(hKey, hHash, pAlgData, lAlgData, sign, lSignLen, pSignLen);
  }

  /**
   * hLibCtx comes before pSignLen here, whereas GMCryptSignDataEx puts hLibCtx last.
   */
  public static int GMCryptVerifySignDataEx(long pPubKey, long hHash, byte[] pAlgData, long lAlgData, byte[] sign, long lSignLen, long hLibCtx, int[] pSignLen) {
    return LorleroJNI.GMCryptVerifySignDataEx(pPubKey, hHash, pAlgData, lAlgData, sign, lSignLen, hLibCtx, pSignLen);
  }

  /**
   * pnBuf is a long here, while GMCryptSignHash takes pnBuf as an int[].
   */
  public static int GMCryptVerifySignHash(long hKey, long hHash, byte[] pBuf, long pnBuf, int[] pzSign) {
    return LorleroJNI.GMCryptVerifySignHash(hKey, hHash, pBuf, pnBuf, pzSign);
  }

  /**
   * cipherLen is a long placed before the output pair, and key with keyLen closes the list.
   */
  public static int GMDEMDecAux(long hDEM, long cipherLen, byte[] plain, int[] plainLen, byte[] AAD, long AADLen, byte[] AADOut, long AADOutLen, byte[] key, long keyLen) {
    return LorleroJNI.GMDEMDecAux(hDEM, cipherLen, plain, plainLen, AAD, AADLen, AADOut, AADOutLen, key, keyLen);
  }

  public static int GMDEMDecrypt(byte[] dwID, int[] dwIDLen, byte[] keyID, int keyIDLen, byte[] output, int outputLen, long hLibCtx) {
    return LorleroJNI.GMDEMDecrypt(dwID, dwIDLen, keyID, keyIDLen, output, outputLen, hLibCtx);
  }

  /**
   * flag, an int, is inserted before keyIDLen, while GMDEMEncryptEx places its flag, a long, after
   * outputLen.
   */
  public static int GMDEMDecryptEx(byte[] dwID, int[] dwIDLen, byte[] keyID, int flag, int keyIDLen, byte[] output, int outputLen, long hLibCtx) {
    return LorleroJNI.GMDEMDecryptEx(dwID, dwIDLen, keyID, flag, keyIDLen, output, outputLen, hLibCtx);
  }

  public static int GMDEMEncAux(long hDEM, long cipherLen, byte[] cipher, int[] pNCipher, byte[] AAD, long AADLen, byte[] key, long keyLen, byte[] pOrigin, long nOrigin) {
    return LorleroJNI.GMDEMEncAux(hDEM, cipherLen, cipher, pNCipher, AAD, AADLen, key, keyLen, pOrigin, nOrigin);
  }

  /**
   * GMDEMDecrypt has the identical parameter list, so only the method name picks the LorleroJNI
   * entry.
   */
  public static int GMDEMEncrypt(byte[] dwID, int[] dwIDLen, byte[] keyID, int keyIDLen, byte[] output, int outputLen, long hLibCtx) {
    return LorleroJNI.GMDEMEncrypt(dwID, dwIDLen, keyID, keyIDLen, output, outputLen, hLibCtx);
  }

  public static int GMDEMEncryptEx(byte[] dwID, int[] dwIDLen, byte[] keyID, int keyIDLen, byte[] output, int outputLen, long flag, long hLibCtx) {
    return LorleroJNI.GMDEMEncryptEx(dwID, dwIDLen, keyID, keyIDLen, output, outputLen, flag, hLibCtx);
  }

  /**
   * Same parameter list as GMCompressData, so a swapped method name still compiles.
   */
  public static int GMDecompressData(byte[] in, long ulIn, byte[] out, int[] nOut, long hLibCtx) {
    return LorleroJNI.GMDecompressData(in, ulIn, out, nOut, hLibCtx);
  }

  public static int GMECS_Combine_PrvKey(long hCtx, byte[] prvKey, long len) {
    return LorleroJNI.GMECS_Combine_PrvKey(hCtx, prvKey, len);
  }

  /**
   * Two byte[]/int[] pairs, pKi with Len1 and ePki with Len2, after hCtx.
   */
  public static int GMECS_Generate_EKeys(long hCtx, byte[] pKi, int[] Len1, byte[] ePki, int[] Len2) {
    return LorleroJNI.GMECS_Generate_EKeys(hCtx, pKi, Len1, ePki, Len2);
  }

  /**
   * nMax and nNumerals are both int[] slots after the input and its long length.
   */
  public static int GMFpeBatchDataCheck(byte[] aIn, long ulaIn, int[] nMax, int[] nNumerals) {
    return LorleroJNI.GMFpeBatchDataCheck(aIn, ulaIn, nMax, nNumerals);
  }

  public static int GMFpeBatchDataType(byte[] dataType, long nNCount, long nIgnoreFlag) {
    return LorleroJNI.GMFpeBatchDataType(dataType, nNCount, nIgnoreFlag);
  }

  /**
   * Takes no argument; nothing here links its result to any particular earlier call.
   */
  public static int GMGetLastError() {
    return LorleroJNI.GMGetLastError();
  }

  public static int GMIBC_SSV(long hIBCParam, byte[] SSAIID, long nSSAIID, byte[] SSKAIID, long nSSKAIID, int nIdentityType) {
    return LorleroJNI.GMIBC_SSV(hIBCParam, SSAIID, nSSAIID, SSKAIID, nSSKAIID, nIdentityType);
  }

  public static int GMKDF(byte[] KDFKey, long nKDFKey, byte[] InPut, long nInput, long hLibCtx) {
    return LorleroJNI.GMKDF(KDFKey, nKDFKey, InPut, nInput, hLibCtx);
  }

  /**
   * nInPutKey is an int[] while nKDFKey and nOutPutKeyLen are longs.
   */
  public static int GMKDFEx(byte[] KDFKey, long nKDFKey, byte[] InPutKey, int[] nInPutKey, long nOutPutKeyLen, long hAlg, long hLibCtx) {
    return LorleroJNI.GMKDFEx(KDFKey, nKDFKey, InPutKey, nInPutKey, nOutPutKeyLen, hAlg, hLibCtx);
  }

  /**
   * c is an int and ulKeyLen a long, with pbKey after them and hAlg last.
   */
  public static int GMPBKDF2(byte[] szPwd, int ulPwd, byte[] szSalt, int ulSalt, int c, long ulKeyLen, byte[] pbKey, long hAlg) {
    return LorleroJNI.GMPBKDF2(szPwd, ulPwd, szSalt, ulSalt, c, ulKeyLen, pbKey, hAlg);
  }

  /**
   * Returns nothing, and this class keeps no copy of hDev, so any effect lives past this call.
   */
  public static void GMSetAlgDeviceHandle(long hDev) {
    LorleroJNI.GMSetAlgDeviceHandle(hDev);
  }

  public static int GMSetKeyPath(String name) {
    return LorleroJNI.GMSetKeyPath(name);
  }

  /**
   * The only method here that returns a byte[]; it is handed back exactly as LorleroJNI returns
   * it, with no copy made in this class.
   */
  public static byte[] GMStreamBuffer(long hStream) {
    return LorleroJNI.GMStreamBuffer(hStream);
  }

  public static int GMStreamClose(long hStream) {
    return LorleroJNI.GMStreamClose(hStream);
  }

  public static int GMStreamCopy(long from, long to) {
    return LorleroJNI.GMStreamCopy(from, to);
  }

  /**
   * GMStreamCurrentPos, GMStreamSize and GMStreamTotalSize return LorleroJNI's int directly, so
   * the return is the only channel for the number.
   */
  public static int GMStreamCurrentPos(long hStream) {
    return LorleroJNI.GMStreamCurrentPos(hStream);
  }

  public static int GMStreamDisconnectGStream(long hStream) {
    return LorleroJNI.GMStreamDisconnectGStream(hStream);
  }

  /**
   * iFlag is an int; the stream value arrives through phStream.
   */
  public static int GMStreamOpenFile(long[] phStream, String pFile, int iFlag) {
    return LorleroJNI.GMStreamOpenFile(phStream, pFile, iFlag);
  }

  public static int GMStreamOpenMem(long[] phStream, byte[] pbMem, int iMemSize) {
    return LorleroJNI.GMStreamOpenMem(phStream, pbMem, iMemSize);
  }

  public static int GMStreamSeek(long hStream, int iOffset) {
    return LorleroJNI.GMStreamSeek(hStream, iOffset);
  }

  /**
   * pStream goes in as a long and the new value comes back through phStream.
   */
  public static int GMStreamSetGStream(long[] phStream, long pStream) {
    return LorleroJNI.GMStreamSetGStream(phStream, pStream);
  }

  public static int GMStreamSize(long hStream) {
    return LorleroJNI.GMStreamSize(hStream);
  }

  public static int GMStreamTerminate(long hStream) {
    return LorleroJNI.GMStreamTerminate(hStream);
  }

  public static int GMStreamTotalSize(long hStream) {
    return LorleroJNI.GMStreamTotalSize(hStream);
  }

  public static int GMStreamTruncate(long hStream) {
    return LorleroJNI.GMStreamTruncate(hStream);
  }

  /**
   * pnSize is the int[] slot; GMZDMWrite takes its encoding as a long while this takes iEncoding
   * as an int, so a value above 2147483647 fits only the former.
   */
  public static int GMZDMEncodeSize(long hStream, int iEncoding, int[] pnSize) {
    return LorleroJNI.GMZDMEncodeSize(hStream, iEncoding, pnSize);
  }

  public static int GMZDMRead(long hDestStream, long hZDM) {
    return LorleroJNI.GMZDMRead(hDestStream, hZDM);
  }

  public static int GMZDMWrite(long hStream, long hZDM, long iEncoding) {
    return LorleroJNI.GMZDMWrite(hStream, hZDM, iEncoding);
  }

  public static void GM_alloc_num() {
    LorleroJNI.GM_alloc_num();
  }

  public static int GM_alloc_status(int[] al, int[] numN, int[] numR) {
    return LorleroJNI.GM_alloc_status(al, numN, numR);
  }

  /**
   * No product of num and size is computed here; both go across as separate ints and the long
   * result is returned unchanged.
   */
  public static long GM_calloc(int num, int size) {
    return LorleroJNI.GM_calloc(num, size);
  }

  public static void GM_clean(long buf, long clean) {
    LorleroJNI.GM_clean(buf, clean);
  }

  /**
   * point is copied, so the caller's long keeps its value after the call.
   */
  public static void GM_free(long point) {
    LorleroJNI.GM_free(point);
  }

  public static long GM_malloc(int size) {
    return LorleroJNI.GM_malloc(size);
  }

  public static int GM_random(byte[] buf, long len) {
    return LorleroJNI.GM_random(buf, len);
  }

  /**
   * Returns a new long; the caller's point variable is not updated by this method.
   */
  public static long GM_realloc(long point, int size) {
    return LorleroJNI.GM_realloc(point, size);
  }

  /**
   * Two byte[]/int[] pairs for the public and private parts, then upwd with its long length, then
   * hLibCtx and hSM2Param.
   */
  public static int GenerateSM2KeyPair(byte[] PubPart1, int[] PubPart1Len, byte[] PrvPart1, int[] PrvPart1Len, byte[] upwd, long upwdlen, long hLibCtx, long hSM2Param) {
    return LorleroJNI.GenerateSM2KeyPair(PubPart1, PubPart1Len, PrvPart1, PrvPart1Len, upwd, upwdlen, hLibCtx, hSM2Param);
  }

  public static int GetBasicIDFromEncodedID(OctString pAIID, OctString pBasicName, long hLibCtx) {
    return LorleroJNI.GetBasicIDFromEncodedID(pAIID, pBasicName, hLibCtx);
  }

  /**
   * Takes no array, so the int result is the only thing it returns; the Long and String forms add
   * a long[] or a byte[] buffer.
   */
  public static int GetCertificateAttribute(long hCertObj, long lAttribute, long lBufLen) {
    return LorleroJNI.GetCertificateAttribute(hCertObj, lAttribute, lBufLen);
  }

  public static int GetCertificateAttributeLong(long hCertObj, long lAttribute, long[] pbBuf) {
    return LorleroJNI.GetCertificateAttributeLong(hCertObj, lAttribute, pbBuf);
  }

  public static int GetCertificateAttributeString(long hCertObj, long lAttribute, byte[] pbBuf) {
    return LorleroJNI.GetCertificateAttributeString(hCertObj, lAttribute, pbBuf);
  }

  public static int GetCertificateTypeFromFile(String szFile) {
    return LorleroJNI.GetCertificateTypeFromFile(szFile);
  }

  /**
   * GetDefaultEnvAlg and GetDefaultSignAlg return a long directly and take one long input.
   */
  public static long GetDefaultEnvAlg(long hCertUnionKey) {
    return LorleroJNI.GetDefaultEnvAlg(hCertUnionKey);
  }

  public static long GetDefaultSignAlg(long hCertUnionKey) {
    return LorleroJNI.GetDefaultSignAlg(hCertUnionKey);
  }

  /**
   * The Get*Attribute triples from here on share one shape: a plain form with a long length, a
   * Long form with a long[] and a String form with a byte[], each followed by an int[].
   */
  public static int GetHashAttribute(long hHashCtx, long lAttribute, long lBufLen, int[] ulVal) {
    return LorleroJNI.GetHashAttribute(hHashCtx, lAttribute, lBufLen, ulVal);
  }

  public static int GetHashAttributeLong(long hHashCtx, long lAttribute, long[] ulVal, int[] piResult) {
    return LorleroJNI.GetHashAttributeLong(hHashCtx, lAttribute, ulVal, piResult);
  }

  public static int GetHashAttributeString(long hHashCtx, long lAttribute, byte[] ulVal, int[] bufLen) {
    return LorleroJNI.GetHashAttributeString(hHashCtx, lAttribute, ulVal, bufLen);
  }

  public static int GetIBCParamAttribute(long hIBCParamObj, long lAttribute, long lBufLen, int[] ulVal) {
    return LorleroJNI.GetIBCParamAttribute(hIBCParamObj, lAttribute, lBufLen, ulVal);
  }

  /**
   * pData is a String here, not a byte[], with ulData as its length.
   */
  public static int GetIBCParamAttributeFromData(String pData, long ulData, long lAttribute, long lBufLen, int[] ulVal) {
    return LorleroJNI.GetIBCParamAttributeFromData(pData, ulData, lAttribute, lBufLen, ulVal);
  }

  public static int GetIBCParamAttributeFromFile(String szFile, long lAttribute, long llVal, int[] ulVal) {
    return LorleroJNI.GetIBCParamAttributeFromFile(szFile, lAttribute, llVal, ulVal);
  }

  /**
   * pbBuf is the long[] and llVal the int[] in this form.
   */
  public static int GetIBCParamAttributeLong(long hIBCParamObj, long lAttribute, long[] pbBuf, int[] llVal) {
    return LorleroJNI.GetIBCParamAttributeLong(hIBCParamObj, lAttribute, pbBuf, llVal);
  }

  public static int GetIBCParamAttributeString(long hIBCParamObj, long lAttribute, byte[] pbBuf, int[] ulVal) {
    return LorleroJNI.GetIBCParamAttributeString(hIBCParamObj, lAttribute, pbBuf, ulVal);
  }

  public static int GetIBCPrvKeyAttribute(long hIBCPrvKeyObj, long lAttribute, long lBufLen, int[] ulVal) {
    return LorleroJNI.GetIBCPrvKeyAttribute(hIBCPrvKeyObj, lAttribute, lBufLen, ulVal);
  }

  /**
   * dwFileHandle is the int[] slot after a file name String and two long values.
   */
  public static int GetIBCPrvKeyAttributeFromFile(String lpFileName, long keyHash, long dwDesiredAccess, int[] dwFileHandle) {
    return LorleroJNI.GetIBCPrvKeyAttributeFromFile(lpFileName, keyHash, dwDesiredAccess, dwFileHandle);
  }

  public static int GetIBCPrvKeyAttributeFromMem(byte[] pMem, long MemLen, long ya, long lAttribute, int[] pKeyObj) {
    return LorleroJNI.GetIBCPrvKeyAttributeFromMem(pMem, MemLen, ya, lAttribute, pKeyObj);
  }

  public static int GetIBCPrvKeyAttributeLong(long hIBCPrvKeyObj, long lAttribute, long[] plBufLen, int[] ulVal) {
    return LorleroJNI.GetIBCPrvKeyAttributeLong(hIBCPrvKeyObj, lAttribute, plBufLen, ulVal);
  }

  public static int GetIBCPrvKeyAttributeString(long hIBCPrvKeyObj, long lAttribute, byte[] plBufLen, int[] ulVal) {
    return LorleroJNI.GetIBCPrvKeyAttributeString(hIBCPrvKeyObj, lAttribute, plBufLen, ulVal);
  }

  public static int GetIdentityAttribute(long hIdentityObj, long lAttribute, long lBufLen, int[] ulVal) {
    return LorleroJNI.GetIdentityAttribute(hIdentityObj, lAttribute, lBufLen, ulVal);
  }

  public static int GetIdentityAttributeLong(long hIdentityObj, long lAttribute, long[] plBufLen, int[] ulVal) {
    return LorleroJNI.GetIdentityAttributeLong(hIdentityObj, lAttribute, plBufLen, ulVal);
  }

  public static int GetIdentityAttributeString(long hIdentityObj, long lAttribute, byte[] plBufLen, int[] ulVal) {
    return LorleroJNI.GetIdentityAttributeString(hIdentityObj, lAttribute, plBufLen, ulVal);
  }

  /**
   * index is an int and phIdentity the long[] slot.
   */
  public static int GetIdentityFromList(long hIdentityList, int index, long[] phIdentity) {
    return LorleroJNI.GetIdentityFromList(hIdentityList, index, phIdentity);
  }

  public static int GetIdentityListCount(long hIdentityList, int[] piCount) {
    return LorleroJNI.GetIdentityListCount(hIdentityList, piCount);
  }

  public static int GetLibCtxAttribute(long hIBCParamObj, long lAttribute, long lBufLen, int[] ulVal) {
    return LorleroJNI.GetLibCtxAttribute(hIBCParamObj, lAttribute, lBufLen, ulVal);
  }

  public static int GetLibCtxAttributeLong(long hIBCParamObj, long lAttribute, long[] plBufLen, int[] ulVal) {
    return LorleroJNI.GetLibCtxAttributeLong(hIBCParamObj, lAttribute, plBufLen, ulVal);
  }

  public static int GetLibCtxAttributeString(long hIBCParamObj, long lAttribute, byte[] plBufLen, int[] ulVal) {
    return LorleroJNI.GetLibCtxAttributeString(hIBCParamObj, lAttribute, plBufLen, ulVal);
  }

  public static int GetMACAttribute(long hMACCtx, long lAttribute, long lBufLen, int[] ulVal) {
    return LorleroJNI.GetMACAttribute(hMACCtx, lAttribute, lBufLen, ulVal);
  }

  public static int GetMACAttributeLong(long hHashCtx, long lAttribute, long[] ulVal, int[] piResult) {
    return LorleroJNI.GetMACAttributeLong(hHashCtx, lAttribute, ulVal, piResult);
  }

  public static int GetMACAttributeString(long hHashCtx, long lAttribute, byte[] ulVal, int[] bufLen) {
    return LorleroJNI.GetMACAttributeString(hHashCtx, lAttribute, ulVal, bufLen);
  }

  /**
   * hPath and hPathLen are plain longs in this plain form, with pathCount as the int[] slot.
   */
  public static int GetP7Attribute(long hP7Obj, long hPath, long hPathLen, int[] pathCount) {
    return LorleroJNI.GetP7Attribute(hP7Obj, hPath, hPathLen, pathCount);
  }

  public static int GetP7AttributeLong(long hP7Obj, long lAttribute, long[] plNodeCount, int[] pBufferLen) {
    return LorleroJNI.GetP7AttributeLong(hP7Obj, lAttribute, plNodeCount, pBufferLen);
  }

  public static int GetP7AttributeString(long hP7Obj, long lAttribute, byte[] pbNodeCount, int[] puBufferLen) {
    return LorleroJNI.GetP7AttributeString(hP7Obj, lAttribute, pbNodeCount, puBufferLen);
  }

  public static int GetPrvKeyAttribute(long hPrvKey, long llAttribute, long llBufLen, int[] nAlg) {
    return LorleroJNI.GetPrvKeyAttribute(hPrvKey, llAttribute, llBufLen, nAlg);
  }

  public static int GetPrvKeyAttributeLong(long hPrvKey, long lAttribute, long[] pulBuf, int[] nAlg) {
    return LorleroJNI.GetPrvKeyAttributeLong(hPrvKey, lAttribute, pulBuf, nAlg);
  }

  public static int GetPrvKeyAttributeString(long hPrvKey, long lAttribute, byte[] pulBuf, int[] nAlg) {
    return LorleroJNI.GetPrvKeyAttributeString(hPrvKey, lAttribute, pulBuf, nAlg);
  }

  public static int GetPubKeyAttribute(long hKey, long llAttribute, long llBufLen, int[] nAlg) {
    return LorleroJNI.GetPubKeyAttribute(hKey, llAttribute, llBufLen, nAlg);
  }

  public static int GetPubKeyAttributeLong(long hPubKey, long llAttribute, long[] pulBuf, int[] nAlg) {
    return LorleroJNI.GetPubKeyAttributeLong(hPubKey, llAttribute, pulBuf, nAlg);
  }

  public static int GetPubKeyAttributeString(long hPubKey, long lAttribute, byte[] pulBuf, int[] nAlg) {
    return LorleroJNI.GetPubKeyAttributeString(hPubKey, lAttribute, pulBuf, nAlg);
  }

  public static int GetSecKeyAttribute(long hSecKey, long llAttribute, long llBufLen, int[] nAlg) {
    return LorleroJNI.GetSecKeyAttribute(hSecKey, llAttribute, llBufLen, nAlg);
  }

  public static int GetSecKeyAttributeLong(long hSecKey, long llAttribute, long[] pulBuf, int[] nAlg) {
    return LorleroJNI.GetSecKeyAttributeLong(hSecKey, llAttribute, pulBuf, nAlg);
  }

  public static int GetSecKeyAttributeString(long hSecKey, long llAttribute, byte[] pulBuf, int[] nAlg) {
    return LorleroJNI.GetSecKeyAttributeString(hSecKey, llAttribute, pulBuf, nAlg);
  }

  public static int GetThresholdAttribute(long hCertObj, long llAttribute, long llBufLen, int[] ui) {
    return LorleroJNI.GetThresholdAttribute(hCertObj, llAttribute, llBufLen, ui);
  }

  public static int GetThresholdAttributeLong(long hThreshold, long llAttribute, long[] bufferAddress, int[] ui) {
    return LorleroJNI.GetThresholdAttributeLong(hThreshold, llAttribute, bufferAddress, ui);
  }

  public static int GetThresholdAttributeString(long hThreshold, long llAttribute, byte[] bufferAddress, int[] ui) {
    return LorleroJNI.GetThresholdAttributeString(hThreshold, llAttribute, bufferAddress, ui);
  }

  /**
   * hLibCtx comes first and hLibCtx2 last, both long; ulAIID and ulAIIDLen follow pAIID.
   */
  public static int IBCIdToPoint(long hLibCtx, byte[] pAIID, long ulAIID, long ulAIIDLen, long hAlg, byte[] pieid, int[] pOutLen, long hLibCtx2) {
    return LorleroJNI.IBCIdToPoint(hLibCtx, pAIID, ulAIID, ulAIIDLen, hAlg, pieid, pOutLen, hLibCtx2);
  }

  /**
   * hPrvKey is a long[] result slot in eighth position, not first; ServerPrvKey is the long input
   * that leads.
   */
  public static int IBCInitPrivateKey(long ServerPrvKey, OctString pBasicID, short AuditorCA_ID, OctString pExClientComponent, GMTime pGmAt, long CaFlag, Validity pValidity, long[] hPrvKey, long hLibCtx, OctString pExServerComponent) {
    return LorleroJNI.IBCInitPrivateKey(ServerPrvKey, pBasicID, AuditorCA_ID, pExClientComponent, pGmAt, CaFlag, pValidity, hPrvKey, hLibCtx, pExServerComponent);
  }

  public static int InitLORLERO() {
    return LorleroJNI.InitLORLERO();
  }

  /**
   * Adds an int keyids; neither InitLORLERO form takes a value from an earlier call.
   */
  public static int InitLORLEROEx(int keyids) {
    return LorleroJNI.InitLORLEROEx(keyids);
  }

  public static int P7CheckFile(String szName) {
    return LorleroJNI.P7CheckFile(szName);
  }

  /**
   * Five Strings precede the int[] Flag and the byte[] pFile, with eAlg the only long.
   */
  public static int P7IBCReadEncap(String szName, long eAlg, String szPrvKeyFile, String Pwd, String AttachFile, String szContent, int[] Flag, byte[] pFile) {
    return LorleroJNI.P7IBCReadEncap(szName, eAlg, szPrvKeyFile, Pwd, AttachFile, szContent, Flag, pFile);
  }

  /**
   * Twelve arguments, six of them Strings; PrvKeyIdx is the int[] slot and AIIDLength the trailing
   * long.
   */
  public static int P7IBCReadEncapEx(String File2Open, long eAlg, String szFile2Save, int Flag, String Pwd, int PwdLen, String AttachFile, String szContent, int[] PrvKeyIdx, byte[] PrvKeyBuf, String Path, long AIIDLength) {
    return LorleroJNI.P7IBCReadEncapEx(File2Open, eAlg, szFile2Save, Flag, Pwd, PwdLen, AttachFile, szContent, PrvKeyIdx, PrvKeyBuf, Path, AIIDLength);
  }

  /**
   * Replaces PrvKeyIdx and PrvKeyBuf of the Ex form with PrvKeyPtr, PrvKey and PubKey.
   */
  public static int P7IBCReadEncapEx2(String File2Open, long eAlg, String szFile2Save, int Flag, String Pwd, int PwdLen, String AttachFile, String szContent, int[] PrvKeyPtr, byte[] PrvKey, byte[] PubKey, String Path, long AIIDLength) {
    return LorleroJNI.P7IBCReadEncapEx2(File2Open, eAlg, szFile2Save, Flag, Pwd, PwdLen, AttachFile, szContent, PrvKeyPtr, PrvKey, PubKey, Path, AIIDLength);
  }

  /**
   * ReaderEncap and TempFile are plain longs; pFlag is the int[] slot.
   */
  public static int P7IBCReadEncapFast(String File2Open, long eAlg, long ReaderEncap, long TempFile, String szContent, int[] pFlag, byte[] pOutput, String Path, long AIIDLength) {
    return LorleroJNI.P7IBCReadEncapFast(File2Open, eAlg, ReaderEncap, TempFile, szContent, pFlag, pOutput, Path, AIIDLength);
  }

  /**
   * PubKeySet and PrvKeyBuf take the place of pOutput in P7IBCReadEncapFast.
   */
  public static int P7IBCReadEncapFastEx(String File2Open, long eAlg, long ReaderEncap, long TempFile, String szContent, int[] pFlag, byte[] PubKeySet, byte[] PrvKeyBuf, String Path, long AIIDLength) {
    return LorleroJNI.P7IBCReadEncapFastEx(File2Open, eAlg, ReaderEncap, TempFile, szContent, pFlag, PubKeySet, PrvKeyBuf, Path, AIIDLength);
  }

  /**
   * uDataLen is an int, and signalg, an int[], is the last argument.
   */
  public static int P7IBCWriteEncap(byte[] pData, int uDataLen, String szSaveFile, long eAlg, String szPubKeyFile, String AIID, String szAttachFile, String szContent, int[] signalg) {
    return LorleroJNI.P7IBCWriteEncap(pData, uDataLen, szSaveFile, eAlg, szPubKeyFile, AIID, szAttachFile, szContent, signalg);
  }

  public static int P7IBCWriteEncapEx(byte[] pData, int uDataLen, String szSaveFile, long eAlg, String szPubKeyFile, int keysize, String AIID, int AIIDLEN, String szAttachFile, String szContent, int[] signalg, long nIDLen) {
    return LorleroJNI.P7IBCWriteEncapEx(pData, uDataLen, szSaveFile, eAlg, szPubKeyFile, keysize, AIID, AIIDLEN, szAttachFile, szContent, signalg, nIDLen);
  }

  /**
   * nPubkeyset is an int in second position, where the other write forms take uDataLen.
   */
  public static int P7IBCWriteEncapFast(byte[] pData, int nPubkeyset, String szPubKeyFile, long eAlg, long WriteEncap, long TempFile, String szContent, int[] nFlag, long nIDLen) {
    return LorleroJNI.P7IBCWriteEncapFast(pData, nPubkeyset, szPubKeyFile, eAlg, WriteEncap, TempFile, szContent, nFlag, nIDLen);
  }

  /**
   * p7ReaderCallback is reduced to its getCPtr value before the call; hPubKey and hPrvKey are
   * separate long[] slots.
   */
  public static int P7Read(long hP7Obj, long eAlg, long ReaderEncap, long[] hPubKey, long[] hPrvKey, int[] pFlag, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7ReaderCallback) {
    return LorleroJNI.P7Read(hP7Obj, eAlg, ReaderEncap, hPubKey, hPrvKey, pFlag, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7ReaderCallback));
  }

  /**
   * Same as P7Read with an extra Path value inserted before the callback. The argument order must
   * stay exactly as LorleroJNI declares it, because every parameter here is a bare long or array and
   * the compiler cannot catch a swap.
   */
  public static int P7ReadEx(long hP7Obj, long eAlg, long ReaderEncap, long[] hPubKey, long[] hPrvKey, int[] pFlag, long Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7ReaderCallback) {
    return LorleroJNI.P7ReadEx(hP7Obj, eAlg, ReaderEncap, hPubKey, hPrvKey, pFlag, Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7ReaderCallback));
  }

  /**
   * Adds keyhash after the callback pointer. Path, ReaderEncap and keyhash are all long, so
   * passing them in the wrong order still compiles and reaches LorleroJNI unchanged.
   */
  public static int P7ReadEx2(long hP7Obj, long eAlg, long ReaderEncap, long[] hPubKey, long[] hPrvKey, int[] pFlag, long Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7ReaderCallback, long keyhash) {
    return LorleroJNI.P7ReadEx2(hP7Obj, eAlg, ReaderEncap, hPubKey, hPrvKey, pFlag, Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7ReaderCallback), keyhash);
  }

  /**
   * Adds NameBuf and its int length BufLen after keyhash; the preceding nine arguments match
   * P7ReadEx2.
   */
  public static int P7ReadEx3(long hP7Obj, long eAlg, long ReaderEncap, long[] hPubKey, long[] hPrvKey, int[] pFlag, long Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7ReaderCallback, long keyhash, byte[] NameBuf, int BufLen) {
    return LorleroJNI.P7ReadEx3(hP7Obj, eAlg, ReaderEncap, hPubKey, hPrvKey, pFlag, Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7ReaderCallback), keyhash, NameBuf, BufLen);
  }

  /**
   * __ENC and __PRV take the places of hPubKey and hPrvKey; AIIDBuf and AIIDLen follow Key, and
   * frag is last.
   */
  public static int P7ReadEx4(long hP7Obj, long eAlg, long ReaderEncap, long[] __ENC, long[] __PRV, int[] pFlag, long Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7ReaderCallback, long Key, byte[] AIIDBuf, int AIIDLen, long frag) {
    return LorleroJNI.P7ReadEx4(hP7Obj, eAlg, ReaderEncap, __ENC, __PRV, pFlag, Path, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7ReaderCallback), Key, AIIDBuf, AIIDLen, frag);
  }

  public static int P7ReaderFinal(long hIn, byte[] out, long nOut, int[] outlen) {
    return LorleroJNI.P7ReaderFinal(hIn, out, nOut, outlen);
  }

  public static int P7ReaderInit(long hIn) {
    return LorleroJNI.P7ReaderInit(hIn);
  }

  /**
   * npPrint is an int[] between the input and output buffers; inlen is the long right after out,
   * and outlen the int[] at the end.
   */
  public static int P7ReaderUpdate(long hIn, byte[] in, long nIn, int[] npPrint, byte[] out, long inlen, int[] outlen) {
    return LorleroJNI.P7ReaderUpdate(hIn, in, nIn, npPrint, out, inlen, outlen);
  }

  /**
   * szKey is a String but szKeyLen an int[]; szSaveFile is a byte[] with an int length.
   */
  public static int P7SKCReadEncap(String szName, long eAlg, byte[] szSaveFile, int nSaveFile, String szKey, int[] szKeyLen) {
    return LorleroJNI.P7SKCReadEncap(szName, eAlg, szSaveFile, nSaveFile, szKey, szKeyLen);
  }

  /**
   * SessionKey is a String with nSessionKey as an int[]; key_id is last.
   */
  public static int P7SKCWriteEncap(String szSKC, long sCipher, byte[] szFile2Save, int Flag, String SessionKey, int[] nSessionKey, long key_id) {
    return LorleroJNI.P7SKCWriteEncap(szSKC, sCipher, szFile2Save, Flag, SessionKey, nSessionKey, key_id);
  }

  public static int P7VerifySign(long hP7Object) {
    return LorleroJNI.P7VerifySign(hP7Object);
  }

  /**
   * Every argument except the callback is a bare long, including szContent and hHashTempFileName.
   * Argument order is the only thing that keeps them apart, so keep it aligned with
   * LorleroJNI.P7Write.
   */
  public static int P7Write(long hP7Obj, long eAlg, long WriterEncap, long hPubKeyFileHandle, long hPrvKeyFileHandlesz, long szContent, long nContent, long hHashFileSize, long hHashTempFileName, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7WriterCallback) {
    return LorleroJNI.P7Write(hP7Obj, eAlg, WriterEncap, hPubKeyFileHandle, hPrvKeyFileHandlesz, szContent, nContent, hHashFileSize, hHashTempFileName, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7WriterCallback));
  }

  /**
   * Inserts hLibCtx before the callback; P7WriteEx2 then appends nLiteSymKeyMode after it.
   */
  public static int P7WriteEx(long hP7Obj, long eAlg, long WriterEncap, long hPubKeyFileHandle, long hPrvKeyFileHandlesz, long szContent, long nContent, long hHashFileSize, long hHashTempFileName, long hLibCtx, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7WriterCallback) {
    return LorleroJNI.P7WriteEx(hP7Obj, eAlg, WriterEncap, hPubKeyFileHandle, hPrvKeyFileHandlesz, szContent, nContent, hHashFileSize, hHashTempFileName, hLibCtx, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7WriterCallback));
  }

  public static int P7WriteEx2(long hP7Obj, long eAlg, long WriterEncap, long hPubKeyFileHandle, long hPrvKeyFileHandlesz, long szContent, long nContent, long hHashFileSize, long hHashTempFileName, long hLibCtx, SWIGTYPE_p_f_p_int_p_void_p_p_void__int p7WriterCallback, long nLiteSymKeyMode) {
    return LorleroJNI.P7WriteEx2(hP7Obj, eAlg, WriterEncap, hPubKeyFileHandle, hPrvKeyFileHandlesz, szContent, nContent, hHashFileSize, hHashTempFileName, hLibCtx, SWIGTYPE_p_f_p_int_p_void_p_p_void__int.getCPtr(p7WriterCallback), nLiteSymKeyMode);
  }

  public static int P7WriteFinal(long hIn, byte[] out, long nOut, int[] outlen) {
    return LorleroJNI.P7WriteFinal(hIn, out, nOut, outlen);
  }

  /**
   * out_begin pairs with a long count_begin, while P7WriteUpdateEx adds the int[] nIn_out and uses
   * out with nOut.
   */
  public static int P7WriteUpdate(long hIn, byte[] in, long nIn, byte[] out_begin, long count_begin, int[] outlen) {
    return LorleroJNI.P7WriteUpdate(hIn, in, nIn, out_begin, count_begin, outlen);
  }

  public static int P7WriteUpdateEx(long hIn, byte[] in, long nIn, int[] nIn_out, byte[] out, long nOut, int[] outlen) {
    return LorleroJNI.P7WriteUpdateEx(hIn, in, nIn, nIn_out, out, nOut, outlen);
  }

  public static int P7WriterInit(long hIn) {
    return LorleroJNI.P7WriterInit(hIn);
  }

  /**
   * bufsize is the only int; inhash and hParam are longs.
   */
  public static int ParseCertificateName(String pszSubjectName, long AIID_LEN, int bufsize, long inhash, long hParam) {
    return LorleroJNI.ParseCertificateName(pszSubjectName, AIID_LEN, bufsize, inhash, hParam);
  }

  /**
   * pID is a DomainAndSerial reference, with the basic name and serial passed as Strings.
   */
  public static int ParseCertificateNameAndSerial(DomainAndSerial pID, String pszBasicName, long AIID_LEN, String pszSerial, long SizeOfSerial) {
    return LorleroJNI.ParseCertificateNameAndSerial(pID, pszBasicName, AIID_LEN, pszSerial, SizeOfSerial);
  }

  public static int RandomMaskPrvKeyObject(long hKey, byte[] in, long nIn, long hUsing) {
    return LorleroJNI.RandomMaskPrvKeyObject(hKey, in, nIn, hUsing);
  }

  /**
   * SM2PrepareVerifyZ shares this shape; its second buffer is szPubKey where this one takes
   * szAIID.
   */
  public static int SM2PrepareSignZ(long hAlg, byte[] szName, long szNameLen, byte[] szAIID, long szAIIDLen) {
    return LorleroJNI.SM2PrepareSignZ(hAlg, szName, szNameLen, szAIID, szAIIDLen);
  }

  public static int SM2PrepareVerifyZ(long hAlg, byte[] szName, long nNameLen, byte[] szPubKey, long nPubKeyLen) {
    return LorleroJNI.SM2PrepareVerifyZ(hAlg, szName, nNameLen, szPubKey, nPubKeyLen);
  }

  /**
   * SearchLibCtxPrvKey has the identical parameter list; SearchLibCtxIBCParam drops FirstBX and
   * BX_Cnt.
   */
  public static int SearchLibCtxCertificate(long lCTXIndex, DomainAndSerial pID, byte[] FirstBX, long BX_Cnt, long[] phCert) {
    return LorleroJNI.SearchLibCtxCertificate(lCTXIndex, pID, FirstBX, BX_Cnt, phCert);
  }

  public static int SearchLibCtxIBCParam(long lCTXIndex, DomainAndSerial pID, long[] phParamObj) {
    return LorleroJNI.SearchLibCtxIBCParam(lCTXIndex, pID, phParamObj);
  }

  public static int SearchLibCtxPrvKey(long lCTXIndex, DomainAndSerial pID, byte[] FirstBX, long BX_Cnt, long[] phKey) {
    return LorleroJNI.SearchLibCtxPrvKey(lCTXIndex, pID, FirstBX, BX_Cnt, phKey);
  }

  /**
   * The Set*Attribute and Set*AttributeLong forms pass every value as a long and the String forms
   * pass a byte[]; unlike the getters, none of them takes an array a value could come back
   * through.
   */
  public static int SetDEMAttribute(long hDEM, long lAttribute, long lBufLen, long ulVal) {
    return LorleroJNI.SetDEMAttribute(hDEM, lAttribute, lBufLen, ulVal);
  }

  public static int SetDEMAttributeLong(long hDEM, long lAttribute, long dwIDLen, long ulVal) {
    return LorleroJNI.SetDEMAttributeLong(hDEM, lAttribute, dwIDLen, ulVal);
  }

  public static int SetDEMAttributeString(long hDEM, long lAttribute, byte[] dwID, long length) {
    return LorleroJNI.SetDEMAttributeString(hDEM, lAttribute, dwID, length);
  }

  /**
   * ulFunc and kx are int, ulValue a long.
   */
  public static int SetLORLEROConfig(int ulFunc, long ulValue, int kx) {
    return LorleroJNI.SetLORLEROConfig(ulFunc, ulValue, kx);
  }

  public static int SetFpeKeyAttribute(long hHashCtx, long lAttribute, long lBufLen, long ulVal) {
    return LorleroJNI.SetFpeKeyAttribute(hHashCtx, lAttribute, lBufLen, ulVal);
  }

  public static int SetFpeKeyAttributeLong(long hKey, long lAttribute, long length, long ulVal) {
    return LorleroJNI.SetFpeKeyAttributeLong(hKey, lAttribute, length, ulVal);
  }

  public static int SetFpeKeyAttributeString(long hKey, long lAttribute, byte[] ulVal, long ulValLen) {
    return LorleroJNI.SetFpeKeyAttributeString(hKey, lAttribute, ulVal, ulValLen);
  }

  public static int SetHashAttribute(long hHashCtx, long lAttribute, long lBufLen, long ulVal) {
    return LorleroJNI.SetHashAttribute(hHashCtx, lAttribute, lBufLen, ulVal);
  }

  public static int SetHashAttributeLong(long hHashCtx, long lAttribute, long length, long ulVal) {
    return LorleroJNI.SetHashAttributeLong(hHashCtx, lAttribute, length, ulVal);
  }

  public static int SetHashAttributeString(long hHashCtx, long lAttribute, byte[] ulVal, long ulValLen) {
    return LorleroJNI.SetHashAttributeString(hHashCtx, lAttribute, ulVal, ulValLen);
  }

  public static int SetIBCPrvKeyAttribute(long hKey, long lAttribute, long ulBufLen, long ulVal) {
    return LorleroJNI.SetIBCPrvKeyAttribute(hKey, lAttribute, ulBufLen, ulVal);
  }

  public static int SetIBCPrvKeyAttributeLong(long hKey, long lAttribute, long ulValLen, long plVal) {
    return LorleroJNI.SetIBCPrvKeyAttributeLong(hKey, lAttribute, ulValLen, plVal);
  }

  public static int SetIBCPrvKeyAttributeString(long hKey, long lAttribute, byte[] pbVal, long ulValLen) {
    return LorleroJNI.SetIBCPrvKeyAttributeString(hKey, lAttribute, pbVal, ulValLen);
  }

  public static int SetIdentityAttribute(long hIdentityObj, long lAttribute, long lBufLen, long ulVal) {
    return LorleroJNI.SetIdentityAttribute(hIdentityObj, lAttribute, lBufLen, ulVal);
  }

  /**
   * ulVal is an int here; SetIdentityAttributeLong takes plVal as a long.
   */
  public static int SetIdentityAttributeInteger(long hIdentityObj, long lAttribute, int ulVal) {
    return LorleroJNI.SetIdentityAttributeInteger(hIdentityObj, lAttribute, ulVal);
  }

  public static int SetIdentityAttributeLong(long hIdentityObj, long lAttribute, long ulBufLen, long plVal) {
    return LorleroJNI.SetIdentityAttributeLong(hIdentityObj, lAttribute, ulBufLen, plVal);
  }

  public static int SetIdentityAttributeString(long hIdentityObj, long lAttribute, byte[] pbVal, long ulValLen) {
    return LorleroJNI.SetIdentityAttributeString(hIdentityObj, lAttribute, pbVal, ulValLen);
  }

  public static int SetLibCtxAttribute(long hLibCtx, long lAttribute, long lBufLen, long ulVal) {
    return LorleroJNI.SetLibCtxAttribute(hLibCtx, lAttribute, lBufLen, ulVal);
  }

  public static int SetLibCtxAttributeLong(long ctrlhandle, long lAttribute, long keyattr, long ctrldata) {
    return LorleroJNI.SetLibCtxAttributeLong(ctrlhandle, lAttribute, keyattr, ctrldata);
  }

  public static int SetLibCtxAttributeString(long hLibCtx, long lAttribute, byte[] pbVal, long ulValLen) {
    return LorleroJNI.SetLibCtxAttributeString(hLibCtx, lAttribute, pbVal, ulValLen);
  }

  public static int SetLiteSymKeyAttribute(long hHashCtx, long lAttribute, long lBufLen, long ulVal) {
    return LorleroJNI.SetLiteSymKeyAttribute(hHashCtx, lAttribute, lBufLen, ulVal);
  }

  public static int SetLiteSymKeyAttributeLong(long hKey, long lAttribute, long length, long ulVal) {
    return LorleroJNI.SetLiteSymKeyAttributeLong(hKey, lAttribute, length, ulVal);
  }

  public static int SetLiteSymKeyAttributeString(long hKey, long lAttribute, byte[] ulVal, long ulValLen) {
    return LorleroJNI.SetLiteSymKeyAttributeString(hKey, lAttribute, ulVal, ulValLen);
  }

  public static int SetMACAttribute(long hMACCtx, long lAttribute, long lBufLen, long ulVal) {
    return LorleroJNI.SetMACAttribute(hMACCtx, lAttribute, lBufLen, ulVal);
  }

  public static int SetMACAttributeLong(long hHashCtx, long lAttribute, long length, long ulVal) {
    return LorleroJNI.SetMACAttributeLong(hHashCtx, lAttribute, length, ulVal);
  }

  public static int SetMACAttributeString(long hHashCtx, long lAttribute, byte[] ulVal, long ulValLen) {
    return LorleroJNI.SetMACAttributeString(hHashCtx, lAttribute, ulVal, ulValLen);
  }

  /**
   * phIndex is a plain long here, not an array.
   */
  public static int SetP7Attribute(long phIndex, long hPath, long hPathLen, long pathCount) {
    return LorleroJNI.SetP7Attribute(phIndex, hPath, hPathLen, pathCount);
  }

  /**
   * Three long arguments, none of them an array.
   */
  public static int SetP7AttributeInteger(long lAttribute, long llAttribute, long plNodeCount) {
    return LorleroJNI.SetP7AttributeInteger(lAttribute, llAttribute, plNodeCount);
  }

  public static int SetP7AttributeLong(long lAttribute, long llAttribute, long plNodeCount, long BufferLen) {
    return LorleroJNI.SetP7AttributeLong(lAttribute, llAttribute, plNodeCount, BufferLen);
  }

  public static int SetP7AttributeString(long lAttribute, long llAttribute, byte[] pbNodeCount, long BufferLen) {
    return LorleroJNI.SetP7AttributeString(lAttribute, llAttribute, pbNodeCount, BufferLen);
  }

  public static int SetPrvKeyAttribute(long hPrvObj, long llAttribute, long llBufLen, long uVal) {
    return LorleroJNI.SetPrvKeyAttribute(hPrvObj, llAttribute, llBufLen, uVal);
  }

  public static int SetPrvKeyAttributeLong(long hPrvObj, long llAttribute, long ulLen, long plVal) {
    return LorleroJNI.SetPrvKeyAttributeLong(hPrvObj, llAttribute, ulLen, plVal);
  }

  public static int SetPrvKeyAttributeString(long hPrvObj, long llAttribute, byte[] uVal, long ulLen) {
    return LorleroJNI.SetPrvKeyAttributeString(hPrvObj, llAttribute, uVal, ulLen);
  }

  public static int SetPubKeyAttribute(long hPubObj, long llAttribute, long llBufLen, long uVal) {
    return LorleroJNI.SetPubKeyAttribute(hPubObj, llAttribute, llBufLen, uVal);
  }

  public static int SetPubKeyAttributeLong(long hPubObj, long llAttribute, long ulPubObj, long plVal) {
    return LorleroJNI.SetPubKeyAttributeLong(hPubObj, llAttribute, ulPubObj, plVal);
  }

  public static int SetPubKeyAttributeString(long hPubObj, long llAttribute, byte[] uVal, long ulLen) {
    return LorleroJNI.SetPubKeyAttributeString(hPubObj, llAttribute, uVal, ulLen);
  }

  public static int SetSecKeyAttribute(long hPrvObj, long llAttribute, long llBufLen, long uVal) {
    return LorleroJNI.SetSecKeyAttribute(hPrvObj, llAttribute, llBufLen, uVal);
  }

  public static int SetSecKeyAttributeLong(long hPrvObj, long llAttribute, long keyatr, long pData) {
    return LorleroJNI.SetSecKeyAttributeLong(hPrvObj, llAttribute, keyatr, pData);
  }

  /**
   * keyatr takes the length position that ulLen holds in SetPrvKeyAttributeString.
   */
  public static int SetSecKeyAttributeString(long hPrvObj, long llAttribute, byte[] uVal, long keyatr) {
    return LorleroJNI.SetSecKeyAttributeString(hPrvObj, llAttribute, uVal, keyatr);
  }

  public static int SetThresholdAttribute(long hCertObj, long llAttribute, long llBufLen, long ui) {
    return LorleroJNI.SetThresholdAttribute(hCertObj, llAttribute, llBufLen, ui);
  }

  public static int SetThresholdAttributeLong(long hSSK, long llAttribute, long llBufLen, long ui) {
    return LorleroJNI.SetThresholdAttributeLong(hSSK, llAttribute, llBufLen, ui);
  }

  public static int SetThresholdAttributeString(long hSSK, long llAttribute, byte[] szValue, long szLen) {
    return LorleroJNI.SetThresholdAttributeString(hSSK, llAttribute, szValue, szLen);
  }

  /**
   * pGmTimer goes over as an object reference; the int result is the only output.
   */
  public static int TestStruct(GMTime pGmTimer) {
    return LorleroJNI.TestStruct(pGmTimer);
  }

  public static int VerifyCertificate(long hCert, long hLibCtx) {
    return LorleroJNI.VerifyCertificate(hCert, hLibCtx);
  }

  /**
   * Adds hSubCert after hLibCtx; the first two arguments match VerifyCertificate.
   */
  public static int VerifyCertificateEx(long hCert, long hLibCtx, long hSubCert) {
    return LorleroJNI.VerifyCertificateEx(hCert, hLibCtx, hSubCert);
  }

}
