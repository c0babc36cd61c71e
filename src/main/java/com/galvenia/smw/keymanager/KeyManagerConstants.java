/*
 * Integer constants shared by the key manager API, all implicitly public static final as interface
 * fields: negative error codes, PM_SUCCESS as 1, logging masks, load and remove flags, network
 * attribute keys and device import flags.
 */
package com.galvenia.smw.keymanager;

public interface KeyManagerConstants {
    int PM_ERROR = -2100;

    int  PM_ERROR_UNSUPPORT = -2102;
    int  PM_ERROR_UNSUPPORT_KEYTYPE = -2101;
    int  PM_ERROR_PASSWORD_LEN_INVALID = -2011;
    int  PM_ERROR_ENCODING = -2104;
    int  PM_ERROR_CANNOTCONNECT = -2105;
    int  PM_ERROR_NODATA = -2106;
    int  PM_ERROR_CANNOTFIND_DEVICE = -2107;
    int  PM_ERROR_PARAMETER_ISNULL = -2108;
    int  PM_ERROR_NOTSUPPORT_SERVICE = -2109;
    int  PM_ERROR_TIME_DIFFERENT = -2110;
    int  PM_ERROR_DEVICE_NOTOPEN = -2111;
    int  PM_ERROR_KEY_NOT_LOAD = -2112;

    int PM_SUCCESS = 1;

    /**
     * Log output bits: LOG_FULL 0xFF covers both LOG_LOG 0x4 and LOG_PRINT 0x1, whose OR is 0x5.
     */
    int LOG_FULL = 0xFF;
    int LOG_LOG = 0x4;
    int LOG_PRINT = 0x1;
    int LOG_NONE = 0x0;

    int LOG_LEVEL_FUNC = 0x00000001;
    int LOG_LEVEL_NET = 0x00000002;
    int LOG_LEVEL_DETAIL = 0x00000008;
    int LOG_LEVEL_AUDIT = 0x00000080;
    /**
     * LOG_LEVEL_FULL 0xFF contains every level bit above, for example 0x1 | 0x2 | 0x8 | 0x80 =
     * 0x8B.
     */
    int LOG_LEVEL_FULL = 0x000000FF;


    int LOG_LEVEL_ERR = 0x00000004;
    int LOG_FILE = 0x00000002;

    int PMDEVICE_REOPEN = 1;

    int PMLOADPRIVATE_PRECUTE = 0x01;

    /**
     * A flags value of 0x0101 ANDed with PMLOADPRIVATE_PRECUTE_MASK gives 0x01, which is
     * PMLOADPRIVATE_PRECUTE, while the 0x0100 bit of PMLOADPRIVATE_NOVERIFYTHRESHOLD lies outside
     * that mask.
     */
    int PMLOADPRIVATE_NOVERIFYTHRESHOLD = 0X0100;
    int  PMLOADPRIVATE_PRECUTE_MASK = 0x00FF;

    int PMREMOVEKEY_UNLOAD = 1;
    int PMREMOVEKEY_DELETE = 2;
    /**
     * PMREMOVEKEY_ALL equals PMREMOVEKEY_UNLOAD OR PMREMOVEKEY_DELETE, since 1 | 2 = 3.
     */
    int PMREMOVEKEY_ALL = 3;

    int PMNETWORK_ATTR_VERIFYHOST = 0x10000;
    int PMNETWORK_ATTR_CONNECTTIMEOUT = 0x20000;
    int PMNETWORK_ATTR_RECVTIMEOUT = 0x40000;
    int PMNETWORK_ATTR_SENDTIMEOU = 0x30000;
    int PMNETWORK_ATTR_PROXYTYPE = 0x50000;
    int PMNETWORK_ATTR_PROXYIP = 0x60000;
    int PMNETWORK_ATTR_PROXYPORT = 0x70000;
    int PMNETWORK_ATTR_PROXYUSER = 0x80000;
    int PMNETWORK_ATTR_PROXYPASSWORD = 0x90000;
    int PMNETWORK_ATTR_USERHEADER = 0xA0000;
    int PMNETWORK_ATTR_SSLCIPHER_LIST = 10083;
    int PMNETWORK_ATTR_USERAGENT = 10018;
    /**
     * Callback keys are single bits from 0x1000000 upward, above the attribute keys stepped by
     * 0x10000.
     */
    int PMNETWORK_ATTR_CONNECT_CALLBACK = 0x1000000;
    int PMNETWORK_ATTR_POST_CALLBACK = 0x2000000;
    int PMNETWORK_ATTR_CLOSE_CALLBACK = 0x4000000;

    /**
     * Distinct bits, so both import flags together make 0x3.
     */
    int DEVICEIMPORT_FLAG_BINDDEVICE = 0x00000001;
    int DEVICEIMPORT_FLAG_ENABLE_MULTISM2T = 0x00000002;
}
