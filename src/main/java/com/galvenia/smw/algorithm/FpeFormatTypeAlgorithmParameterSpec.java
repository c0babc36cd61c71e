/*
 * Holds one integer format code that tells an FPE cipher what kind of input it is given. The code
 * is chosen from the public constants, which are grouped by kind of input: encoded data, plain
 * strings, dates and timestamps, base-N character sets, names, phone, ID, account and email
 * values, numeric types, IP addresses, and search strings. The constructor stores the code and
 * getFormat returns it unchanged.
 */
package com.galvenia.smw.algorithm;

import java.security.spec.AlgorithmParameterSpec;

/**
 * 描述FPE输入数据格式类型的参数规范。
 *
 */
public class FpeFormatTypeAlgorithmParameterSpec implements AlgorithmParameterSpec {

    /**
     * The group headings do not follow numeric order. The timestamp and base-N codes (5 to 9) sit
     * below this one, the string codes run 11 to 14, and the name, ID and search codes start at
     * 100. Every constant here has a different value.
     */
    public static final int FPE_INPUT_ENCODED = 10;

    /**
     * 字符串（GBK、Unicode、UTF-8）与日期输入
     */
    public static final int FPE_INPUT_STR_GBK = 11;
    public static final int FPE_INPUT_STR_UNICODE = 12;
    public static final int FPE_INPUT_STR_UTF8 = 13;
    public static final int FPE_INPUT_DATE = 14;

    /**
     * 时间戳输入
     */
    public static final int FPE_INPUT_TIMESTAMP = 5;

    /**
     * 指定进制字符集的字符串输入
     */
    public static final int FPE_INPUT_STR_BASE10 = 6;
    /**
     * Base52, base62 and base95 are the codes for the wider character sets and follow base10 in
     * sequence, from 7 to 9.
     */
    public static final int FPE_INPUT_STR_BASE52 = 7;
    public static final int FPE_INPUT_STR_BASE62 = 8;
    public static final int FPE_INPUT_STR_BASE95 = 9;

    /**
     * 名字输入
     */
    public static final int FPE_INPUT_NAME_GBK_SPEC = 107;
    public static final int FPE_INPUT_NAME_UNICODE_SPEC = 106;
    public static final int FPE_INPUT_NAME_UTF8_SPEC = 105;

    /**
     * 电话号码、证件号、账号及邮箱输入
     *
     * */
    public static final int FPE_INPUT_TELE_SPEC = 104;
    /**
     * The phone, ID-card and account codes are scattered between 100 and 118, and the two email
     * codes (16, 17) sit beside the plain ID-card code 15.
     */
    public static final int FPE_INPUT_MOBILE_SPEC = 102;
    public static final int FPE_INPUT_IDCARD_PINGAN = 100;
    public static final int FPE_INPUT_IDCARD_ZONE_SEQ = 118;
    public static final int FPE_INPUT_IDCARD_ORDER = 117;
    public static final int FPE_INPUT_ACCOUNT_SPEC = 103;
    public static final int FPE_INPUT_EMAIL_822 = 17;
    public static final int FPE_INPUT_EMAIL_822_LOWC = 16;
    public static final int FPE_INPUT_IDCARD = 15;


    /**
     *
     * 数据类型转换
     */
    public static final int FPE_INPUT_INT32 = 21;
    public static final int FPE_INPUT_INT64 = 22;
    /**
     * Codes 27 to 30 cover float and double input, each with a plain and a NORM variant.
     */
    public static final int FPE_INPUT_IEEE754_B32 = 27;   // 单精度
    public static final int FPE_INPUT_IEEE754_B64 = 28;   // 双精度
    public static final int FPE_INPUT_IEEE754_B32_NORM = 29;
    public static final int FPE_INPUT_IEEE754_B64_NORM = 30;

    /**
     * IP地址输入
     */
    public static final int FPE_INPUT_IPV4 = 3;
    public static final int FPE_INPUT_IPV6 = 4;

    /**
     * 字符串直接加密
     */
    public static final int FPE_INPUT_STR_GBK_CN = 18;
    public static final int FPE_INPUT_STR_UNICODE_CN = 19;
    public static final int FPE_INPUT_STR_UTF8_CN  = 20;


    /**
     * 检索字符串的加密，用于通配符检索
     */
    public static final int FPE_INPUT_UTF8_CN_SEARCH = 120;
    public static final int FPE_INPUT_UNICODE_CN_SEARCH = 121;
    public static final int FPE_INPUT_GBK_CN_SEARCH = 122;

    /**
     * The non-CN search codes 123 to 125 follow the CN search codes 120 to 122, in the same UTF-8,
     * Unicode, GBK order.
     */
    public static final int FPE_INPUT_UTF8_SEARCH = 123;
    public static final int FPE_INPUT_UNICODE_SEARCH = 124;
    public static final int FPE_INPUT_GBK_SEARCH = 125;


    /**
     * 普通基础字符串中文全角处理
     */
    public static final int FPE_INPUT_UTF8_CN_SPEC = 108;
    public static final int FPE_INPUT_UNICODE_CN_SPEC = 109;
    public static final int FPE_INPUT_GBK_CN_SPEC = 110;


    /**
     * 普通基础字符串英文全角处理
     */
    public static final int FPE_INPUT_UTF8_SPEC = 111;
    public static final int FPE_INPUT_UNICODE_SPEC = 112;
    public static final int FPE_INPUT_GBK_SPEC = 113;


    /**
     * format type
     */
    int format;

    /**
     * Creates a new instance with the specified format type
     *
     * @param paramFormat the format type
     *
     */
    public FpeFormatTypeAlgorithmParameterSpec(final int paramFormat){
        // Any int is accepted and is not checked against the constants above.
        this.format = paramFormat;
    }

    /**
     * Returns this parameter set's format type value.
     *
     * @return integer format type
     *
     */
    public int getFormat() {
        return this.format;
    }
}
