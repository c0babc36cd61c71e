package com.galvenia.smw.algorithm;

/**
 * 表示未设置license的异常
 */
public class NoLicenseException extends RuntimeException {
}
