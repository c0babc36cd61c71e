/*
 * Public-field holder for a result flag, error code, string and two SM9KeyInfo lists, plus shared
 * static limits.
 */
package com.galvenia.smw.keymanager.sdk.keydata;

import java.util.List;

public class SM9DecapData
{
	public boolean result;
	public int errorCode;
	//解密后的内容
	public String strData;
	public List<SM9KeyInfo> recpList;
	public List<SM9KeyInfo> signerList;
	public static int MAX_RECPLIST_LENGTH = 4096;
	public static int MAX_SIGNATURE_LENGTH = 4096;
}
