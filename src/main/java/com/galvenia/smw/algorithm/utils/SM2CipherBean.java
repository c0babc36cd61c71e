package com.galvenia.smw.algorithm.utils;

import java.io.UnsupportedEncodingException;

/**
 * Raw layout is flag | C1 | C3 | C2. C1 and C3 default to 32 bytes, and C2 holds whatever remains.
 */
public class SM2CipherBean {
    public byte flag; // 标志位
    public int C1_LENGTH = 32;
    public final int C3_LENGTH = 32;
    public int C2_LENGTH = 0;
    public byte[] C1 = new byte[C1_LENGTH];
    public byte[] C3 = new byte[C3_LENGTH];
    public byte[] C2;

    public byte[] exportToRawData() {
        // C2 must be non-null and hold at least C2_LENGTH bytes, even when that length is 0.
        byte[] result = new byte[1 + C1_LENGTH + C3_LENGTH + C2_LENGTH];
        result[0] = flag;
        System.arraycopy(C1, 0, result, 1, C1_LENGTH);
        System.arraycopy(C3, 0, result, 1 + C1_LENGTH, C3_LENGTH);
        System.arraycopy(C2, 0, result, 1 + C1_LENGTH + C3_LENGTH, C2_LENGTH);
        return result;
    }

    public void importFromRawData(byte[] input, int length) throws UnsupportedEncodingException {
        if (length < C1_LENGTH + C3_LENGTH || input.length == 0) {
            throw new UnsupportedEncodingException();
        }
        int c1Length;
        if(input[0] == 0x04) {  // uncompressed point: x and y
            // With flag 0x04 a length of 100 gives C1 = 64 and C2 = 100 - 1 - 64 - 32 = 3 bytes.
            c1Length = 64;
        } else {
            c1Length = 32;
        }
        if (length < 1 + c1Length + C3_LENGTH) {
            throw new UnsupportedEncodingException();
        }
        flag = input[0];
        C1_LENGTH = c1Length;
        C1 = new byte[C1_LENGTH];
        System.arraycopy(input, 1, C1, 0, C1_LENGTH);
        System.arraycopy(input, 1 + C1_LENGTH, C3, 0, C3_LENGTH);
        // C2 runs from the end of C3 to the length argument; later bytes of input are not used.
        C2_LENGTH = length - 1 - C1_LENGTH - C3_LENGTH;
        C2 = new byte[C2_LENGTH];
        System.arraycopy(input, 1 + C1_LENGTH + C3_LENGTH, C2, 0, C2_LENGTH);
    }
}
