/*
 * Encrypts and decrypts with symmetric keys through the native Lorlero library, in two styles.
 * One-shot calls pass the algorithm code, raw key, IV and padding flag on every call. Streaming
 * calls (update, doFinal and the stream methods) run on a native key object held in
 * SecKeyObjectHandle. init reads the mode and padding set earlier to choose the algorithm code,
 * builds and loads that key object and starts encryption or decryption, so setMode and setPadding
 * must come before init and init before any other call. finalize destroys the key object.
 */
package com.galvenia.smw.keymanager.sdk.cipher;

import com.galvenia.smw.algorithm.Cipher;
import com.galvenia.smw.algorithm.utils.Examiner;
import com.galvenia.smw.lorlero.Lorlero;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.spec.IvParameterSpec;

/**
 * 对称加解密。
 */
public class SymmetricCipher extends Cipher {
	// 对称密钥
	private byte[] secKey = null;
	// 向量
	private byte[] iv = null;
	// 计算模式
	private String mode = "ecb";
	// 1: 加密, 2: 解密
	protected int opmode = 1;
	// 0: PKCS5/PKCS7 填充, 1: 不填充
	protected int paddingFlag = 0;
	// 具体算法标识
	private int algorithm = 0;
	// 密钥句柄
	private long SecKeyObjectHandle = 0L;

	/**
	 * Decrypts the whole input in one shot and copies as much plaintext as fits into out; if out
	 * is shorter the rest is dropped, e.g. 20 plaintext bytes into a 16-byte out copies and
	 * returns 16.
	 */
	@Override
	public int decrypt(byte[] in, byte[] out) {
		Examiner.checkNull(out, in);
		Examiner.checkEmptyArray(out, in);
		byte[] result = decrypt(in);
		
		int len = result.length;
		
		if(result.length > out.length) {
			len = out.length;
		}
		System.arraycopy(result, 0, out, 0, len);
		
		return len;
	}
	
	/**
	 * Reads 1024-byte chunks, decrypts each through the native update on the key handle, writes
	 * what comes back, then writes the final output and returns the total bytes written. An
	 * IOException is rethrown as a PMException carrying only its message.
	 */
	@Override
	public long decrypt(InputStream input, OutputStream output) throws PMException{		
		Examiner.checkNull(input, output);
		long totalLen = 0;
		if(input == null || output == null) {
			return 0;
		}
		
		int len = 1024;
        long keyHandle = SecKeyObjectHandle;
        int[] outLen = new int[1];
        byte[] blk = new byte[len];
        // The output buffer is twice the chunk size, so one update can return held-back bytes plus
        // a full chunk.
        byte[] result = new byte[len*2];
        int readLen = 1;
        int ret = 0;
        try {
            while((readLen = input.read(blk)) > 0){
                // outLen is in/out: it is reset to the buffer capacity before each native call,
                // which overwrites it with the count of bytes produced.
                outLen[0] = result.length;
                ret = Lorlero.GMCryptDecUpdate(keyHandle, result, outLen, blk, readLen);
                if(ret != 1){
                	throw new PMException(ret);
                }
                output.write(result, 0, outLen[0]);
                totalLen += outLen[0];              
            }
            outLen[0] = result.length;
			// Flushes whatever the native side still holds, such as a padded last block; without
			// it the tail of the plaintext would never be written.
			int finalResult = Lorlero.GMCryptDecFinal(SecKeyObjectHandle, result, outLen);
			if(finalResult != 1) {
				throw new PMException(finalResult);
			}
            if(outLen[0]>0){            
            	totalLen += outLen[0];
            	output.write(result, 0, outLen[0]);
            }
            output.flush();
            return totalLen;
        } catch (IOException e) {
        	throw new PMException(e.getMessage());
        }		
	}
	
	/**
	 * One-shot decrypt that does not touch the key handle; it passes algorithm, key, IV and
	 * padding flag directly. The output buffer is sized to the ciphertext, then trimmed to the
	 * length the native call reports. A failing code is wrapped in a PMException inside
	 * IllegalArgumentException.
	 */
	@Override
	public byte[] decrypt(byte[] in) {
		int[] outLen = new int[1];
		outLen[0] = in.length;
		byte[] out = new byte[in.length];
		int deflag = Lorlero.GMCryptDecrypt(algorithm, secKey, secKey == null ? 0 : secKey.length, iv, iv != null ? iv.length : 0, out, outLen, in, in.length, paddingFlag);
		if(deflag != 1) {
			throw new IllegalArgumentException(new PMException(deflag));
		}
		
		byte[] result = new byte[outLen[0]];
		System.arraycopy(out, 0, result, 0, outLen[0]);
		
		return result;
	}
	
	/**
	 * Checks the ranges, delegates to the three-argument doFinal and copies the whole result into
	 * out at outOff; out must have room or arraycopy throws.
	 */
	@Override
	public int doFinal(byte[] in, int inOff, int len, byte[] out, int outOff) {
		if( in == null || inOff<0	|| len>(in.length-inOff) ||  len<0	|| outOff<0) {
			throw new IllegalArgumentException ("Bad arguments");
		}
		
		byte[] result = doFinal(in, inOff, len);
		
		System.arraycopy(result, 0, out, outOff, result.length);
		
		return result.length;
	}
	
	/**
	 * Ends a streaming operation with no further input and returns what the native side still
	 * holds, at most 1024 bytes. opmode 1 finishes encryption, 2 decryption, and any other value
	 * is rejected.
	 */
	@Override
	public byte[] doFinal() {		
		byte[] out = new byte[1024];
		int[] len = {out.length};
		int doflag = 0;

		if(opmode == 1){
			doflag = Lorlero.GMCryptEncFinal(SecKeyObjectHandle, out, len);
		} else if(opmode == 2){
			doflag = Lorlero.GMCryptDecFinal(SecKeyObjectHandle, out, len);
		} else {
			throw new UnsupportedOperationException("Unsupport mode");
		}
		
		if(doflag != 1) {
			throw new IllegalArgumentException(new PMException(doflag));
		}

		return Arrays.copyOfRange(out, 0, len[0]);
	}
	
	@Override
	public byte[] doFinal(byte[] in) {
		// Rejected here because the delegate needs in.length to build its range.
		if(in == null) {
			throw new IllegalArgumentException("Null input buffer");
		}
		
		return doFinal(in, 0, in.length);
	}
	
	/**
	 * Runs the input through update, then the native final step, and returns both outputs joined.
	 * The final buffer is len plus 128 bytes, e.g. 32 input bytes allow 160 bytes of tail.
	 */
	@Override
	public byte[] doFinal(byte[] in, int inOff, int len) {
		if( in == null || inOff<0	|| len>(in.length-inOff) ||  len<0	) {
			throw new IllegalArgumentException("Bad arguments");
		}
		
		byte[] blk = update(in, inOff, len);
		
		if(blk == null) {
			throw new IllegalArgumentException("Bad arguments");
		}
		
		int blkLeng = len + 128;
		
		byte[] out = new byte[blkLeng];
		
		int[] outLen = new int[1];
		outLen[0] = blkLeng;
		
		int doflag = 0;
		
		if(opmode == 1){
			doflag = Lorlero.GMCryptEncFinal(SecKeyObjectHandle, out, outLen);
		} else if(opmode == 2){
			doflag = Lorlero.GMCryptDecFinal(SecKeyObjectHandle, out, outLen);
		} else {
			throw new UnsupportedOperationException("Unsupport mode");
		}
			
		if(doflag != 1) {
			throw new IllegalArgumentException(new PMException(doflag));
		}

		// The update output comes first and the final output follows it.
		byte[] result = new byte[blk.length + outLen[0]];
		
		System.arraycopy(blk, 0, result, 0, blk.length);	
		
		System.arraycopy(out, 0, result, blk.length, outLen[0]);
		
		return result;
	}
	
	/**
	 * Same truncation rule as the two-array decrypt: output beyond out.length is dropped and the
	 * copied count is returned.
	 */
	@Override
	public int encrypt(byte[] in, byte[] out) {
		Examiner.checkNull(in, out);
		Examiner.checkEmptyArray(in, out);
		byte[] result = encrypt(in);
		
		int len = result.length;
		
		if(result.length > out.length) {
			len = out.length;
		}
		
		System.arraycopy(result, 0, out, 0, len);
		
		return len;
	}

	/**
	 * Mirrors the stream decrypt with the native encrypt update and final calls; the 2048-byte
	 * buffer also has to hold the last block that the final step emits.
	 */
	@Override
	public long encrypt(InputStream input, OutputStream output) throws PMException {
		Examiner.checkNull(input, output);
		long totalLen = 0;
		if(input == null || output == null) {
			return 0;
		}
        int len = 1024;
        int readLen = 1;
        long keyHandle = SecKeyObjectHandle;
        int[] outLen = new int[1];
        byte[] blk = new byte[len];
        byte[] result = new byte[len*2];
        int ret = 0;
        try {
            while((readLen = input.read(blk)) > 0){
                outLen[0] = result.length;
                ret = Lorlero.GMCryptEncUpdate(keyHandle, result, outLen, blk, readLen);
                if(ret != 1){
                	throw new PMException(ret);
                }
                output.write(result, 0, outLen[0]);              
                totalLen += outLen[0];    
            }
            
            outLen[0] = result.length;
			// Without this call the last buffered bytes and any padding block would be missing
			// from the output.
			int finalResult = Lorlero.GMCryptEncFinal(SecKeyObjectHandle, result, outLen);
			if(finalResult != 1) {
				throw new PMException(finalResult);
			}
			
            if(outLen[0]>0){            
            	totalLen += outLen[0];
            	output.write(result, 0, outLen[0]);
            }
            output.flush();
            return totalLen;
        } catch (IOException e) {
        	throw new PMException(e.getMessage());
		}	
	}

	/**
	 * One-shot encrypt with the raw key and IV, not the handle. The buffer is the input length
	 * plus 128 to leave room for growth, e.g. 100 bytes get a 228-byte buffer; datlen then carries
	 * back the real ciphertext length used to trim.
	 */
	@Override
	public byte[] encrypt(byte[] in) {
		Examiner.checkNull(in);
		
		int[] datlen = new int[1];
		datlen[0] = in.length + 128;

		byte[] out = new byte[in.length + 128];

		int enflag = Lorlero.GMCryptEncrypt(algorithm, secKey, secKey == null ? 0 : secKey.length, iv, iv != null ? iv.length : 0, out, datlen, in, in.length, paddingFlag);
		if(enflag != 1) {
			throw new IllegalArgumentException(new PMException(enflag));
		}
		
		byte[] result = new byte[datlen[0]];

		System.arraycopy(out, 0, result, 0, datlen[0]);

		return result;
	}
	
	/**
	 * Destroys the native key object and zeroes the handle, so a second run skips the destroy
	 * call.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (SecKeyObjectHandle != 0L) {
			Lorlero.GMCryptDestroySecKey(SecKeyObjectHandle);
			SecKeyObjectHandle = 0L;
		}
		
		super.finalize();
		
	}

	@Override
	public int getBlockSize() {
		return 0;
	}

	@Override
	public byte[] getIV() {
		return new byte[0];
	}

	@Override
	public int getOutputSize(int inputLen) {
		return 0;
	}

	@Override
	public AlgorithmParameters getParameters() {
		return null;
	}

	/**
	 * The AlgorithmParameters argument is not used, so an IV can only come from the
	 * AlgorithmParameterSpec overload.
	 */
	@Override
	public void init(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidAlgorithmParameterException, InvalidKeyException {
		init(opmode, key, random);
	}

	/**
	 * Stores opmode, then maps the key's algorithm name and the current mode to a native algorithm
	 * code and an expected key length: 16 by default, 8 for DES, 24 for DESede or 3DES. If
	 * getEncoded() returns null, no key object is made.
	 */
	@Override
	public void init(int opmode, Key key, SecureRandom random) throws InvalidAlgorithmParameterException, InvalidKeyException {
		this.opmode = opmode;
		
		int secKeyLen = 16;
		if("sm4".equalsIgnoreCase(key.getAlgorithm()) && "gcm".equalsIgnoreCase(this.mode)) {
			this.algorithm = 80;
		} else if("sm4".equalsIgnoreCase(key.getAlgorithm()) && "ecb".equalsIgnoreCase(this.mode)) {
			this.algorithm = 83;
		} else if("sm4".equalsIgnoreCase(key.getAlgorithm()) && "cbc".equalsIgnoreCase(this.mode)) {
			this.algorithm = 81;
		} else if("aes".equalsIgnoreCase(key.getAlgorithm()) && "ecb".equalsIgnoreCase(this.mode)) {
			this.algorithm = 19;
		} else if("aes".equalsIgnoreCase(key.getAlgorithm()) && "cbc".equalsIgnoreCase(this.mode)) {
			this.algorithm = 17;
		} else if("aes".equalsIgnoreCase(key.getAlgorithm()) && "fpe".equalsIgnoreCase(this.mode)) {
			this.algorithm = -1610416109;
		} else if("sm4".equalsIgnoreCase(key.getAlgorithm()) && "fpe".equalsIgnoreCase(this.mode)) {
			this.algorithm = -1610416045;
		} else if ("DES".equalsIgnoreCase(key.getAlgorithm()) && "cbc".equalsIgnoreCase(this.mode)) {
			this.algorithm = 0x41;
			secKeyLen = 8;
		} else if ("DES".equalsIgnoreCase(key.getAlgorithm()) && "ecb".equalsIgnoreCase(this.mode)) {
			this.algorithm = 0x43;
			secKeyLen = 8;
		} else if ("DESede".equalsIgnoreCase(key.getAlgorithm()) && "ecb".equalsIgnoreCase(this.mode)) {
			this.algorithm = 0xB;
			secKeyLen = 24;
		} else if ("DESede".equalsIgnoreCase(key.getAlgorithm()) && "cbc".equalsIgnoreCase(this.mode)) {
			this.algorithm = 0x9;
			secKeyLen = 24;
		}else if ("3DES".equalsIgnoreCase(key.getAlgorithm()) && "ecb".equalsIgnoreCase(this.mode)) {
			this.algorithm = 0xB;
			secKeyLen = 24;
		} else if ("3DES".equalsIgnoreCase(key.getAlgorithm()) && "cbc".equalsIgnoreCase(this.mode)) {
			this.algorithm = 0x9;
			secKeyLen = 24;
		}
		
		// Triple DES codes check for a 24-byte key here, giving a specific message before the
		// general length check below.
		if(this.algorithm == 0x9 || this.algorithm == 0xB) {
			if(key.getEncoded().length != 24) {
				throw new InvalidParameterException("3des key must 24 bytes");
			}
		}
		
		// On a fresh object, 0 means no name and mode pair above matched.
		if (this.algorithm == 0) {
			throw new InvalidParameterException("invalid algorithm");
		}
		
		this.secKey = key.getEncoded();
		
		if(this.secKey != null) {
			long[] symKeyObjectHandle = new long[1];
			// Creates the native key object for the chosen code and padding flag; its handle comes
			// back in the one-element array.
			int flag = Lorlero.GMCryptGenSecKey(symKeyObjectHandle, this.algorithm, this.paddingFlag);
			
			// The IV is loaded only when its length is 16 for 16-byte-key algorithms or 8
			// otherwise, e.g. an 8-byte IV with DESede. Any other IV, or none, passes only in ECB
			// mode, where it is not loaded.
			if(flag != 1) {
				throw new InvalidAlgorithmParameterException("invalid alg");
			} else if(this.iv != null && this.iv.length == (secKeyLen == 16 ? 16 : 8)) {
				// 属性 6: 向量
				int result = Lorlero.SetSecKeyAttributeString(symKeyObjectHandle[0], 6L, this.iv, this.iv.length);
				if(result != 1) {
					throw new InvalidAlgorithmParameterException("invalid iv");
				}
			} else if(!"ecb".equalsIgnoreCase(this.mode)) {
				throw new InvalidAlgorithmParameterException("invalid iv");
			}	
			
			// The key must match the expected length exactly, e.g. a 16-byte key under DES is
			// rejected.
			if(this.secKey != null && this.secKey.length == secKeyLen) {
				// 属性 65: 对称密钥
				int result = Lorlero.SetSecKeyAttributeString(symKeyObjectHandle[0], 65L, this.secKey, this.secKey.length);
				if(result != 1) {
					throw new InvalidKeyException("invalid secKey");
				}
			} else {
				throw new InvalidKeyException("invalid secKey");
			}	

			// Starts the native operation in the direction of opmode: 1 encrypts, 2 decrypts.
			if(opmode == 1){
				Lorlero.GMCryptEncInit(symKeyObjectHandle[0]);
			} else if(opmode == 2){
				Lorlero.GMCryptDecInit(symKeyObjectHandle[0]);
			} else {
				throw new InvalidParameterException("mode must be javax.crypto.Cipher.ENCRYPT_MODE or DECRYPT_MODE");
			}
			
			// The handle is stored only after every step above succeeded, so a failed init keeps
			// the previous handle.
			SecKeyObjectHandle = symKeyObjectHandle[0];
		}
	}

	/**
	 * Only an IvParameterSpec is read. Its IV is stored before init so the IV check can see it;
	 * other spec types keep any earlier IV.
	 */
	@Override
	public void init(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException, InvalidKeyException {
		if(params instanceof IvParameterSpec){
			this.iv = ((IvParameterSpec)params).getIV();
        }
		
		init(opmode, key, random);
	}

	/**
	 * Reuses the stored opmode, which is 1 unless an earlier init changed it, and reports failure
	 * by printing the stack trace and returning false instead of throwing.
	 */
	@Override
	public boolean init(Key key) {
		try {
			init(this.opmode, key, null);
				
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return false;
	}

	/**
	 * Same as the one-argument form, but passes params so an IvParameterSpec can supply the IV.
	 */
	@Override
	public boolean init(Key key, AlgorithmParameterSpec params) {
		try {
			init(this.opmode, key, params, null);
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return false;
	}

	/**
	 * Null keeps the current mode. init reads this value to pick the algorithm code, so a later
	 * change has no effect until the next init.
	 */
	@Override
	public void setMode(String input) {
		if(input != null) {
			this.mode = input;
		}
	}

	/**
	 * PKCS5Padding and PKCS7Padding both map to flag 0, NoPadding or an empty string map to 1, and
	 * any other value keeps the current flag.
	 */
	@Override
	public void setPadding(String input) {
		if(input != null) {
			if("PKCS5Padding".equalsIgnoreCase(input)){
				this.paddingFlag = 0;
			}
			
			if("PKCS7Padding".equalsIgnoreCase(input)){
				this.paddingFlag = 0;
			}
			
			if("NoPadding".equalsIgnoreCase(input)){
				this.paddingFlag = 1;
			}
			
			if(input.length() == 0){
				this.paddingFlag = 1;
			}
		}
	}

	/**
	 * Same checks and copy rule as the five-argument doFinal, applied to update.
	 */
	@Override
	public int update(byte[] in, int inOff, int len, byte[] out, int outOff) {
		if( in == null || inOff<0	|| len>(in.length-inOff) ||  len<0	|| outOff<0) {
			throw new IllegalArgumentException ("Bad arguments");
		}		
		
		byte[] result = update(in, inOff, len);
		
		System.arraycopy(result, 0, out, outOff, result.length);
		
		return result.length;
	}

	/**
	 * Feeds a slice of input to the native update for the current direction and returns only the
	 * bytes it reports producing. The range checks are done by the callers above, not here.
	 */
	@Override
	public byte[] update(byte[] in, int inOff, int len) {
		// The output room is the input length plus 128, e.g. 64 input bytes allow 192 output
		// bytes.
		int blkLeng = len + 128;
		
		byte[] out = new byte[blkLeng];
		
		int[] outLen = new int[1];
		outLen[0] = blkLeng;
		
		int upflag = 0;
		
		byte[] dat;
		// The slice is copied only when it is not the whole array, so full-array calls pass the
		// caller's array through.
		if(inOff != 0 || in.length != len) {
			dat = Arrays.copyOfRange(in, inOff, len+inOff);
		} else {
			dat = in;
		}
		
		// A zero handle means init never created a key object, so streaming cannot start.
		if(SecKeyObjectHandle != 0L) {
			if(opmode == 1){
				upflag = Lorlero.GMCryptEncUpdate(SecKeyObjectHandle, out, outLen, dat, dat.length);
			} else if(opmode == 2){
				upflag = Lorlero.GMCryptDecUpdate(SecKeyObjectHandle, out, outLen, dat, dat.length);
			}
		} else {
			throw new IllegalArgumentException ("Bad arguments");
		}
		
		// upflag stays 0 when opmode is neither 1 nor 2, so that case also fails here.
		if(upflag != 1) {
			throw new InvalidParameterException(new PMException(upflag).getMessage());
		}
		
		return Arrays.copyOfRange(out, 0, outLen[0]);
	}

}
