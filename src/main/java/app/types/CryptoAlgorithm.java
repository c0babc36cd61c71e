/*
 * Maps each cipher suite name to the numeric id ConnectionConfig stores as cipherId.
 */
package app.types;

public enum CryptoAlgorithm {
    SM4_SM3 (-536732719),
    AES128_SHA256 (-536733295),
    AES128_SHA1(-536733551);

    private final long value;

    /**
     * Takes an int and widens it to long, keeping the negative sign.
     */
    CryptoAlgorithm(int value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
