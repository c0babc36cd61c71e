/*
 * Process-wide static settings for the log paths and the proxy log level; the paths stay null
 * until set, and the level starts at PMVPN_LOG_INFO.
 */
package com.galvenia.smw.ntls;

public class PMVPNLog {
    // 业务log路径
    private static String ntlsLogPath;
    // 代理层Log路径
    private static String proxyLogPath;
    // 日志等级
    private static PMVPNProxyLogLevel proxyLogLevel = PMVPNProxyLogLevel.PMVPN_LOG_INFO;

    public static String getNtlsLogPath() {
        return ntlsLogPath;
    }

    public static PMVPNProxyLogLevel getProxyLogLevel() {
        return proxyLogLevel;
    }

    public static String getProxyLogPath() {
        return proxyLogPath;
    }

    // 业务log路径
    public static void setNtlsLogPath(String path) {
        // No check is made; a null path is stored as given.
        ntlsLogPath = path;
    }

    // 日志等级
    public static void setProxyLogLevel(PMVPNProxyLogLevel level) {
        proxyLogLevel = level;
    }

    // 代理层Log路径
    public static void setProxyLogPath(String path) {
        proxyLogPath = path;
    }
}
