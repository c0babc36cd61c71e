package com.galvenia.smw.algorithm;

import java.io.InputStream;

/**
 * 消息摘要是提供单项散列函数的摘要计算的安全类。
 */

public abstract class MessageDigest {


    /**
     * 根据算法名称返回{@link MessageDigest }的对象。<br/>
     *
     * @param alg 算法名称，不区分大小写。
     * @return 摘要对应的{@link MessageDigest }对象
     */
    public static MessageDigest getInstance(String alg) {
        // The name is lower-cased before lookup. Unknown names throw
        // UnsupportedAlgorithmException, while a registered class that fails to instantiate gives
        // null.
        return Handler.getHandler().getMessageDigestInstance(alg);
    }


    /**
     * 结束摘要计算，返回计算结果。
     *
     * @return 数据的摘要
     */
    public abstract byte[] digest();


    /**
     * 重置摘要
     */
    public abstract void reset();


    /**
     * 向摘要中添加一段数据
     *
     * @param input 新添加的数据
     */

    public abstract void update(byte[] input);

    /**
     * 向摘要中添加一段数据
     *
     * @param input  新添加的数据
     * @param offset 从这里开始输入
     * @param length 要使用的字节数
     */
    public abstract void update(byte[] input, int offset, int length);

    /**
     * 更新文件的hash值
     *
     * @param inputStream 文件输入流
     */
    public abstract void update(InputStream inputStream);

}
