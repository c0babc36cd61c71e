/*
 * Wraps a native key index object identified by a long handle and exposes its attributes through
 * typed getters and setters. A wrapper either adopts an existing handle, calling
 * KeyManager.PMIncreaseRef on it, or creates a new native object whose handle comes back through a
 * one-element array. Every status-returning native call treats 1 as success and otherwise prints
 * the code and throws PMException. destroy and finalize both pass the handle to PMKeyIndexDestroy
 * and reset it to 0. finalize skips its release once the handle is 0. The named accessors all
 * reduce to the generic long and string attribute calls.
 */
package com.galvenia.smw.keymanager.sdk.index;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMKEYINDEX_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.PMKEYUSAGE_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

/**
 * 密钥索引基类
 */
public class PMKeyIndex {

    /**
     * 0 means no native object is held: it is set after destroy and checked by finalize.
     */
    private long keyIndexObjectHandle = 0L;
    /**
     * Public and mutable. It sizes the buffers that exportToJson() and getAttributeString
     * allocate, and is read again on each call.
     */
    public int MAX_ATTRIBUTE_LENGTH = 1024;
    private PMKEYTYPE keyType;

    /**
     * Calls PMIncreaseRef on a handle created elsewhere; this wrapper later passes the same handle
     * to PMKeyIndexDestroy. keyType is stored as given and is not checked against the native
     * object.
     */
    public PMKeyIndex(long keyIndexObjectHandle, PMKEYTYPE keyType) {

        this.keyIndexObjectHandle = keyIndexObjectHandle;
        KeyManager.PMIncreaseRef(this.keyIndexObjectHandle);
        this.keyType = keyType;
    }

    public PMKeyIndex(PMKEYTYPE type) throws PMException {

        this.keyType = type;

        // The one-element array is an out-parameter for the native call. The field is set only
        // after a success status, so a failed create leaves it at 0 and finalize does nothing.
        long[] hObject = new long[1];
        hObject[0] = 0L;
        int ret = KeyManager.PMKeyIndexCreate(hObject, type);
        if (ret != 1) {
            System.out.println("PMKeyIndexCreate failed " + ret);
            throw new PMException(ret);
        }
        keyIndexObjectHandle = hObject[0];
    }

    /**
     * Passes PMKEYUSAGE_TYPE_UNKNOWN as the usage; otherwise it matches the four-argument
     * constructor.
     */
    public PMKeyIndex(PMKEYTYPE type, String id) throws PMException {

        this.keyType = type;

        long[] hObject = new long[1];
        hObject[0] = 0L;
        int ret = KeyManager.PMSM9KeyIndexCreate(hObject, type, id, PMKEYUSAGE_TYPE.PMKEYUSAGE_TYPE_UNKNOWN);
        if (ret != 1) {
            System.out.println("PMSM9KeyIndexCreate failed " + ret);
            throw new PMException(ret);
        }
        keyIndexObjectHandle = hObject[0];
    }


    public PMKeyIndex(PMKEYTYPE type, String id, PMKEYUSAGE_TYPE usage) throws PMException {

        this.keyType = type;

        long[] hObject = new long[1];
        hObject[0] = 0L;
        int ret = KeyManager.PMSM9KeyIndexCreate(hObject, type, id, usage);
        if (ret != 1) {
            System.out.println("PMSM9KeyIndexCreate failed " + ret);
            throw new PMException(ret);
        }
        keyIndexObjectHandle = hObject[0];
    }


    /**
     * destroy
     * 删除密钥索引
     */
    public void destroy() {
        // Runs without checking for 0. Afterwards the handle is 0, so finalize skips its release,
        // and any later attribute call passes 0 to the native layer.
        KeyManager.PMKeyIndexDestroy(this.keyIndexObjectHandle);
        this.keyIndexObjectHandle = 0L;
    }

    /**
     * Fills a MAX_ATTRIBUTE_LENGTH buffer, then keeps the bytes before the first NUL. Example:
     * with 1024 bytes and a NUL at index 57, the string is bytes 0 to 56. If no NUL appears, i
     * ends at 1024 and the whole buffer is used. Bytes decode with the platform default charset.
     */
    public String exportToJson() throws PMException {

        byte[] output = new byte[MAX_ATTRIBUTE_LENGTH];

        exportToJson(output);
        int i = 0;

        for (i = 0; i < MAX_ATTRIBUTE_LENGTH; i++) {
            if (output[i] == '\0') {
                break;
            }
        }

        return new String(output, 0, i);
    }

    public void exportToJson(byte[] output) throws PMException {

        int ret = KeyManager.PMKeyIndexExportToJson(this.keyIndexObjectHandle, output);
        if (ret != 1) {
            System.out.println("pmKeyIndexExportToJson failed " + ret);
            throw new PMException(ret);
        }
    }

    protected void finalize() throws Throwable {
        // Only releases a handle that destroy has not already cleared. super.finalize runs
        // afterwards in every case.
        if (keyIndexObjectHandle != 0L) {
            KeyManager.PMKeyIndexDestroy(this.keyIndexObjectHandle);
            this.keyIndexObjectHandle = 0L;
        }

        super.finalize();
    }


    /**
     * The caller supplies the output and cnt arrays; unlike getAttributeString, no buffer is
     * allocated here.
     */
    public void getAttribute(PMKEYINDEX_ATTR_TYPE type, byte[] output, int[] cnt) throws PMException {
        int ret = KeyManager.PMKeyIndexGetAttributeString(this.keyIndexObjectHandle, type, output, cnt);
        if (ret != 1) {
            System.out.println("pmKeyIndexGetAttribute failed " + ret);
            throw new PMException(ret);
        }

    }

    public long getAttributeLong(PMKEYINDEX_ATTR_TYPE type) throws PMException {
        long[] value = new long[1];
        int[] cnt = new int[1];

        // The count the native call writes into cnt is discarded; only value[0] is returned.
        getAttributeLong(type, value, cnt);

        return value[0];
    }


    public void getAttributeLong(PMKEYINDEX_ATTR_TYPE type, long[] value, int[] cnt) throws PMException {
        int ret = KeyManager.PMKeyIndexGetAttributeLong(this.keyIndexObjectHandle, type, value, cnt);
        if (ret != 1) {
            System.out.println("pmKeyIndexGetAttributeLong failed " + ret);
            throw new PMException(ret);
        }

    }

    public String getAttributeString(PMKEYINDEX_ATTR_TYPE type) throws PMException {
        // Hands the native call the m_Data and m_Length fields of a ByteArrayTools sized to
        // MAX_ATTRIBUTE_LENGTH, then returns that object's toString() result.
        ByteArrayTools value = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);

        int ret = KeyManager.PMKeyIndexGetAttributeString(this.keyIndexObjectHandle, type, value.m_Data, value.m_Length);
        if (ret != 1) {
            System.out.println("pmKeyGetAttributeString failed " + ret);
            throw new PMException(ret);
        }

        return value.toString();
    }

    public String getCoopKeyIndex() throws PMException {

        return getAttributeString(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_INDEX);
    }

    public String getID() throws PMException {

        return getAttributeString(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_ID);
    }

    public Boolean getIsLoaded() throws PMException {

        long value = getAttributeLong(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_LOADED);
        // Only exactly 1 counts as loaded. Any other value, such as 2, returns false.
        if (value == 0x01) {
            return true;
        }

        return false;
    }

    public long getKeyIndexObjectHandle() {

        return this.keyIndexObjectHandle;
    }

    public PMKEYTYPE getKeyType() {

        return this.keyType;
    }

    public long getKeyUsage() throws PMException {

        return getAttributeLong(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_KEYUSAGE);
    }

    public String getSm9Domain() throws PMException {

        return getAttributeString(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_DOMAIN);
    }

    public long getSm9Version() throws PMException {

        return getAttributeLong(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_VERSION);
    }

    public void importFromJson(String json) throws PMException {

        int ret = KeyManager.PMKeyIndexImportFromJson(this.keyIndexObjectHandle, json);
        if (ret != 1) {
            System.out.println("pmKeyIndexImportFromJson failed " + ret);
            throw new PMException(ret);
        }
    }


    public void setAttributeLong(PMKEYINDEX_ATTR_TYPE type, long value, long cnt) throws PMException {


        int ret = KeyManager.PMKeyIndexSetAttributeLong(this.keyIndexObjectHandle, type, value, cnt);
        if (ret != 1) {
            System.out.println("PMKeyIndexSetAttributeLong failed " + ret);
            throw new PMException(ret);
        }
    }


    public void setAttributeString(PMKEYINDEX_ATTR_TYPE type, String value, long cnt) throws PMException {


        int ret = KeyManager.PMKeyIndexSetAttributeString(this.keyIndexObjectHandle, type, value, cnt);
        if (ret != 1) {
            System.out.println("PMKeyIndexSetAttributeString failed " + ret);
            throw new PMException(ret);
        }
    }


    public void setCoopKeyIndex(String value) throws PMException {


        // value must be non-null. Its char count is passed as the count argument, as in setID and
        // setSm9Domain.
        setAttributeString(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_INDEX, value, value.length());
    }

    public void setID(String value) throws PMException {


        setAttributeString(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_ID, value, value.length());
    }

    public void setIsLoaded(Boolean value) throws PMException {

        long dwValue;
        // Mirrors getIsLoaded: true stores 1 and false stores 0. A null Boolean throws
        // NullPointerException on unboxing.
        if (value) {
            dwValue = 0x01;
        } else {
            dwValue = 0x00;
        }

        setAttributeLong(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_LOADED, dwValue, 0L);
    }

    public void setKeyUsage(long value) throws PMException {


        // 00 is an octal literal equal to 0, the same count the other long setters pass.
        setAttributeLong(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_KEYUSAGE, value, 00);
    }

    public void setSm9Domain(String value) throws PMException {


        setAttributeString(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_DOMAIN, value, value.length());
    }


    public void setSm9Version(long value) throws PMException {


        setAttributeLong(PMKEYINDEX_ATTR_TYPE.PMKEYINDEX_ATTR_VERSION, value, 0L);
    }

    public void setUserDefine(String strAttr, String strValue) throws PMException {


        // Takes the attribute name and value as strings with no count argument, unlike
        // setAttributeString.
        int ret = KeyManager.PMKeyIndexSetUserDefine(this.keyIndexObjectHandle, strAttr, strValue);
        if (ret != 1) {
            System.out.println("PMKeyIndexSetUserDefine failed " + ret);
            throw new PMException(ret);
        }
    }


}
