package com.galvenia.smw.algorithm;

import com.galvenia.smw.algorithm.utils.Examiner;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Message Authentication Code (MAC) (消息验证码) 算法主要用来生成消息的验证码，该验证源自共享密钥。
 */
public abstract class Mac {


    /**
     * 根据算法名称返回{@link Mac}的对象。<br/>
     *
     * @param alg 算法名称
     * @return 对应的{@link Mac }对象
     */
    public static Mac getInstance(String alg) {
        // Lookup is case-sensitive here, for example "HmacSHA256". Unknown names throw
        // UnsupportedAlgorithmException.
        return Handler.getHandler().getMacInstance(alg);
    }

    /**
     * 结束mac，此时计算最终的mac并返回
     *
     * @return 数据的mac
     */
    public abstract byte[] doFinal() throws UninitializedException;


    /**
     * 添加最后一段数据并完成mac计算
     *
     * @param input 最后一段数据
     * @return 数据的mac
     */
    public abstract byte[] doFinal(byte[] input) throws UninitializedException;

    /**
     * 返回mac的长度
     * @return mac的长度
     */
    public abstract int getMacLength();


    /**
     * 用指定的{@code SecretKey}初始化{@code Mac}对象。
     *
     * @param secretKey {@code SecretKey}对象
     */
    public abstract void init(SecretKey secretKey);

    /**
     * 使用指定的算法参数初始化{@code Mac}对象。
     *
     * @param secretKey {@code SecretKey}对象
     * @param params    {@code AlgorithmParameterSpec}对象
     */
    public abstract void init(SecretKey secretKey, AlgorithmParameterSpec params);

    /**
     * 使用指定的算法参数初始化{@code Mac}对象。
     *
     * @param secretKey {@code Key}对象
     * @param params    {@code AlgorithmParameterSpec}对象
     */
    public abstract void init(Key secretKey, AlgorithmParameterSpec params);


    /**
     * 重置{@code Mac}并清除它的数据
     */
    public abstract void reset();


    /**
     * 向mac中添加一个数据
     *
     * @param input 待计算的数据
     * @throws UninitializedException       如果未初始化，则抛出异常
     */
    public void update(byte input) throws UninitializedException {
        // Wraps the byte so that subclasses only need to implement the range overload.
        byte[] items = new byte[1];
        items[0] = input;
        this.update(items, 0, 1);
    }

    /**
     * 向mac中添加指定的字节数组
     *
     * @param data 待添加的字节数组
     * @throws UninitializedException       如果未初始化，则抛出异常
     */

    public void update(byte[] data) throws UninitializedException {

        // Checked before data.length is read. An empty array is passed on as offset 0 and length
        // 0.
        Examiner.checkNull(data);
        this.update(data, 0, data.length);
    }

    /**
     * 向mac中添加指定的字节数组，从指定的偏移量开始。
     *
     * @param input  字节数组
     * @param offset 从这里开始输入
     * @param length 要使用的字节数
     * @throws UninitializedException       如果未初始化，则抛出异常
     */
    public abstract void update(byte[] input, int offset, int length) throws UninitializedException;


}
