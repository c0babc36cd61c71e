/*
 * Wraps one native SM9 cross-domain object behind a long handle that the constructor obtains and
 * every other method passes to KeyManager. Callers can add or remove domains, or load them from a
 * file, and then look a domain up by email or read its parameters. Each native call counts as
 * successful only when it returns 1. Any other code is printed to standard output and thrown as a
 * PMException carrying that code. The handle is released only in finalize, so the native object
 * lives until the wrapper is garbage-collected.
 */
package com.galvenia.smw.keymanager.sdk.cross;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMCROSSTYPE;
import com.galvenia.smw.keymanager.PMLOADCROSSDOMAINFLAG;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class PMSM9Cross {

    /**
     * Native handle of the cross-domain object. A value of 0 means nothing was created or it was
     * already destroyed, and finalize checks for that before releasing.
     */
    private long SM9CrossObjectHandle = 0;

    /**
     * 构造方法
     * 
     * @throws PMException
     */
    public PMSM9Cross() throws PMException {
	create();
    }

    /**
     * 创建SM9认证中心跨域对象
     * 
     * @throws PMException
     */
    private void create() throws PMException {
	// One-element array used as an out-parameter; the native create call writes the new handle
	// into slot 0.
	long[] arrSM9CrossHandle = new long[1];
	int nRet = KeyManager.PMSM9CrossCreate(arrSM9CrossHandle);
	if (1 != nRet) {
	    System.out.println("pmSM9CrossCreate failed " + nRet);
	    throw new PMException(nRet);
	}
	// Reached only on success, so a failed constructor leaves the handle at 0 and finalize skips
	// the destroy.
	SM9CrossObjectHandle = arrSM9CrossHandle[0];

    }

    /**
     * 添加域
     * 
     * @param szDomain
     *            域名
     * @param szEmail
     *            域邮箱后缀
     * @param nVersion
     *            版本类型
     * @param eDomainType
     *            跨域数据类型
     * @throws PMException
     */
    public void addDomain(String szDomain, String szEmail, int nVersion, PMCROSSTYPE eDomainType) throws PMException {
	int nRet = KeyManager.PMSM9CrossAddDomain(SM9CrossObjectHandle, szDomain, szEmail, nVersion, eDomainType);
	if (1 != nRet) {
	    System.out.println("pmSM9CrossAddDomain failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 删除域
     * 
     * @param szDomain
     *            域名
     * @param eDomainType
     *            跨域数据类型
     * @throws PMException
     */
    public void deleteDomain(String szDomain, PMCROSSTYPE eDomainType) throws PMException {
	int nRet = KeyManager.PMSM9CrossDeleteDomain(SM9CrossObjectHandle, szDomain, eDomainType);
	if (1 != nRet) {
	    System.out.println("pmSM9CrossDeleteDomain failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 释放掉本地的所有资源
     */
    @Override
    protected void finalize() throws Throwable {
	// The nonzero check plus the reset to 0 means a second finalization never hands the same
	// handle to PMObjectDestroy again.
	if (SM9CrossObjectHandle != 0) {
	    KeyManager.PMObjectDestroy(SM9CrossObjectHandle);
	    SM9CrossObjectHandle = 0;
	}
	super.finalize();
    }

    /**
     * 通过邮箱查找域名字
     * 
     * @param szEmail
     *            邮箱
     * @param szDomain
     *            域名字
     * @param nDomainLen
     *            域名字长度
     * @throws PMException
     */
    public void findEmailDomain(String szEmail, byte[] szDomain, int[] nDomainLen) throws PMException {
	// szDomain and nDomainLen are caller-owned buffers that the native call fills, so the caller
	// must allocate both beforehand.
	int nRet = KeyManager.PMSM9FindEmailDomain(SM9CrossObjectHandle, szEmail, szDomain, nDomainLen);
	if (1 != nRet) {
	    System.out.println("pmSM9FindEmailDomain failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 获取域参数
     * 
     * @param szDomain
     *            域名
     * @param nMasterType
     *            主密钥种类
     * @param bytParam
     *            输出缓存
     * @throws PMException
     */
    public void getDomainParameters(String szDomain, int nMasterType, byte[] bytParam) throws PMException {
	// bytParam is filled in place and no separate length is passed with it, so its capacity is
	// whatever the caller allocated.
	int nRet = KeyManager.PMSM9GetDomainParameters(SM9CrossObjectHandle, szDomain, nMasterType, bytParam);
	if (1 != nRet) {
	    System.out.println("pmSM9GetDomainParameters failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 从文件导入SM9跨域数据
     * 
     * @param szFilePath
     *            文件路径名
     * @param eDomainType
     *            域类型
     * @throws PMException
     */
    public void loadData(String szFilePath, PMLOADCROSSDOMAINFLAG eDomainType) throws PMException {
	// The file path and load flag go to the native loader unchanged, and the loaded domains join
	// this same handle's data.
	int nRet = KeyManager.PMSM9CrossLoadData(SM9CrossObjectHandle, szFilePath, eDomainType);
	if (1 != nRet) {
	    System.out.println("pmSM9CrossLoadData failed " + nRet);
	    throw new PMException(nRet);
	}

    }

}
