/*
 * Wraps one native key-service object, held as a long handle, and forwards each operation to a
 * static KeyManager function along with that handle. Each constructor goes through create, which
 * obtains the handle, and every later call passes it on until destroy or finalize releases it.
 * Apart from those release calls, each native call returns an int that is compared with 1; any
 * other value is printed and thrown as a PMException carrying that code. Results come back through
 * caller buffers, through single-element handle arrays, or through local buffers sized by the MAX_
 * fields and turned into strings, hex or PMKey objects. Several methods copy a secret or user name
 * into an array one byte longer so that it ends in a zero byte.
 */
package com.galvenia.smw.keymanager.sdk.unityservice;

import com.galvenia.smw.algorithm.utils.Util;
import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMIOTDEVICE_TYPE;
import com.galvenia.smw.keymanager.PMIOTENCKEY_TYPE;
import com.galvenia.smw.keymanager.PMKEYDATA_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.PMSERVICEUSER_ADVANCEEATTR_TYPE;
import com.galvenia.smw.keymanager.PMSERVICEUSER_BASEATTR_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_CODING_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_KEYPACKING_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_KEYUSAGE_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_REGISTER_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_SECOND_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_SECRET_BIND_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_SENDCODE_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_TOKENALGORITHM_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_TOKEN_SCOPE_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_TOKEN_TWPFACTOR_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_TYPE;
import com.galvenia.smw.keymanager.PMUNITYSERVICE_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.keydata.PMKeyData;
import com.galvenia.smw.keymanager.sdk.network.PMNetwork;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

public class PMUnityService {
	/**
	 * Native object handle, where 0 means no object is held. Only create sets it, and only after a
	 * successful native create. destroy and finalize reset it to 0, so a later finalize does not
	 * pass the same handle to the native destroy again.
	 */
	private long unityServiceObjectHandle = 0;
	/**
	 * Output buffer size in bytes: 8 * 1024 = 8192. It is used for the SM9 parameter, the ability
	 * string and the certificate returned by requestCertificate. These size fields are public and
	 * not final, so changing one changes every buffer that later calls allocate from it.
	 */
	public int MAX_ATTRIBUTE_LENGTH = 8 * 1024;
	/**
	 * The String-returning getToken gives the native call a buffer of this size, 256 bytes. The
	 * buffer-taking getToken lets the caller pick the size instead, and downloadKey uses 1024
	 * bytes there.
	 */
	public int MAX_TOKEN_LENGTH = 256;
	/**
	 * 12 * 1024 = 12288 bytes, the size of the buffer that receives the key string in the
	 * downloadKeyEx overload that returns a String.
	 */
	public int MAX_PRIVATE_LENGTH = 12 * 1024;

	public PMUnityService(PMEngine engine, PMNetwork network, String service) throws PMException {
		// Same as the four-argument constructor with uiControl 0.
		create(engine, network, service, 0);
	}

	public PMUnityService(PMEngine engine, PMNetwork network, String service, int uiControl) throws PMException {
		create(engine, network, service, uiControl);
	}

	public PMUnityService(PMEngine engine, String service) throws PMException {
		// No network object is given, so create passes a network handle of 0 to the native call.
		create(engine, null, service, 0);
	}

	/**
	 * engine must be non-null because its engine object is read unconditionally, while a null
	 * network simply becomes handle 0. The new handle arrives in handle[0] and is stored only when
	 * the result is 1. On failure the field stays 0 and the PMException leaves the constructor, so
	 * no usable object exists.
	 */
	private void create(PMEngine engine, PMNetwork network, String service, int uiControl) throws PMException {

		long[] handle = new long[1];
		long networkHandle = 0;
		if (null != network) {
			networkHandle = network.getNetworkObjectHandle();
		}
		int result = KeyManager.PMUnityServiceCreate(engine.getEngineObject(), handle, networkHandle, service, uiControl);
		if (result != 1) {
			System.out.println("pmUnityServiceCreate failed " + result);
			throw new PMException(result);
		}
		unityServiceObjectHandle = handle[0];
	}

	/**
	 * Reads the attribute selected by type out of advanceInfoList into the caller's value buffer,
	 * with valueLength passed alongside. Success is decided only by the native result; no
	 * Java-side size check is made on value.
	 */
	public void GetadvanceInfoAttributeString(byte[] advanceInfoList, PMSERVICEUSER_ADVANCEEATTR_TYPE type, byte[] value,
			int[] valueLength) throws PMException {
		int result = KeyManager.PMUnityServiceAdvanceInfoGetAttributeString(unityServiceObjectHandle, advanceInfoList, type,
				value, valueLength);
		if (result != 1) {
			System.out.println("pmUnityServiceAdvanceInfoGetAttributeString failed " + result);
			throw new PMException(result);
		}
	}

	/**
	 * Works like the advanced-info reader but on a basic-info list and its attribute type.
	 */
	public void GetbasicInfoAttributeString(byte[] basicInfoList, PMSERVICEUSER_BASEATTR_TYPE type, byte[] value,
			int[] valueLength) throws PMException {
		int result = KeyManager.PMUnityServiceBasicInfoGetAttributeString(unityServiceObjectHandle, basicInfoList, type,
				value, valueLength);
		if (result != 1) {
			System.out.println("pmUnityServiceBasicInfoGetAttributeString failed " + result);
			throw new PMException(result);
		}
	}

	/**
	 * This takes two native calls. The first yields a key-data handle in keyDataHandle[0]; the second
	 * reads that object's PARAM attribute into an 8192-byte buffer.
	 */
	public String IOTGetSM9Parameter(int lifeCycle) throws PMException {
		long[] keyDataHandle = new long[1];
		keyDataHandle[0] = 0;
		// The key-data handle starts at 0 and is filled by the native call. The true and 3
		// arguments are fixed here, and lifeCycle is passed through unchanged.
		int result = KeyManager.PMUnityServiceIOTGetParameter(unityServiceObjectHandle, true, 3, lifeCycle, keyDataHandle);
		if (result != 1) {
			System.out.println("IOTGetSM9Parameter failed " + result);
			throw new PMException(result);
		}
		ByteArrayTools outValue = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		// outValue.m_Length is handed over with the data buffer, and the hex conversion below
		// encodes only m_Length[0] bytes, not the whole 8192-byte buffer. For example, a reported
		// length of 64 yields 128 hex characters.
		result = KeyManager.PMKeyDataGetAttributeString(keyDataHandle[0],
				PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PARAM, outValue.m_Data, outValue.m_Length);
		if (result != 1) {
			System.out.println("pmUnityServiceBasicInfoGetAttributeString failed " + result);
			throw new PMException(result);
		}
		return Util.byteToHex(outValue.m_Data, outValue.m_Length[0]);
	}

	/**
	 * Fixed arguments: device type MAPID, key type SM9_FULL, encryption key type SM2, three empty
	 * strings, and the trailing 1 and 5. Only publicKey, startTime and signatureKey come from the
	 * caller. A failure throws before any PMKeyData is built, and on success the returned handle
	 * is wrapped in a new PMKeyData.
	 */
	public PMKeyData IOTGetSM9Private(String publicKey, int startTime, String signatureKey) throws PMException {
		long[] outHandle = new long[1];
		outHandle[0] = 0;
		int result = KeyManager.PMUnityServiceIOTDownloadPrivate(unityServiceObjectHandle, true,
				PMIOTDEVICE_TYPE.PMIOTDEVICE_TYPE_MAPID, publicKey, "", "", PMKEYTYPE.PMKEYTYPE_SM9_FULL, startTime, "",
				PMIOTENCKEY_TYPE.PMIOTENCKEY_TYPE_SM2, signatureKey, 1, 5, outHandle);
		if (result != 1) {
			System.out.println("IOTGetSM9Parameter failed " + result);
			throw new PMException(result);
		}
		return new PMKeyData(outHandle[0]);
	}

	public void activeUser(String userName, String password, String message) throws PMException {
		// Passes the user name, password and message straight through. The method returns nothing,
		// so success means only that no exception was thrown.
		int result = KeyManager.PMUnityServiceActiveUser(unityServiceObjectHandle, userName, password, message);
		if (result != 1) {
			System.out.println("pmUnityServiceActiveUser failed " + result);
			throw new PMException(result);
		}
	}

	public void bindSecret(byte[] rawSecret, String userName, PMSERVICE_SECRET_BIND_TYPE secretType,
			PMSERVICE_SECOND_TYPE channelType, String message, String password) throws PMException {
		// rawSecret is copied into an array one byte longer, which leaves a trailing zero byte for
		// the native side; a 32-byte secret becomes 33 bytes ending in 0. rawSecret must be
		// non-null, because its length is read first.
		byte[] secret = new byte[rawSecret.length + 1];
		System.arraycopy(rawSecret, 0, secret, 0, rawSecret.length);
		int result = KeyManager.PMUnityServiceBindSecret(unityServiceObjectHandle, secret, userName, secretType,
				channelType, message, password);
		if (result != 1) {
			System.out.println("pmUnityServiceBindSecret failed " + result);
			throw new PMException(result);
		}
	}

	public void checkPub(String userName, PMKEYTYPE keyType, byte[] publicKey, int publicKeyLength, int[] cycleTime,
			int[] cycleType, byte[] sn, byte[] message) throws PMException {
		// The int and byte arrays are passed by reference, so anything the native call writes into
		// cycleTime, cycleType, sn or message is visible to the caller afterwards. publicKeyLength
		// travels separately from the publicKey array.
		int result = KeyManager.PMUnityServiceCheckPub(unityServiceObjectHandle, userName, keyType, publicKey,
				publicKeyLength, cycleTime, cycleType, sn, message);
		if (result != 1) {
			System.out.println("pmUnityServiceCheckPub failed " + result);
			throw new PMException(result);
		}

	}

	/**
	 * This releases the native object and clears the stored handle, so finalize skips it.
	 */
	public void destroy() {
		// The native destroy result is not checked, and the handle is cleared either way. Any
		// method called after this passes handle 0 to the native layer.
		KeyManager.PMUnityServiceDestroy(unityServiceObjectHandle);
		unityServiceObjectHandle = 0;
	}

	public PMKey downloadCoopKey(byte[] rawSecret, String requestUserName, String keyAttributes, PMKEYTYPE keyType,
			String srcUserName, PMSERVICE_KEYPACKING_TYPE keyPackingType, PMSERVICE_CODING_TYPE encType)
			throws PMException {
		long[] sourceHandle = new long[1];
		// Same zero-terminated copy of the secret as in bindSecret.
		byte[] secret = new byte[rawSecret.length + 1];
		System.arraycopy(rawSecret, 0, secret, 0, rawSecret.length);
		int result = KeyManager.PMUnityServiceDownloadCoopKey(unityServiceObjectHandle, secret, requestUserName,
				keyAttributes, keyType, srcUserName, keyPackingType, encType, sourceHandle);
		if (result != 1) {
			System.out.println("pmUnityServiceDownloadCoopKey failed " + result);
			throw new PMException(result);
		}
		// The wrapper comes from PMKey.create(keyType), so the keyType argument decides which kind
		// of PMKey is returned. The wrapper then takes the native handle from sourceHandle[0].
		PMKey key = PMKey.create(keyType);

		key.setKeyObjectHandle(sourceHandle[0]);
		return key;
	}

	/**
	 * This gets a download-key token with the password and no second factor, and then downloads
	 * with that token.
	 */
	public PMKey downloadKey(String userName, String password, PMKEYTYPE keyType) throws PMException {

		PMSERVICE_TOKEN_TWPFACTOR_TYPE type = PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE;
		PMSERVICE_TOKEN_SCOPE_TYPE scope = PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY;
		// Both buffers are 1024 bytes; source is passed to getToken but never read afterwards.
		byte[] token = new byte[1024];
		byte[] source = new byte[1024];
		getToken(scope, userName, password, type, "", token, source);
		// The whole token buffer is decoded with the platform default charset.
		// downloadKeyWithToken turns it back into bytes, which serve as the secret for the
		// rawSecret overload of downloadKey.
		String szToken = new String(token);
		return downloadKeyWithToken(userName, password, szToken, keyType);
	}

	public PMKey downloadKey(String userName, String password, String urlCode, PMKEYTYPE keyType)
			throws PMException {

		// Same flow as the three-argument downloadKey, except the second factor is SMS and urlCode
		// carries the verification code into getToken.
		PMSERVICE_TOKEN_TWPFACTOR_TYPE type = PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_SMS;
		PMSERVICE_TOKEN_SCOPE_TYPE scope = PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY;
		byte[] token = new byte[1024];
		byte[] source = new byte[1024];
		getToken(scope, userName, password, type, urlCode, token, source);

		String szToken = new String(token);
		return downloadKeyWithToken(userName, password, szToken, keyType);
	}

	/**
	 * 从服务器下载并解密Key
	 * 
	 * @param rawSecret
	 *            服务器密钥文件
	 * @param userName
	 *            User's name
	 * @param password
	 *            User's password
	 * @param keyType
	 *            PMKEYTYPE_SM2全解密,PMKEYTYPE_SM2_FULL公钥解密,PMKEYTYPE_SM9_FULL全解密,PMKEYTYPE_SM9_SIG_FULL公钥解密
	 * @param keyAttributes
	 * @return 该Key句柄。
	 * @throws PMException
	 */
	public PMKey downloadKey(byte[] rawSecret, String userName, String password, PMKEYTYPE keyType, String keyAttributes,
			int curve) throws PMException {
		long[] outHandle = new long[1];
		// Zero-terminated secret copy as in bindSecret. outHandle[0] is read only after the result
		// is 1.
		byte[] secret = new byte[rawSecret.length + 1];
		System.arraycopy(rawSecret, 0, secret, 0, rawSecret.length);
		int result = KeyManager.PMUnityServiceDownloadKey(unityServiceObjectHandle, secret, userName, password, keyType,
				keyAttributes, curve, outHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKey failed " + result);

			throw new PMException(result);
		}

		// Like downloadCoopKey, the PMKey kind follows the keyType argument, and the wrapper takes
		// the new native handle.
		PMKey key = PMKey.create(keyType);
		key.setKeyObjectHandle(outHandle[0]);
		return key;
	}

	public PMKey downloadKeyEx(String userName, String requestAttributes, String publicKeyAttributes, PMKEYTYPE keyType,
			PMSERVICE_KEYUSAGE_TYPE usageFlag) throws PMException {
		long[] sourceHandle = new long[1];
		// The user name's encoded bytes are copied into an array one element longer than them,
		// so the last element stays zero.
		byte[] userNameBytes = userName.getBytes();
		byte[] terminatedUserName = new byte[userNameBytes.length + 1];
		System.arraycopy(userNameBytes, 0, terminatedUserName, 0, userNameBytes.length);
		// Uses the same native call as the rawSecret overload of downloadKeyEx, but with different
		// arguments in each slot. The zero-terminated user name fills the slot that overload uses
		// for the secret. requestAttributes and publicKeyAttributes fill the user-name and nonce
		// slots, and the signature is null. Key attributes are empty, curve is -1, and packing and
		// coding are fixed to JSONV1 and NORMAL. getBytes uses the platform default charset.
		int result = KeyManager.PMUnityServiceDownloadKeyEx(unityServiceObjectHandle, terminatedUserName, requestAttributes,
				publicKeyAttributes, null, keyType, "", -1, usageFlag, PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1,
				PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL, sourceHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKey failed " + result);
			throw new PMException(result);
		}

		PMKey key = PMKey.create(keyType);
		key.setKeyObjectHandle(sourceHandle[0]);
		return key;
	}

	/**
	 * 从服务器下载并解密Key
	 * 
	 * @param userName
	 *            User's name
	 * @param password
	 *            User's password
	 * @param keyType
	 *            keyType
	 * @return Key的Json字串。
	 * @throws PMException
	 */
	public String downloadKeyEx(String userName, String userNameEncrypted, String password, String publicKeyAttributes, PMKEYTYPE keyType,
			String keyAttributes, int curve, PMSERVICE_KEYUSAGE_TYPE usageFlag,
			PMSERVICE_KEYPACKING_TYPE keyPackingType, PMSERVICE_CODING_TYPE encType) throws PMException {
		// The user name is zero-terminated as in the handle-returning overload. The result is not
		// a handle but text written into a 12288-byte buffer. ByteArrayTools.toString(true) turns
		// that buffer into the returned string.
		byte[] userNameBytes = userName.getBytes();
		byte[] terminatedUserName = new byte[userNameBytes.length + 1];

		System.arraycopy(userNameBytes, 0, terminatedUserName, 0, userNameBytes.length);
		ByteArrayTools privateKey = new ByteArrayTools(MAX_PRIVATE_LENGTH);
		int result = KeyManager.PMUnityServiceDownloadKeyWithSM2Enc(unityServiceObjectHandle, terminatedUserName,
				userNameEncrypted, password, publicKeyAttributes, keyType, keyAttributes, curve, usageFlag,
				keyPackingType, encType, privateKey.m_Data);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKeyEx failed " + result);
			throw new PMException(result);
		}

		return privateKey.toString(true);
	}

	public void downloadKeyEx(byte[] rawSecret, String userName, String requestNonce, String requestSignature,
			PMKEYTYPE keyType, String keyAttributes, int curve, PMSERVICE_KEYUSAGE_TYPE keyUsage,
			PMSERVICE_KEYPACKING_TYPE packingFormat, PMSERVICE_CODING_TYPE encType, long[] sourceHandle) throws PMException {
		// This overload returns nothing. The native handle is left in the caller's sourceHandle
		// array, and wrapping it in a PMKey is up to the caller. The secret gets the same trailing
		// zero byte as elsewhere.
		byte[] secret = new byte[rawSecret.length + 1];
		System.arraycopy(rawSecret, 0, secret, 0, rawSecret.length);
		int result = KeyManager.PMUnityServiceDownloadKeyEx(unityServiceObjectHandle, secret, userName, requestNonce,
				requestSignature, keyType, keyAttributes, curve, keyUsage, packingFormat, encType, sourceHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKeyEx failed " + result);
			throw new PMException(result);
		}

	}

	public PMKey downloadKeyWithToken(String userName, String password, String token, PMKEYTYPE keyType)
			throws PMException {
		// getBytes uses the platform default charset. The bytes then get a trailing zero inside
		// downloadKey, which is called with empty key attributes and curve -1.
		byte tokenBytes[] = token.getBytes();

		return downloadKey(tokenBytes, userName, password, keyType, "", -1);
	}

	@Override
	protected void finalize() throws Throwable {
		// A handle of 0 means destroy already ran or create never stored one, so nothing is
		// released. Otherwise the native object is freed and the field is cleared before the
		// superclass finalizer runs.
		if (0 != unityServiceObjectHandle) {
			KeyManager.PMUnityServiceDestroy(unityServiceObjectHandle);
			unityServiceObjectHandle = 0;
		}

		super.finalize();
	}

	public String getAbility() throws PMException {
		// Allocates an 8192-byte buffer and lets the buffer overload fill it.
		// ByteArrayTools.toString(true) then builds the returned string from it.
		ByteArrayTools temp = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		getAbility(temp.m_Data);
		return temp.toString(true);
	}

	/**
	 * ability is the output buffer for the ability data, and it must be large enough for the
	 * native write.
	 */
	public void getAbility(byte[] ability) throws PMException {
		// No length travels with the array, so the array's size is the only limit the caller
		// controls.
		int result = KeyManager.PMUnityServiceGetAbility(unityServiceObjectHandle, ability);
		if (result != 1) {
			System.out.println("pmUnityServiceGetAbility failed " + result);
			throw new PMException(result);
		}
	}

	public void getChallenge(String userName, String machine, byte[] nonce) throws PMException {
		// The method returns nothing, so the challenge result reaches the caller only through what
		// the native call leaves in the nonce array.
		int result = KeyManager.PMUnityServiceGetChallenge(unityServiceObjectHandle, userName, machine, nonce);
		if (result != 1) {
			System.out.println("pmUnityServiceGetChallenge failed " + result);
			throw new PMException(result);
		}
	}

	public void getExchangeParameter(byte[] parameter) throws PMException {
		// The parameter array is the caller's, and its contents after the call are the output.
		// loadExchangeParameter is the matching setter, and it takes a String instead of bytes.
		int result = KeyManager.PMUnityServiceGetExchangeParameter(unityServiceObjectHandle, parameter);
		if (result != 1) {
			System.out.println("pmUnityServiceGetExchangeParameter failed " + result);
			throw new PMException(result);
		}
	}

	/**
	 * 获取TOKEN
	 * 
	 * @param scope
	 *            Scope,如要从服务器获取Key,请填PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY
	 * @param userName
	 *            User's name
	 * @param password
	 *            User's password
	 * @param type
	 *            PMSERVICE_TOKEN_TWPFACTOR_NONE不带二次验证;
	 *            PMSERVICE_TOKEN_TWPFACTOR_SMS短信二次验证。
	 * @param urlCode
	 *            短信验证码,不使用短信二次验证时此参数可设为""。
	 * @return Token字串。
	 * @throws PMException
	 */
	public String getToken(PMSERVICE_TOKEN_SCOPE_TYPE scope, 
			String userName, 
			String password,
			PMSERVICE_TOKEN_TWPFACTOR_TYPE type, 
			String urlCode) throws PMException {

		// A 256-byte buffer and a null source are passed, so only the token comes back.
		// ByteArrayTools.BytesToString turns the buffer into the returned string.
		byte[] token = new byte[MAX_TOKEN_LENGTH];
		int result = KeyManager.PMUnityServiceGetToken(unityServiceObjectHandle, scope, userName, password, type,
				urlCode, token, null);
		if (result != 1) {
			System.out.println("pmUnityServiceGetToken failed " + result);
			throw new PMException(result);
		}

		return ByteArrayTools.BytesToString(token);
	}
	/**
	 * 获取TOKEN
	 * 
	 * @param scope
	 *            Scope,如要从服务器获取Key,请填PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY
	 * @param userName
	 *            User's name
	 * @param password
	 *            User's password
	 * @param type
	 *            PMSERVICE_TOKEN_TWPFACTOR_NONE不带二次验证;
	 *            PMSERVICE_TOKEN_TWPFACTOR_SMS短信二次验证。
	 * @param urlCode
	 *            短信验证码,不使用短信二次验证时此参数可设为""。
	 * @param token
	 *            Token输出缓冲区。
	 * @param source
	 *            Source输出缓冲区。
	 * @throws PMException
	 */
	public void getToken(PMSERVICE_TOKEN_SCOPE_TYPE scope, 
			String userName, String password,
			PMSERVICE_TOKEN_TWPFACTOR_TYPE type, 
			String urlCode, 
			byte[] token, byte[] source)
			throws PMException {
		// Both output buffers belong to the caller and must be sized for what the native call
		// writes. The downloadKey overloads pass 1024 bytes for each.
		int result = KeyManager.PMUnityServiceGetToken(unityServiceObjectHandle, scope, userName, password, type, urlCode,
				token, source);

		if (result != 1) {
			System.out.println("pmUnityServiceGetToken failed " + result);
			throw new PMException(result);
		}
	}
	
	/**
	 * 使用指定Key和算法获取TOKEN
	 * 
	 * @param token
	 *            Token输出缓冲区。
	 * @param source
	 *            Source输出缓冲区。
	 * @throws PMException
	 */
	public void getTokenEx(PMKey secret,
			PMSERVICE_TOKENALGORITHM_TYPE algorithm, 
			PMSERVICE_TOKEN_SCOPE_TYPE scope,
			String userName, 
			String password, 
			String nonce, 
			String signature,
			PMSERVICE_TOKEN_TWPFACTOR_TYPE type, 
			String urlCode, 
			String randomData, 
			byte[] token, byte[] source) throws PMException {
		// secret must be non-null, because its native handle is read before the call. It is that
		// handle, not the Java object, that reaches the native side together with the chosen
		// algorithm.
		int result = KeyManager.PMUnityServiceGetTokenEx(unityServiceObjectHandle, secret.getKeyObjectHandle(),algorithm, scope, userName,
				password, nonce, signature, type, urlCode, randomData, token, source);

		if (result != 1) {
			System.out.println("pmUnityServiceGetTokenEx failed " + result);
			throw new PMException(result);
		}
	}

	public void getUserAdvanceInfo(String requestUserName, byte[] userName, byte[] advanceInfo) throws PMException {
		// requestUserName is sent as a String, while userName and advanceInfo are caller arrays.
		// Whatever the native call writes into those arrays stays visible to the caller
		// afterwards.
		int result = KeyManager.PMUnityServiceGetUserAdvanceInfo(unityServiceObjectHandle, requestUserName, userName,
				advanceInfo);
		if (result != 1) {
			System.out.println("pmUnityServiceGetUserAdvanceInfo failed " + result);
			throw new PMException(result);
		}
	}

	public void getUserBasicInfo(String value, int[] basicInfoEncSource, byte[] basicInfo_Encrypted) throws PMException {
		// Nothing is returned; results reach the caller only through the basicInfoEncSource and
		// basicInfo_Encrypted arrays.
		int result = KeyManager.PMUnityServiceGetUserBasicInfo(unityServiceObjectHandle, value, basicInfoEncSource,
				basicInfo_Encrypted);
		if (result != 1) {
			System.out.println("pmUnityServiceGetUserBasicInfo failed " + result);
			throw new PMException(result);
		}
	}

	public void loadAbility(String ability) throws PMException {
		// Takes the ability as a String, the same form the no-argument getAbility returns.
		int result = KeyManager.PMUnityServiceLoadAbility(unityServiceObjectHandle, ability);
		if (result != 1) {
			System.out.println("pmUnityServiceLoadAbility failed " + result);
			throw new PMException(result);
		}
	}

	public void loadExchangeParameter(String parameter) throws PMException {
		int result = KeyManager.PMUnityServiceLoadExchangeParameter(unityServiceObjectHandle, parameter);
		if (result != 1) {
			System.out.println("pmUnityServiceLoadExchangeParameter failed " + result);
			throw new PMException(result);
		}
	}

	public void modifyUserPassword(byte[] rawSecret, String userName, String oldPassword, String newPassword)
			throws PMException {
		// Same zero-terminated secret copy as in bindSecret. Both the old and the new password go
		// to the native call unchanged.
		byte[] secret = new byte[rawSecret.length + 1];
		System.arraycopy(rawSecret, 0, secret, 0, rawSecret.length);
		int result = KeyManager.PMUnityServiceModifyUserPassword(unityServiceObjectHandle, secret, userName, oldPassword,
				newPassword);
		if (result != 1) {
			System.out.println("pmUnityServiceModifyUserPassword failed " + result);
			throw new PMException(result);
		}
	}

	public void queryPub(String userName, PMKEYTYPE keyType, int[] cycleTime, int[] cycleType,
			byte[] serialNumberToSign) throws PMException {
		// Outputs land in the caller's cycleTime, cycleType and serialNumberToSign arrays.
		int result = KeyManager.PMUnityServiceQueryPub(unityServiceObjectHandle, userName, keyType, cycleTime, cycleType,
				serialNumberToSign);
		if (result != 1) {
			System.out.println("pmUnityServiceQueryPub failed " + result);
			throw new PMException(result);
		}
	}

	public PMKey regetSM9Key(PMKey key, String userId, int validDays) throws PMException {
		long[] newKeyHandle = new long[1];

		// key must be non-null, because its current native handle is read and sent to the native
		// call.
		int result = KeyManager.PMUnityServiceRegetSM9Key(unityServiceObjectHandle, key.getKeyObjectHandle(),
				userId, validDays, newKeyHandle);

		if (result != 1) {
			System.out.println("PMUnityServiceRegetSM9Key failed " + result);

			throw new PMException(result);
		}
		// With a result of 1, two cases follow. A new handle of 0 returns null and leaves key
		// untouched. Any other handle is written into the passed key itself, which is then
		// returned, so the caller's existing reference now points at the new native key.
		if (newKeyHandle[0] == 0) {
			return null;
		} else {
			key.setKeyObjectHandle(newKeyHandle[0]);
			return key;
		}

	}

	/**
	 * 从服务器下载并解密SM2/SM9 Key(compatable)
	 * 
	 * @param rawSecret
	 *            服务器密钥文件
	 * @param userName
	 *            User's name
	 * @param password
	 *            User's password
	 * @param keyType
	 *            keyType
	 * @param sm2KeyAttributes
	 *            sm2KeyAttributes
	 * @param sm9BoxKey
	 *            sm9BoxKey
	 * @param sm9KeyAttributes
	 *            sm9KeyAttributes
	 * @param curve
	 *            curve
	 * @param usageFlag
	 *            usageFlag
	 * @param keyPackingType
	 *            keyPackingType
	 * @param encType
	 *            encType
	 */
	public PMKey regetSM9KeyEx(byte[] rawSecret, String userName, String password, String sm2KeyAttributes, 
			String sm9BoxKey, PMKEYTYPE keyType, String sm9KeyAttributes, int curve, int usageFlag,
			int keyPackingType, int encType) throws PMException {
		long[] newKeyHandle = new long[1];

		// Zero-terminated copy of the secret, as in bindSecret. usageFlag, keyPackingType and
		// encType are plain ints here, not the enum types other overloads take.
		byte[] secret = new byte[rawSecret.length + 1];
		System.arraycopy(rawSecret, 0, secret, 0, rawSecret.length);

		int result = KeyManager.PMUnityServiceRegetSM9KeyEx(unityServiceObjectHandle, secret, userName, password,
				sm2KeyAttributes, sm9BoxKey, keyType, sm9KeyAttributes, curve, usageFlag, keyPackingType,
				encType, newKeyHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceRegetSM9KeyEx failed " + result);

			throw new PMException(result);
		}
		// A new PMKey is built from keyType, and the handle is attached even if it is 0, unlike
		// regetSM9Key.
		PMKey key = PMKey.create(keyType);

		key.setKeyObjectHandle(newKeyHandle[0]);
		return key;
	}

	public void register(String userName, PMSERVICE_REGISTER_TYPE registerType) throws PMException {
		// Sends the user name with the chosen registration type; there is no output beyond the
		// result check.
		int result = KeyManager.PMUnityServiceRegister(unityServiceObjectHandle, userName, registerType);
		if (result != 1) {
			System.out.println("pmUnityServiceRegister failed " + result);
			throw new PMException(result);
		}
	}

	public String requestCertificate(String userId, String keyIndex, String subject, String csr)
			throws PMException {
		// Allocates an 8192-byte buffer for the certificate and converts it with BytesToString.
		// Callers who need another size use the overload that takes a buffer.
		byte[] certificate = new byte[MAX_ATTRIBUTE_LENGTH];

		int result = KeyManager.PMUnityServiceRequestCertificate(unityServiceObjectHandle, userId, keyIndex, subject,
				csr, certificate);

		if (result != 1) {
			System.out.println("pmUnityServiceRequestCertificate failed " + result);
			throw new PMException(result);
		}
		return ByteArrayTools.BytesToString(certificate);
	}

	public void requestCertificate(String userId, String keyIndex, String subject, String csr,
			byte[] certificate) throws PMException {
		// The caller's certificate buffer receives the certificate; its size bounds what can be
		// returned.
		int result = KeyManager.PMUnityServiceRequestCertificate(unityServiceObjectHandle, userId, keyIndex,
				subject, csr, certificate);

		if (result != 1) {
			System.out.println("pmUnityServiceRequestCertificate failed " + result);
			throw new PMException(result);
		}
	}

	public void resetPassword(String userName, String code, String phone, PMSERVICE_SECOND_TYPE type,
			String password) throws PMException {
		// All five values go to the native call unchanged, with type selecting the second channel.
		int result = KeyManager.PMUnityServiceResetPassword(unityServiceObjectHandle, userName, code, phone,
				type, password);
		if (result != 1) {
			System.out.println("pmUnityServiceResetPassword failed " + result);
			throw new PMException(result);
		}
	}

	public void revokeKey(PMKey key, String userName, String bindInfo) throws PMException {
		// key must be non-null because its native handle is read. The PMKey object itself is not
		// modified here.
		int result = KeyManager.PMUnityServiceRevokeKey(unityServiceObjectHandle, key.getKeyObjectHandle(), userName,
				bindInfo);
		if (result != 1) {
			System.out.println("pmUnityServiceRevokeKey failed " + result);
			throw new PMException(result);
		}
	}

	public void sendCode(String userName, PMSERVICE_SENDCODE_TYPE sendType, String phone, String urlCode,
			String smsCode) throws PMException {
		// sendDownloadKeyCode calls this with the GETTOKEN type and empty urlCode and smsCode.
		int result = KeyManager.PMUnityServiceSendCode(unityServiceObjectHandle, userName, sendType, phone,
				urlCode, smsCode);
		if (result != 1) {
			System.out.println("pmUnityServiceSendCode failed " + result);
			throw new PMException(result);
		}
	}
	
	public void sendDownloadKeyCode(String userName, String phone) throws PMException {
		// The phone goes in the third argument, and urlCode and smsCode are sent empty. The send
		// type is fixed to GETTOKEN.
		sendCode(userName, PMSERVICE_SENDCODE_TYPE.PMSERVICE_SENDCODE_GETTOKEN, phone, "", "");
	}

	public void setAttributeLong(PMUNITYSERVICE_ATTR_TYPE attributeType, long attributeValue, long attributeValueLength)
			throws PMException {
		// attributeValueLength is forwarded unchanged; setServerType passes 0 for it.
		int result = KeyManager.PMUnityServiceSetAttributeLong(unityServiceObjectHandle, attributeType, attributeValue,
				attributeValueLength);
		if (result != 1) {
			System.out.println("pmUnityServiceSetAttributeLong failed " + result);
			throw new PMException(result);
		}
	}

	public void setAttributeString(PMUNITYSERVICE_ATTR_TYPE attributeType, String attributeValue, long attributeValueLength) throws PMException {
		// The length comes from the caller. The set helpers below pass String.length(), which
		// counts UTF-16 chars.
		int result = KeyManager.PMUnityServiceSetAttributeString(unityServiceObjectHandle, attributeType,
				attributeValue, attributeValueLength);
		if (result != 1) {
			System.out.println("pmUnityServiceSetAttributeString failed " + result);
			throw new PMException(result);
		}
	}

	/**
	 * 设置Client Digest Key属性
	 * 
	 * @param secret
	 *            客户端提前从服务器下载(各种formats)的密钥文件, 格式形如
	 *            "{\"userName\":\"user@mail.example\",\"secret\":\"<secret>\"}"
	 * @throws PMException
	 */
	public void setClientDigestKey(String secret) throws PMException {
		// An empty secret passes length 0. A null secret throws NullPointerException at
		// secret.length() before any native call.
		setAttributeString(PMUNITYSERVICE_ATTR_TYPE.PMSERVICE_ATTR_CLIENTDIGESTKEY, secret, secret.length());
	}
	
	
	
	/**
	 * 设置Client ID属性
	 * 
	 * @param appID
	 *            客户端提前向服务器注册后获取的Client
	 *            ID,格式形如appID="<client-id>"
	 * @throws PMException
	 */
	public void setClientId(String appID) throws PMException {
		// Same rule as setClientDigestKey: the length is appID.length(), and a null appID throws
		// before the native call.
		setAttributeString(PMUNITYSERVICE_ATTR_TYPE.PMSERVICE_ATTR_CLIENTID, appID, appID.length());
	}

	/**
	 * 设置Client Secret属性
	 * 
	 * @param appSec
	 *            客户端提前向服务器注册后获取的Client
	 *            Secret,格式形如"<client-secret>"
	 * @throws PMException
	 */
	public void setClientSecret(String appSec) throws PMException {
		// Same rule again: the length is appSec.length(), and a null appSec throws before the
		// native call.
		setAttributeString(PMUNITYSERVICE_ATTR_TYPE.PMSERVICE_ATTR_CLIENTSECRET, appSec, appSec.length());
	}

	/**
	 * 设置服务器类型
	 * 
	 * @param serverType
	 *            服务器类型。
	 * @throws PMException
	 */
	public void setServerType(PMSERVICE_TYPE serverType) throws PMException {
		// The enum is reduced to its swigValue number and sent as a long attribute, with length 0.
		setAttributeLong(PMUNITYSERVICE_ATTR_TYPE.PMSERVICE_ATTR_SERVERTYPE, serverType.swigValue(), 0);
	}

	public void setServerURL(String hostURL) throws PMException {

		// Sets the host attribute. A null hostURL throws at hostURL.length() before the native
		// layer is reached.
		setAttributeString(PMUNITYSERVICE_ATTR_TYPE.PMSERVICE_ATTR_HOST, hostURL, hostURL.length());
	}
}
