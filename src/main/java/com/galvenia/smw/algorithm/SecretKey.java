/*
 * Holds raw symmetric key bytes together with the algorithm part of a name parsed by
 * AlgorithmInfo. The bytes are either 16 random bytes or a prefix copied from the caller's array.
 */
package com.galvenia.smw.algorithm;

import java.security.Key;
import java.security.SecureRandom;

/**
 * 密钥
 */
public class SecretKey implements Key {


    byte[] keyData = null;
    /**
     * Default size used by the random-key constructor; the other constructor overrides it.
     */
    int keyLength = 16;
    String algorithm;

    /**
     * 根据提供的算法生成一个随机密钥
     *
     * @param algorithm 算法名称
     */
    public SecretKey(String algorithm) {
        SecureRandom random = new SecureRandom();
        this.keyData = new byte[this.keyLength];
        random.nextBytes(this.keyData);
        AlgorithmInfo info = new AlgorithmInfo(algorithm);
        this.algorithm = info.getAlgorithm();

    }

    /**
     * 根据字节数组生成指定长度的密钥串
     *
     * @param key       字节数组
     * @param keyLength 密钥长度
     * @param name      算法、模式、填充模式
     */
    public SecretKey(byte[] key, int keyLength, String name) {
        this.keyData = new byte[keyLength];
        // Copies the first keyLength bytes. A source array shorter than keyLength makes arraycopy
        // throw IndexOutOfBoundsException, for example an 8-byte key with keyLength 16.
        System.arraycopy(key, 0, this.keyData, 0, keyLength);
        this.keyLength = keyLength;
        AlgorithmInfo info = new AlgorithmInfo(name);
        this.algorithm = info.getAlgorithm();
    }

    /**
     * 获取密钥的算法
     *
     * @return 密钥的算法
     */
    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * 返回密钥的数据。
     * @return 密钥的数据
     */
    @Override
    public byte[] getEncoded() {
        // Returns the internal array without copying.
        return this.keyData;
    }

    /**
     * 返回密钥的编码格式，不支持编码，返回null。
     * @return null
     */
    @Override
    public String getFormat() {

        return null;
    }
}
