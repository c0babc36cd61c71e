/*
 * Wraps a native key-data object held as a long handle and forwards each operation to a static
 * KeyManager call that takes that handle first. Objects come either from an existing handle or
 * from PMKeyDataCreate, and the handle stays in use until destroy() or the finalizer passes it to
 * PMKeyDataDestroy and clears it to 0. The create, import, export and attribute calls report
 * success only with a return code of exactly 1; any other code is printed and thrown as a
 * PMException carrying it. Getters read into fixed 24576-byte buffers or single-element out
 * arrays, and each convenience getter or setter fixes one PMKEYDATA_ATTR_TYPE.
 */
package com.galvenia.smw.keymanager.sdk.keydata;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMKEYDATA_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMKEYDATA_TYPE;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

public class PMKeyData
{
	/**
	 * Native handle; 0 means no object, either before createKeyData stores one or after destroy(),
	 * and finalize() relies on that to skip a second destroy.
	 */
	private long KeyDataObjectHandle = 0;
	/**
	 * Capacity in bytes (24 * 1024 = 24576) of the buffers the attribute getters allocate; public
	 * and non-final, so changing it affects later calls on this instance only.
	 */
	public int MAX_ATTRIBUTE_LENGTH = 24*1024;
	/**
	 * Static, so shared by all instances: the buffer size exportData(PMKEYDATA_TYPE) allocates,
	 * also 24576 bytes.
	 */
	public static int KeyDataLength = 24*1024;
	
	/**
	 * Wraps a handle obtained elsewhere and calls KeyManager.PMIncreaseRef on it; the creating
	 * constructors do not make that call.
	 */
	public PMKeyData(long keyDataObjectHandle)
	{
		this.KeyDataObjectHandle = keyDataObjectHandle;
		KeyManager.PMIncreaseRef(this.KeyDataObjectHandle);
	}
	
	/**
	 * Creates a new native object of the given key type with RAW data type and an empty data
	 * string.
	 */
	public PMKeyData(PMKEYTYPE keyType) throws PMException
	{
		this.createKeyData(keyType, PMKEYDATA_TYPE.PMKEYDATA_TYPE_RAW, "");
	}
	
	public PMKeyData(PMKEYTYPE keyType,PMKEYDATA_TYPE keyDataType, String keyData) throws PMException
	{
		this.createKeyData(keyType, keyDataType, keyData);
	}

	private void createKeyData(PMKEYTYPE keyType,PMKEYDATA_TYPE keyDataType, String keyData) throws PMException
	{
		// The single-element array is the out parameter through which PMKeyDataCreate hands back
		// the new handle.
		long[] keyDataObjHandle = new long[1];
		int rv;
		rv = KeyManager.PMKeyDataCreate(keyDataObjHandle, keyType, keyDataType, keyData);
		if (rv != 1)
		{
			System.out.println("PMKeyDataCreate failed " + rv);
			throw new PMException(rv);
		}
		// The handle is stored only after a success code; on failure the exception leaves the
		// constructor, so the caller gets no object.
		this.KeyDataObjectHandle = keyDataObjHandle[0];
	}
	
	/**
	 * Releases the native object and zeroes the handle, so finalize() later does nothing; any
	 * further call on this instance passes handle 0 to KeyManager.
	 */
	public void destroy()
	{
		KeyManager.PMKeyDataDestroy(this.KeyDataObjectHandle);
		this.KeyDataObjectHandle = 0;
	}
	
	public String exportData(PMKEYDATA_TYPE keyDataType) throws PMException
	{
		byte[] keyData = new byte[KeyDataLength];
        int[] keyDataLength = new int[1];
        // The length slot starts at the buffer capacity and is read back after the export as the
        // count of bytes to decode.
        keyDataLength[0] = keyData.length;
        try
        {
        	this.exportData(keyDataType, keyData, keyDataLength);
        }
        catch(PMException pme)
        {
            throw pme;
        }

        // Decodes with the platform default charset; for example, if the export leaves 120 in
        // keyDataLength[0], only bytes 0 to 119 become the string.
        return new String(keyData, 0, keyDataLength[0]);
	}
	
	/**
	 * Caller-buffer variant: keyData and keyDataLength go straight to PMKeyDataExport, and nothing
	 * is sized or read here.
	 */
	public void exportData(PMKEYDATA_TYPE keyDataType,byte[] keyData,int[] keyDataLength) throws PMException
	{
        int rv = KeyManager.PMKeyDataExport(this.KeyDataObjectHandle, keyDataType, keyData, keyDataLength);
        if (rv != 1)
        {
            System.out.println("pmKeyDataExport failed " + rv);
            throw new PMException(rv);
        }
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		// Skips the native destroy when destroy() already ran or no handle was ever stored.
		if (this.KeyDataObjectHandle != 0)
		{
			KeyManager.PMKeyDataDestroy(this.KeyDataObjectHandle);
			this.KeyDataObjectHandle = 0;
		}
		super.finalize();
	}
	
	/**
	 * Returns only the value; the flag written into attrFlag is discarded, so use the
	 * three-argument overload when the flag matters.
	 */
	public long getAttributeLong(PMKEYDATA_ATTR_TYPE attrType) throws PMException
	{
        long[] attrVal = new long[1];
        int[] attrFlag = new int[1];
        int rv = KeyManager.PMKeyDataGetAttributeLong(this.KeyDataObjectHandle, attrType, attrVal, attrFlag);
        if (rv != 1)
        {
            System.out.println("pmKeyDataGetAttributeLong failed " + rv);
            throw new PMException(rv);
        }

        return attrVal[0];
	}
	
	/**
	 * Out-parameter variant: the caller supplies the value and flag arrays that
	 * PMKeyDataGetAttributeLong writes into.
	 */
	public void getAttributeLong(PMKEYDATA_ATTR_TYPE attrType, long[] attrVal,int[] attrFlag) throws PMException
	{

        int rv = KeyManager.PMKeyDataGetAttributeLong(this.KeyDataObjectHandle, attrType, attrVal, attrFlag);
        if (rv != 1)
        {
            System.out.println("pmKeyDataGetAttributeLong failed " + rv);
            throw new PMException(rv);
        }
	}
	
	public String getAttributeString(PMKEYDATA_ATTR_TYPE attrType) throws PMException
	{
		// The ByteArrayTools buffer is sized by MAX_ATTRIBUTE_LENGTH; its m_Data array and
		// m_Length holder go to the overload below, and its toString() is the result.
		ByteArrayTools tools = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		this.getAttributeString(attrType, tools.m_Data, tools.m_Length);
		return tools.toString();
	}
	
	public void getAttributeString(PMKEYDATA_ATTR_TYPE attrType,byte[] attrVal,int[] attrLen) throws PMException
	{
        int rv = KeyManager.PMKeyDataGetAttributeString(this.KeyDataObjectHandle, attrType, attrVal, attrLen);
        if (rv != 1)
        {
            System.out.println("pmKeyDataGetAttributeString failed " + rv);
            throw new PMException(rv);
        }
	}
	
	public String getCSRSubject() throws  PMException
	{
		return this.getAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_CSRSUBJECT);
	}
	
	public String getCert() throws PMException
	{
		return this.getAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_CERT);
	}
	
	public String getCoopKeyIndex() throws PMException
	{
		return this.getAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_KEYINDEX);
	}
	
	/**
	 * Reads the same PMKEYDATA_ATTR_PARAM attribute as getSM9ParameterData, but returns the bytes
	 * from copyNew() instead of a string.
	 */
	public byte[] getECSParameterData() throws PMException
	{
		ByteArrayTools tools = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
        int rv = KeyManager.PMKeyDataGetAttributeString(this.KeyDataObjectHandle, PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PARAM, tools.m_Data, tools.m_Length);
        if (rv != 1)
        {
            System.out.println("getECSParameterData failed " + rv);
            throw new PMException(rv);
        }

        return tools.copyNew();
	}
	
	public String getID() throws PMException
	{
		return this.getAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_ID);
	}
	
	public long getKeyDataObjectHandle()
	{
		return KeyDataObjectHandle;
	}
	
	/**
	 * Calls the string-attribute native function directly rather than getAttributeString, so it
	 * can return copyNew() bytes instead of text.
	 */
	public byte[] getPrvKeyData() throws PMException
	{
		ByteArrayTools tools = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		int rv = KeyManager.PMKeyDataGetAttributeString(this.KeyDataObjectHandle,
				PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PRIVATE, tools.m_Data, tools.m_Length);
        if (rv != 1)
        {
            System.out.println("getPrvKeyData failed " + rv);
            throw new PMException(rv);
        }
		return tools.copyNew();
	}

	public byte[] getPubKeyData() throws PMException
	{
		ByteArrayTools tools = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		int rv = KeyManager.PMKeyDataGetAttributeString(this.KeyDataObjectHandle,
				PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PUBLIC, tools.m_Data, tools.m_Length);
        if (rv != 1)
        {
            System.out.println("getPubKeyData failed " + rv);
            throw new PMException(rv);
        }
		return tools.copyNew();
	}
	
	/**
	 * Same attribute and native call as getECSParameterData; only the conversion differs,
	 * toString() here.
	 */
	public String getSM9ParameterData() throws PMException
	{
		ByteArrayTools tools = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
        int rv = KeyManager.PMKeyDataGetAttributeString(this.KeyDataObjectHandle, PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PARAM, tools.m_Data, tools.m_Length);
        if (rv != 1)
        {
            System.out.println("pmKeyDataGetAttributeString failed " + rv);
            throw new PMException(rv);
        }

        return tools.toString();
	}
	
	public String getServerURL() throws PMException
	{
		return this.getAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_SERVERURL);
	}
	
	/**
	 * The data length travels as a separate long, so the caller chooses how much of keyData is
	 * offered to PMKeyDataImport.
	 */
	public void importData(PMKEYDATA_TYPE keyDataType,byte[] keyData,long keyDataLength) throws PMException
	{
        int rv = KeyManager.PMKeyDataImport(this.KeyDataObjectHandle, keyDataType, keyData, keyDataLength);
        if (rv != 1)
        {
            System.out.println("PMKeyDataImport failed " + rv);
            throw new PMException(rv);
        }
	}
	
	/**
	 * Shared by setPrvKeyData(byte[]...) and setPubKeyData, which pass either the full array
	 * length or a caller-given one.
	 */
	public void setAttributeBytes(PMKEYDATA_ATTR_TYPE attrType,byte[] attrVal,long attrLen) throws PMException
	{
        int rv = KeyManager.PMKeyDataSetAttributeByteArray(this.KeyDataObjectHandle, attrType, attrVal, attrLen);
        if (rv != 1)
        {
            System.out.println("PMKeyDataSetAttributeString failed " + rv);
            throw new PMException(rv);
        }
	}
	
	public void setAttributeLong(PMKEYDATA_ATTR_TYPE attrType,long attrVal,long attrFlag) throws PMException
	{
        int rv = KeyManager.PMKeyDataSetAttributeLong(this.KeyDataObjectHandle, attrType, attrVal, attrFlag);
        if (rv != 1)
        {
            System.out.println("PMKeyDataSetAttributeLong failed " + rv);
            throw new PMException(rv);
        }
	}
	
	public void setAttributeString(PMKEYDATA_ATTR_TYPE attrType,String attrVal) throws PMException
	{
        // Passes attrVal.length(), the UTF-16 char count, as the length, for example 3 for "abc";
        // a null attrVal throws NullPointerException before the native call.
        int rv = KeyManager.PMKeyDataSetAttributeString(this.KeyDataObjectHandle, attrType, attrVal, attrVal.length());
        if (rv != 1)
        {
            System.out.println("PMKeyDataSetAttributeString failed " + rv);
            throw new PMException(rv);
        }
	}
	
	public void setAttributeString(PMKEYDATA_ATTR_TYPE attrType,String attrVal,long attrFlag) throws PMException
	{
        // The third argument goes to PMKeyDataSetAttributeString as given, in the slot the
        // two-argument overload fills with the length; setPrvKeyData(String) and
        // setSM9ParameterData pass length() through it.
        int rv = KeyManager.PMKeyDataSetAttributeString(this.KeyDataObjectHandle, attrType, attrVal, attrFlag);
        if (rv != 1)
        {
            System.out.println("PMKeyDataSetAttributeString failed " + rv);
            throw new PMException(rv);
        }
	}
	
	public void setCSRSubject(String csrSubject) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_CSRSUBJECT, csrSubject);
	}
	
	public void setCert(String cert) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_CERT, cert);
	}
	
	public void setCoopKeyIndex(String keyIndex) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_KEYINDEX, keyIndex);
	}
	
	public void setECSParameterData(byte[] keyData) throws PMException
	{
        // Always sends the whole array length; a null keyData throws NullPointerException before
        // reaching KeyManager.
        int rv = KeyManager.PMKeyDataSetAttributeByteArray(this.KeyDataObjectHandle, PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PARAM, keyData, keyData.length);
        if (rv != 1)
        {
            System.out.println("setECSParameterData failed " + rv);
            throw new PMException(rv);
        }
	}
	
	public void setID(String keyID) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_ID, keyID);
	}
	
	public void setPrvKeyData(String keyData) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PRIVATE, keyData,keyData.length());
	}
	
	public void setPrvKeyData(byte[] keyData) throws PMException
	{
		// Delegates with the whole array length, for example 32 for a 32-byte array.
		this.setPrvKeyData(keyData,keyData.length);
	}
	
	public void setPrvKeyData(byte[] keyData,int keyDataLen) throws PMException
	{
		this.setAttributeBytes(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PRIVATE, keyData, keyDataLen);
	}
	
	public void setPubKeyData(byte[] keyData) throws PMException
	{
		this.setAttributeBytes(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PUBLIC, keyData, keyData.length);
	}
	
	public void setPubKeyData(byte[] keyData,int keyDataLen) throws PMException
	{
		this.setAttributeBytes(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PUBLIC, keyData, keyDataLen);
	}
	
	public void setSM9Domain(String domain) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_SM9DOMAIN, domain);
	}
	
	public void setSM9ParameterData(String keyData) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PARAM, keyData,keyData.length());
	}
	
	public void setSM9Version(int version) throws PMException
	{
		// The int version widens to long and is sent with flag 0.
		this.setAttributeLong(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_SM9VERSION, version, 0);
	}
	
	public void setServerURL(String url) throws PMException
	{
		this.setAttributeString(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_SERVERURL, url);
	}
}
