/*
 * Adapts the native signing and verifying objects to the Signature abstraction. setParameter only
 * collects values in hashMap; they take effect when initSign or initVerify runs. That init picks
 * PMSignature for a private key or PMSignatureVerify for a public key, records the mode in state
 * and hands the collected parameters on. update then feeds data to whichever object state selects,
 * and sign or verify finishes, so the call order is setParameter, init, update, then sign or
 * verify.
 */
package com.galvenia.smw.keymanager.sdk.sign;

import com.galvenia.smw.algorithm.KeyPair;
import com.galvenia.smw.algorithm.Signature;
import com.galvenia.smw.algorithm.utils.Examiner;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.key.PMPrivateKey;
import com.galvenia.smw.keymanager.sdk.key.PMPublicKey;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.HashMap;

public class PMSMSignature extends Signature {
    /**
     * Read only at init time, so parameters must be set before initSign or initVerify.
     */
    HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * 0 until init chooses a mode, then SIGN or VERIFY; update, sign and verify branch on it.
     */
    protected int state = 0;

    private PMKey pmKey;
    private PMSignatureVerify pmSignatureVerify;
    private PMSignature pmSignature;
    /**
     * Hash type given to the native object at creation. It stays 0x380 unless a matching algorithm
     * name is present, and once changed it stays changed for later inits on this instance.
     */
    private int hashType = 0x380;

    protected static final int SIGN = 2;
    protected static final int VERIFY = 3;

    public PMSMSignature()
    {
    }

    @Override
    public boolean init(KeyPair pair) {
        return false;
    }

    @Override
    public boolean init(KeyPair pair, AlgorithmParameterSpec spec) {
        return false;
    }

    private void init(Key key) {
        try {
            // Scans parameter names case-insensitively; the first name equal to sm3withsm2 or
            // sm3withsm9 sets hashType to 0 and ends the scan.
            for (String str : hashMap.keySet())
            {
                if(str.equalsIgnoreCase("sm3withsm2"))
                {
                    hashType = 0x000;
                    hashMap.remove(hashMap.get(str));
                    break;
                }
                else if(str.equalsIgnoreCase("sm3withsm9"))
                {
                    hashType = 0x000;
                    hashMap.remove(hashMap.get(str));
                    break;
                }
            }

            // The key must be a PMPrivateKey or PMPublicKey, since it is cast to that class to
            // reach its PMKey.
            if(key instanceof PrivateKey)
            {
                state = SIGN;
                pmKey = ((PMPrivateKey) key).getPmKey();
                pmSignature = new PMSignature(hashType);
                pmSignature.initSign(pmKey);
                pmSignature.setParameters(hashMap);
            }
            else if(key instanceof PublicKey)
            {
                state = VERIFY;
                pmKey = ((PMPublicKey) key).getPmKey();
                String id = ((PMPublicKey) key).getSigner();
                pmSignatureVerify = new PMSignatureVerify(hashType);
                // The four SM9 key types use identity-based verification with the signer id taken
                // from the public key; every other type uses plain public-key verification.
                if(pmKey.getKeyType() == PMKEYTYPE.PMKEYTYPE_SM9_FULL || pmKey.getKeyType() == PMKEYTYPE.PMKEYTYPE_SM9_THRESHOLD ||
                        pmKey.getKeyType() == PMKEYTYPE.PMKEYTYPE_SM9_SK || pmKey.getKeyType() == PMKEYTYPE.PMKEYTYPE_SM9_SK_THRESHOLD)
                {
                    pmSignatureVerify.initIDVerify(pmKey, id, true);
                }
                else
                {
                    pmSignatureVerify.initVerify(pmKey);
                }
                pmSignatureVerify.setParameters(hashMap);
            }
        } catch (PMException e) {
            e.printStackTrace();
            return ;
        }
    }

    @Override
    public void initSign(java.security.PrivateKey key) {
        init(key);
    }

    @Override
    public void initVerify(java.security.PublicKey key) {
        init(key);
    }

    @Override
    public byte[] sign(byte[] data) {
        return new byte[0];
    }

    @Override
    public void update(byte b) throws SignatureException {
        byte[] rev = new byte[1];
        rev[0] = b;
        this.update(rev, 0, 1);
    }

    @Override
    public void update(byte[] data, int offset, int length) throws SignatureException {
        Examiner.checkEmptyArray(data);
        // Copies only when the range is not the whole array; offset 2 with length 3 copies indices
        // 2 to 4 into a new 3-byte array.
        if(!( offset == 0  && data.length == length))
            data = Arrays.copyOfRange (data , offset, length+offset);
        try {
            // Any state other than SIGN, including the initial 0, routes to the verify object.
            if (state == SIGN)
                pmSignature.update(data, data.length);
            else
                pmSignatureVerify.update(data, data.length);
        } catch (PMException e) {
            e.printStackTrace();
            throw new SignatureException(e);
        }

    }

    @Override
    public byte[] sign(InputStream stream) {
        return new byte[0];
    }

    @Override
    public byte[] sign() throws SignatureException {
        if (state == SIGN)
        {
            try {
                // A 256-byte buffer is offered, with len carrying that capacity in; the result is
                // cut to whatever len[0] holds after the call, so 72 there yields a 72-byte array.
                byte[] sign = new byte[256];
                int [] len = new int[1];
                len[0] = 256;
                pmSignature.sign(sign, len);
                return Arrays.copyOfRange(sign, 0, len[0]);
            } catch (PMException e) {
                e.printStackTrace();
                throw new SignatureException(e);
            }
        }
        // Returns null rather than throwing when the instance was not initialized for signing.
        return null;
    }

    @Override
    public boolean verify(byte[] signature) {
        if (state == VERIFY)
        {
            try {
                // Success means no PMException was thrown; any native result other than 1 surfaces
                // here as false.
                pmSignatureVerify.verify(signature, signature.length);
                return true;
            } catch (PMException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Also false when the instance was not initialized for verification.
        return false;
    }

    @Override
    public boolean verify(byte[] signature, byte[] data) {
        return false;
    }

    @Override
    public boolean verify(byte[] signature, InputStream stream) {
        return false;
    }

    @Override
    public void setParameter(String name, Object value) {
        hashMap.put(name, value);
    }

    @Override
    public Object getParameter(String name) {
        return hashMap.get(name);
    }

}
