/*
 * Holds a byte buffer with a separately kept valid length, and offers static helpers that read a
 * zero-terminated string and a big-endian 32-bit value from bytes.
 */
package com.galvenia.smw.keymanager.sdk.utils;

public class ByteArrayTools {
    public byte[] m_Data;
    /**
     * One-element array holding the count of valid bytes in m_Data; copyNew and toString() read
     * only that many, and it starts equal to size.
     */
    public int[] m_Length;

    public ByteArrayTools(int size) {
        m_Data = new byte[size];
        m_Length = new int[1];
        m_Length[0] = size;
    }

    // Byte数组转字符串
    public static String BytesToString(byte[] bt) {
        String s = new String();
        for (int i = 0; i < bt.length; i++) {
            if (bt[i] == 0) {
                s = new String(bt, 0, i);
                break;
            }
        }
        return s;
    }

    public static long ntohl(byte[] b, int off) {
        long x = 0;
        x |= ((b[off] & 0xFF) << 24);
        x |= ((b[off + 1] & 0xFF) << 16);
        x |= ((b[off + 2] & 0xFF) << 8);
        x |= ((b[off + 3] & 0xFF) << 0);
        // Bytes are joined most significant first, and the mask drops the sign extension from the
        // int shift. For example, 80 00 00 01 at off gives 2147483649 rather than a negative
        // value.
        return x & 0xFFFFFFFFL;
    }

    public byte[] copyNew() {
        byte[] byteres = new byte[m_Length[0]];
        System.arraycopy(m_Data, 0, byteres, 0, m_Length[0]);
        return byteres;
    }

    @Override
    public String toString() {
        return new String(m_Data, 0, m_Length[0]);
    }

    public String toString(boolean forstring) {
        if (forstring) {
            for (int i = 0; i < m_Data.length; i++) {
                if (m_Data[i] == 0) {
                    return new String(m_Data, 0, i);
                }
            }
        }
        return toString();
    }
}
