/*
 * Owns one native signature handle, created in the constructor with a hash type and freed by
 * destroy or finalize; PMSignature and PMSignatureVerify build on it. setParameters translates two
 * recognised parameter names into native attributes through the long and string setters, and
 * update streams data into the handle. A native result of 1 means success; anything else is
 * printed and thrown as a PMException.
 */
package com.galvenia.smw.keymanager.sdk.sign;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMSIGNATURE_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

import java.util.HashMap;

public class PMSignatureBase {
    private int hashType;
    /**
     * Zero means no native object; subclasses pass it straight to the KeyManager calls.
     */
    public long SignatureObjectHandle = 0;

    /**
     * Output capacity that PMSignature.sign() allocates.
     */
    public int MAX_SIGN_LENGTH = 256;

    public PMSignatureBase(int hashType) throws PMException {
        create(hashType);
    }


    public static final String SIGNATURE_ATTR_FORMAT = "SIGNATURE_ATTR_FORMAT";
    public static final String SIGNATURE_ATTR_COMPRESS = "SIGNATURE_ATTR_COMPRESS";

    public void create(int hashType) throws PMException {
        this.hashType = hashType;
        long[] handle = new long[1];
        // On failure the handle stays 0 and the exception propagates out of the constructor.
        int result = KeyManager.PMSignatureCreate(handle, hashType);
        if(result != 1) {
            System.out.println("pmSignatureCreate failed " + result);
            throw new PMException(result);
        }
        SignatureObjectHandle = handle[0];
    }

    public void destroy() {
        // Frees without checking, then zeroes the handle so finalize does not free it again.
        KeyManager.PMSignatureDestroy(SignatureObjectHandle);
        SignatureObjectHandle = 0;
    }

    protected void finalize() throws Throwable {
        if(SignatureObjectHandle!= 0) {
            KeyManager.PMSignatureDestroy(SignatureObjectHandle);
            SignatureObjectHandle = 0;
        }
        super.finalize();
    }

    public void setAttributeLong(PMSIGNATURE_ATTR_TYPE type, long value, long additional) throws PMException {
        int result = KeyManager.PMSignatureSetAttributeLong(SignatureObjectHandle, type, value, additional);
        if(result != 1) {
            System.out.println("PMSignatureSetAttributeLong failed " + result);
            throw new PMException(result);
        }
    }

    public void setAttributeString(PMSIGNATURE_ATTR_TYPE type, String value, long len) throws PMException {
        int result = KeyManager.PMSignatureSetAttributeString(SignatureObjectHandle, type, value, len);
        if(result != 1) {
            System.out.println("PMSignatureSetAttributeString failed " + result);
            throw new PMException(result);
        }
    }
    public void setParameters(HashMap<String, Object> hashMap)
    {
        if (hashMap == null)
            return ;
        for(String str:hashMap.keySet())
        {
            Object obj = hashMap.get(str);
            PMSIGNATURE_ATTR_TYPE type = null;
            // Names match case-insensitively; any other name leaves type null and is skipped.
            if(str.equalsIgnoreCase(SIGNATURE_ATTR_FORMAT)) {
                type = PMSIGNATURE_ATTR_TYPE.PMSIGNATURE_ATTR_FORMAT;
            }
            if(str.equalsIgnoreCase(SIGNATURE_ATTR_COMPRESS)) {
                type = PMSIGNATURE_ATTR_TYPE.PMSIGNATURE_ATTR_COMPRESS;
            }
            if(type == null)
                continue;
            try {
                // Integer and Long go to the numeric setter. A String is trimmed and sent with its
                // trimmed length, so " abc " arrives as "abc" with length 3. Any other value type
                // is ignored.
                if (obj instanceof Integer) {
                    setAttributeLong(type, (Integer )obj, 0);
                }
                else if ( obj instanceof Long)
                {
                    setAttributeLong(type, (Long )obj, 0);
                }
                else if ( obj instanceof String)
                {
                    setAttributeString(type, ((String) obj).trim(), ((String)obj).trim().length());
                }
            } catch (PMException e) {
                e.printStackTrace();
            }

        }
    }

    public void update(byte[] in, long length) throws PMException {
        int result = KeyManager.PMSignatureUpdate(SignatureObjectHandle, in, length);

        if(result != 1) {
            System.out.println("pmSignatureUpdate failed " + result);
            throw new PMException(result);
        }
    }
}
