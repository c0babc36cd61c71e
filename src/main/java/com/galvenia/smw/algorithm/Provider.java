package com.galvenia.smw.algorithm;

import com.lorlero.LORLEROLib;
import com.lorlero.info.LibraryInfo;
import com.galvenia.smw.algorithm.utils.Util;

/**
 * 提供者，用于获取服务提供方信息和设置license。
 */
public class Provider {

    /**
     * 获取提供方的名称
     *
     * @return 提供方名字
     */
    public static String getVendor() {
        return LORLEROLib.getInstance().getVendorName();
    }

    /**
     * 获取SDK版本
     *
     * @return SDK版本
     */
    public static String getVersion() {
        return LibraryInfo.getInfoTable();
    }


    /**
     * 设置license
     *
     * @param license 标识{@code license}文件内容的16进制字符串
     */
    public static void setLicense(String license) {

        // The hex license is decoded to bytes and passed to the native setup together with the
        // current wall-clock time in milliseconds. A licence the library refuses throws
        // NoLicenseException.
        if (LORLEROLib.getInstance().setupLorlero(Util.hexStringToBytes(license), System.currentTimeMillis()) != 1) {
            throw new NoLicenseException();
        }
    }



}
