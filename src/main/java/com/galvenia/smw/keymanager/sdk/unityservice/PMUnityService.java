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

/**
 * Wraps one native unity-service object, held as a handle. Every method passes that handle to
 * KeyManager, treats a return of 1 as success, and throws any other code as a PMException carrying
 * that code.
 */
public class PMUnityService {
	private long unityServiceObjectHandle = 0;
	/**
	 * Output buffer sizes in bytes: 8 * 1024 = 8192 for attributes, 256 for tokens, 12 * 1024 =
	 * 12288 for downloaded private keys.
	 */
	public int MAX_ATTRIBUTE_LENGTH = 8 * 1024;
	public int MAX_TOKEN_LENGTH = 256;
	public int MAX_PRIVATE_LENGTH = 12 * 1024;

	public PMUnityService(PMEngine engine, PMNetwork network, String service) throws PMException {
		create(engine, network, service, 0);
	}

	public PMUnityService(PMEngine engine, PMNetwork network, String service, int uiControl) throws PMException {
		create(engine, network, service, uiControl);
	}

	public PMUnityService(PMEngine engine, String service) throws PMException {
		create(engine, null, service, 0);
	}

	/**
	 * A null network is passed to the native side as handle 0; the two-argument constructor always
	 * does this.
	 */
	private void create(PMEngine engine, PMNetwork network, String service, int uiControl) throws PMException {

		long[] temp = new long[1];
		long tempNetwork = 0;
		if (null != network) {
			tempNetwork = network.getNetworkObjectHandle();
		}
		int result = KeyManager.PMUnityServiceCreate(engine.getEngineObject(), temp, tempNetwork, service, uiControl);
		if (result != 1) {
			System.out.println("pmUnityServiceCreate failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
		// The handle is stored only after a result of 1. If creation fails, it stays 0 and
		// finalize skips the destroy call.
		unityServiceObjectHandle = temp[0];
	}

	public void GetadvanceInfoAttributeString(byte[] userName, PMSERVICEUSER_ADVANCEEATTR_TYPE type, byte[] value,
			int[] valueLength) throws PMException {
		int result = KeyManager.PMUnityServiceAdvanceInfoGetAttributeString(unityServiceObjectHandle, userName, type,
				value, valueLength);
		if (result != 1) {
			System.out.println("pmUnityServiceAdvanceInfoGetAttributeString failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void GetbasicInfoAttributeString(byte[] value, PMSERVICEUSER_BASEATTR_TYPE type, byte[] userName,
			int[] userNameLength) throws PMException {
		int result = KeyManager.PMUnityServiceBasicInfoGetAttributeString(unityServiceObjectHandle, value, type,
				userName, userNameLength);
		if (result != 1) {
			System.out.println("pmUnityServiceBasicInfoGetAttributeString failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	/**
	 * This takes two native calls. The first yields a key-data handle in source[0]; the second
	 * reads that object's PARAM attribute into an 8192-byte buffer.
	 */
	public String IOTGetSM9Parameter(int lifeCycle) throws PMException {
		long[] source = new long[1];
		source[0] = 0;
		int result = KeyManager.PMUnityServiceIOTGetParameter(unityServiceObjectHandle, true, 3, lifeCycle, source);
		if (result != 1) {
			System.out.println("IOTGetSM9Parameter failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
		ByteArrayTools outValue = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		result = KeyManager.PMKeyDataGetAttributeString(source[0],
				PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PARAM, outValue.m_Data, outValue.m_Length);
		if (result != 1) {
			System.out.println("pmUnityServiceBasicInfoGetAttributeString failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
		// Only the first m_Length[0] bytes are hex-encoded, two characters per byte: a 3-byte
		// value gives a 6-character string.
		return Util.byteToHex(outValue.m_Data, outValue.m_Length[0]);
	}

	/**
	 * The device type, key type, encryption key type and trailing arguments are fixed here; only
	 * the public key, start time and signature key come from the caller.
	 */
	public PMKeyData IOTGetSM9Private(String publicKey, int startTime, String signatureKey) throws PMException {
		long[] outHandle = new long[1];
		outHandle[0] = 0;
		int result = KeyManager.PMUnityServiceIOTDownloadPrivate(unityServiceObjectHandle, true,
				PMIOTDEVICE_TYPE.PMIOTDEVICE_TYPE_MAPID, publicKey, "", "", PMKEYTYPE.PMKEYTYPE_SM9_FULL, startTime, "",
				PMIOTENCKEY_TYPE.PMIOTENCKEY_TYPE_SM2, signatureKey, 1, 5, outHandle);
		if (result != 1) {
			System.out.println("IOTGetSM9Parameter failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
		// The returned PMKeyData wraps the native handle written into outHandle[0].
		return new PMKeyData(outHandle[0]);
	}

	public void activeUser(String userName, String password, String message) throws PMException {
		int result = KeyManager.PMUnityServiceActiveUser(unityServiceObjectHandle, userName, password, message);
		if (result != 1) {
			System.out.println("pmUnityServiceActiveUser failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void bindSecret(byte[] secret_0, String userName, PMSERVICE_SECRET_BIND_TYPE secretType,
			PMSERVICE_SECOND_TYPE channelType, String message, String password) throws PMException {
		// The copy goes into an array one byte longer than the input, and Java leaves that last
		// byte zero, so the native side always gets the secret followed by a zero byte. An empty
		// secret becomes a single zero byte.
		byte[] secret = new byte[secret_0.length + 1];
		System.arraycopy(secret_0, 0, secret, 0, secret_0.length);
		int result = KeyManager.PMUnityServiceBindSecret(unityServiceObjectHandle, secret, userName, secretType,
				channelType, message, password);
		if (result != 1) {
			System.out.println("pmUnityServiceBindSecret failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void checkPub(String userName, PMKEYTYPE keyType, byte[] publicKey, int publicKeyLength, int[] cycleTime,
			int[] cycleType, byte[] sn, byte[] message) throws PMException {
		int result = KeyManager.PMUnityServiceCheckPub(unityServiceObjectHandle, userName, keyType, publicKey,
				publicKeyLength, cycleTime, cycleType, sn, message);
		if (result != 1) {
			System.out.println("pmUnityServiceCheckPub failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}

	}

	/**
	 * This releases the native object and clears the stored handle, so finalize skips it.
	 */
	public void destroy() {
		KeyManager.PMUnityServiceDestroy(unityServiceObjectHandle);
		unityServiceObjectHandle = 0;
	}

	public PMKey downloadCoopKey(byte[] secret_0, String requestUserName, String keyAttributes, PMKEYTYPE keyType,
			String srcUserName, PMSERVICE_KEYPACKING_TYPE keyPackingType, PMSERVICE_CODING_TYPE encType)
			throws PMException {
		long[] sourceHandle = new long[1];
		// This copy also ends the secret with one zero byte, as in bindSecret.
		byte[] secret = new byte[secret_0.length + 1];
		System.arraycopy(secret_0, 0, secret, 0, secret_0.length);
		int result = KeyManager.PMUnityServiceDownloadCoopKey(unityServiceObjectHandle, secret, requestUserName,
				keyAttributes, keyType, srcUserName, keyPackingType, encType, sourceHandle);
		if (result != 1) {
			System.out.println("pmUnityServiceDownloadCoopKey failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
		// The key object's class is chosen from keyType, so keyType must match the key the server
		// returns; the native handle is attached afterwards.
		PMKey key = PMKey.create(keyType);

		key.setKeyObjectHandle(sourceHandle[0]);
		return key;
	}

	/**
	 * This gets a download-key token without a second factor, passing requestAttributes as the
	 * password, and then downloads with that token.
	 */
	public PMKey downloadKey(String userName, String requestAttributes, PMKEYTYPE keyType) throws PMException {

		PMSERVICE_TOKEN_TWPFACTOR_TYPE type = PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE;
		PMSERVICE_TOKEN_SCOPE_TYPE scope = PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY;
		PMSERVICE_TOKENALGORITHM_TYPE algorithm = PMSERVICE_TOKENALGORITHM_TYPE.PMSERVICE_TOKENALGORITHM_15843_4_5_1_1;
		byte[] token = new byte[1024];
		byte[] source = new byte[1024];
		// The source buffer is filled by the native call but not used afterwards.
		getToken(scope, userName, requestAttributes, type, "", token, source);
		String szToken = new String(token);
		return downloadKeyWithToken(userName, requestAttributes, szToken, keyType);
	}

	/**
	 * Same flow as the method above, but with SMS as the second factor; urlCode carries the code
	 * the user received.
	 */
	public PMKey downloadKey(String userName, String requestAttributes, String urlCode, PMKEYTYPE keyType)
			throws PMException {

		PMSERVICE_TOKEN_TWPFACTOR_TYPE type = PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_SMS;
		PMSERVICE_TOKEN_SCOPE_TYPE scope = PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY;
		PMSERVICE_TOKENALGORITHM_TYPE algorithm = PMSERVICE_TOKENALGORITHM_TYPE.PMSERVICE_TOKENALGORITHM_15843_4_5_1_1;
		byte[] token = new byte[1024];
		byte[] source = new byte[1024];
		getToken(scope, userName, requestAttributes, type, urlCode, token, source);

		String szToken = new String(token);
		return downloadKeyWithToken(userName, requestAttributes, szToken, keyType);
	}

	/**
	 * 从服务器下载并解密Key
	 * 
	 * @param secret_0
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
	public PMKey downloadKey(byte[] secret_0, String userName, String password, PMKEYTYPE keyType, String keyAttributes,
			int curve) throws PMException {
		long[] outHandle = new long[1];
		// The secret is copied with one trailing zero byte before the native download call.
		byte[] secret = new byte[secret_0.length + 1];
		System.arraycopy(secret_0, 0, secret, 0, secret_0.length);
		int result = KeyManager.PMUnityServiceDownloadKey(unityServiceObjectHandle, secret, userName, password, keyType,
				keyAttributes, curve, outHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKey failed " + result);

			PMException exception = new PMException(result);
			throw exception;
		}

		// The PMKey subclass comes from keyType, and the native handle from outHandle[0].
		PMKey key = PMKey.create(keyType);
		key.setKeyObjectHandle(outHandle[0]);
		return key;
	}

	/**
	 * Nonce is null, key attributes are empty and curve is -1. Packing is fixed to JSONV1 and
	 * coding to NORMAL; only the usage flag is left to the caller.
	 */
	public PMKey downloadKeyEx(String userName, String requestAttributes, String publicKeyAttributes, PMKEYTYPE keyType,
			PMSERVICE_KEYUSAGE_TYPE usageFlag) throws PMException {
		long[] sourceHandle = new long[1];
		// The user name's encoded bytes are copied into an array one element longer than them,
		// so the last element stays zero.
		byte[] userNameBytes = userName.getBytes();
		byte[] userName_temp = new byte[userNameBytes.length + 1];
		System.arraycopy(userNameBytes, 0, userName_temp, 0, userNameBytes.length);
		int result = KeyManager.PMUnityServiceDownloadKeyEx(unityServiceObjectHandle, userName_temp, requestAttributes,
				publicKeyAttributes, null, keyType, "", -1, usageFlag, PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1,
				PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL, sourceHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKey failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}

		PMKey key = PMKey.create(keyType);
		key.setKeyObjectHandle(sourceHandle[0]);
		return key;
	}

	/**
	 * 从服务器下载并解密Key
	 * 
	 * @param userName_0
	 *            User's name
	 * @param password_0
	 *            User's password
	 * @param keyType_0
	 *            keyType_0
	 * @return Key的Json字串。
	 * @throws PMException
	 */
	public String downloadKeyEx(String userName_0, String userNameEncryted, String password_0, String publicKeyAttributes_0, PMKEYTYPE keyType_0,
			String publicKeyAttributes_1, int curve, PMSERVICE_KEYUSAGE_TYPE usageFlag_0,
			PMSERVICE_KEYPACKING_TYPE keyPackingType_0, PMSERVICE_CODING_TYPE encType_0) throws PMException {
		// As above, the user name is passed as a byte array with a trailing zero byte.
		byte[] userNameBytes = userName_0.getBytes();
		byte[] userName = new byte[userNameBytes.length + 1];

		System.arraycopy(userNameBytes, 0, userName, 0, userNameBytes.length);
		// The native call writes the key into a 12288-byte buffer. No length comes back, and the
		// result is read through ByteArrayTools.
		ByteArrayTools privateKey = new ByteArrayTools(MAX_PRIVATE_LENGTH);
		int result = KeyManager.PMUnityServiceDownloadKeyWithSM2Enc(unityServiceObjectHandle, userName, userNameEncryted,
				password_0, publicKeyAttributes_0, keyType_0, publicKeyAttributes_1, curve, usageFlag_0,
				keyPackingType_0, encType_0, privateKey.m_Data);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKeyEx failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}

		return privateKey.toString(true);
	}

	/**
	 * The key handle is returned through sourceHandle[0] rather than wrapped in a PMKey, so the
	 * caller owns it.
	 */
	public void downloadKeyEx(byte[] secret_0, String userName, String requesNonce, String requestSignature,
			PMKEYTYPE keyType, String keyAttributes, int curve, PMSERVICE_KEYUSAGE_TYPE keyUsage,
			PMSERVICE_KEYPACKING_TYPE packingFormat, PMSERVICE_CODING_TYPE encType, long[] sourceHandle) throws PMException {
		// The secret is copied with one trailing zero byte, as in the other secret-taking methods.
		byte[] secret = new byte[secret_0.length + 1];
		System.arraycopy(secret_0, 0, secret, 0, secret_0.length);
		int result = KeyManager.PMUnityServiceDownloadKeyEx(unityServiceObjectHandle, secret, userName, requesNonce,
				requestSignature, keyType, keyAttributes, curve, keyUsage, packingFormat, encType, sourceHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceDownloadKeyEx failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}

	}

	/**
	 * The token's bytes in the default charset serve as the secret for downloadKey. The password
	 * is passed through unchanged, key attributes are empty and curve is -1.
	 */
	public PMKey downloadKeyWithToken(String userName_0, String password, String token, PMKEYTYPE keyType)
			throws PMException {
		byte m_Token[] = token.getBytes();

		return downloadKey(m_Token, userName_0, password, keyType, "", -1);
	}

	@Override
	protected void finalize() throws Throwable {
		// The check on 0 skips handles that were never created, and resetting to 0 keeps this
		// block from destroying the same handle twice.
		if (0 != unityServiceObjectHandle) {
			KeyManager.PMUnityServiceDestroy(unityServiceObjectHandle);
			unityServiceObjectHandle = 0;
		}

		super.finalize();
	}

	/**
	 * The ability text is read into an 8192-byte buffer, which the native call fills.
	 */
	public String getAbility() throws PMException {
		ByteArrayTools temp = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		getAbility(temp.m_Data);
		return temp.toString(true);
	}

	/**
	 * Despite its name, userName is the output buffer for the ability data, and it must be large
	 * enough for the native write.
	 */
	public void getAbility(byte[] userName) throws PMException {
		int result = KeyManager.PMUnityServiceGetAbility(unityServiceObjectHandle, userName);
		if (result != 1) {
			System.out.println("pmUnityServiceGetAbility failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void getChallenge(String userName, String machine, byte[] nonce) throws PMException {
		int result = KeyManager.PMUnityServiceGetChallenge(unityServiceObjectHandle, userName, machine, nonce);
		if (result != 1) {
			System.out.println("pmUnityServiceGetChallenge failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void getExchangeParameter(byte[] parameter) throws PMException {
		int result = KeyManager.PMUnityServiceGetExchangeParameter(unityServiceObjectHandle, parameter);
		if (result != 1) {
			System.out.println("pmUnityServiceGetExchangeParameter failed " + result);
			PMException exception = new PMException(result);
			throw exception;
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

		// The token must fit in 256 bytes. No source buffer is requested, so null is passed.
		byte[] token = new byte[MAX_TOKEN_LENGTH];
		int result = KeyManager.PMUnityServiceGetToken(unityServiceObjectHandle, scope, userName, password, type,
				urlCode, token, null);
		if (result != 1) {
			System.out.println("pmUnityServiceGetToken failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}

		return ByteArrayTools.BytesToString(token);
	}
	/**
	 * 获取TOKEN
	 * 
	 * @param scope
	 *            Scope,如要从服务器获取Key,请填PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY
	 * @param userName_0
	 *            User's name
	 * @param password_0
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
			String userName_0, String password_0,
			PMSERVICE_TOKEN_TWPFACTOR_TYPE type, 
			String urlCode, 
			byte[] token, byte[] source)
			throws PMException {
		// The caller provides the token and source buffers, and they must be large enough for what
		// the native call writes; the download methods in this class use 1024 bytes each.
		int result = KeyManager.PMUnityServiceGetToken(unityServiceObjectHandle, scope, userName_0, password_0, type, urlCode,
				token, source);

		if (result != 1) {
			System.out.println("pmUnityServiceGetToken failed " + result);
			PMException exception = new PMException(result);
			throw exception;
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
		// secret must be a live key, because its native handle is passed directly.
		int result = KeyManager.PMUnityServiceGetTokenEx(unityServiceObjectHandle, secret.getKeyObjectHandle(),algorithm, scope, userName,
				password, nonce, signature, type, urlCode, randomData, token, source);

		if (result != 1) {
			System.out.println("pmUnityServiceGetTokenEx failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void getUserAdvanceInfo(String requestUserName, byte[] userName, byte[] advanceInfo) throws PMException {
		int result = KeyManager.PMUnityServiceGetUserAdvanceInfo(unityServiceObjectHandle, requestUserName, userName,
				advanceInfo);
		if (result != 1) {
			System.out.println("pmUnityServiceGetUserAdvanceInfo failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void getUserBasicInfo(String value, int[] basicInfoEncSource, byte[] basicInfo_Encrypted) throws PMException {
		int result = KeyManager.PMUnityServiceGetUserBasicInfo(unityServiceObjectHandle, value, basicInfoEncSource,
				basicInfo_Encrypted);
		if (result != 1) {
			System.out.println("pmUnityServiceGetUserBasicInfo failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void loadAbility(String ability) throws PMException {
		int result = KeyManager.PMUnityServiceLoadAbility(unityServiceObjectHandle, ability);
		if (result != 1) {
			System.out.println("pmUnityServiceLoadAbility failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void loadExchangeParameter(String parameter) throws PMException {
		int result = KeyManager.PMUnityServiceLoadExchangeParameter(unityServiceObjectHandle, parameter);
		if (result != 1) {
			System.out.println("pmUnityServiceLoadExchangeParameter failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void modifyUserPassword(byte[] secret_0, String userName, String oldPassword, String newPassword)
			throws PMException {
		byte[] secret = new byte[secret_0.length + 1];
		System.arraycopy(secret_0, 0, secret, 0, secret_0.length);
		int result = KeyManager.PMUnityServiceModifyUserPassword(unityServiceObjectHandle, secret, userName, oldPassword,
				newPassword);
		if (result != 1) {
			System.out.println("pmUnityServiceModifyUserPassword failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void queryPub(String userName, PMKEYTYPE keyType, int[] cycleTime, int[] cycleType,
			byte[] serialNumberToSign) throws PMException {
		int result = KeyManager.PMUnityServiceQueryPub(unityServiceObjectHandle, userName, keyType, cycleTime, cycleType,
				serialNumberToSign);
		if (result != 1) {
			System.out.println("pmUnityServiceQueryPub failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	/**
	 * When the native call returns handle 0, this returns null and leaves key unchanged. Otherwise
	 * the same key object gets the new handle and is returned, so the caller's reference now
	 * points at the new native key.
	 */
	public PMKey regetSM9Key(PMKey key, String requestAttributes, int requestOffset) throws PMException {
		long[] outSikHandle = new long[1];

		int result = KeyManager.PMUnityServiceRegetSM9Key(unityServiceObjectHandle, key.getKeyObjectHandle(),
				requestAttributes, requestOffset, outSikHandle);

		if (result != 1) {
			System.out.println("PMUnityServiceRegetSM9Key failed " + result);

			PMException exception = new PMException(result);
			throw exception;
		}
		if (outSikHandle[0] == 0) {
			return null;
		} else {
			key.setKeyObjectHandle(outSikHandle[0]);
			return key;
		}

	}

	/**
	 * 从服务器下载并解密SM2/SM9 Key(compatable)
	 * 
	 * @param secret_0
	 *            服务器密钥文件
	 * @param userName_0
	 *            User's name
	 * @param password_0
	 *            User's password
	 * @param keyType_0
	 *            keyType_0
	 * @param sm2KeyAttributes_0
	 *            sm2KeyAttributes_0
	 * @param sm9BoxKey
	 *            sm9BoxKey
	 * @param sm9KeyAttributes
	 *            sm9KeyAttributes
	 * @param curve
	 *            curve
	 * @param usageFlag_0
	 *            usageFlag_0
	 * @param keyPackingType_0
	 *            keyPackingType_0
	 * @param encType_0
	 *            encType_0
	 */
	public PMKey regetSM9KeyEx(byte[] secret_0, String userName_0, String password_0, String sm2KeyAttributes_0, 
			String sm9BoxKey, PMKEYTYPE keyType_0, String sm9KeyAttributes, int curve, int usageFlag_0,
			int keyPackingType_0, int encType_0) throws PMException {
		long[] outSikHandle = new long[1];

		// The secret is copied with one trailing zero byte before the call.
		byte[] secret = new byte[secret_0.length + 1];
		System.arraycopy(secret_0, 0, secret, 0, secret_0.length);

		int result = KeyManager.PMUnityServiceRegetSM9KeyEx(unityServiceObjectHandle, secret, userName_0, password_0,
				sm2KeyAttributes_0, sm9BoxKey, keyType_0, sm9KeyAttributes, curve, usageFlag_0, keyPackingType_0,
				encType_0, outSikHandle);

		if (result != 1) {
			System.out.println("pmUnityServiceRegetSM9KeyEx failed " + result);

			PMException exception = new PMException(result);
			throw exception;
		}
		// A new PMKey is built from keyType_0, and the handle is attached even if it is 0, unlike
		// regetSM9Key.
		PMKey key = PMKey.create(keyType_0);

		key.setKeyObjectHandle(outSikHandle[0]);
		return key;
	}

	public void register(String userName, PMSERVICE_REGISTER_TYPE registerType) throws PMException {
		int result = KeyManager.PMUnityServiceRegister(unityServiceObjectHandle, userName, registerType);
		if (result != 1) {
			System.out.println("pmUnityServiceRegister failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public String requestCertificate(String digest, String message, String digestMethod, String signatureMethod)
			throws PMException {
		// The certificate text is read from an 8192-byte buffer.
		byte[] result_0 = new byte[MAX_ATTRIBUTE_LENGTH];

		int result = KeyManager.PMUnityServiceRequestCertificate(unityServiceObjectHandle, digest, message, digestMethod,
				signatureMethod, result_0);

		if (result != 1) {
			System.out.println("pmUnityServiceRequestCertificate failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
		return ByteArrayTools.BytesToString(result_0);
	}

	public void requestCertificate(String digest, String message, String digestMethod, String signatureMethod,
			byte[] result) throws PMException {
		// The caller's result buffer receives the certificate; its size bounds what can be
		// returned.
		int result_value = KeyManager.PMUnityServiceRequestCertificate(unityServiceObjectHandle, digest, message,
				digestMethod, signatureMethod, result);

		if (result_value != 1) {
			System.out.println("pmUnityServiceRequestCertificate failed " + result_value);
			PMException exception = new PMException(result_value);
			throw exception;
		}
	}

	public void resetPassword(String userName, String password_0, String master, PMSERVICE_SECOND_TYPE type,
			String message) throws PMException {
		int result = KeyManager.PMUnityServiceResetPassword(unityServiceObjectHandle, userName, password_0, master,
				type, message);
		if (result != 1) {
			System.out.println("pmUnityServiceResetPassword failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void revokeKey(PMKey key, String userName, String bindInfo) throws PMException {
		int result = KeyManager.PMUnityServiceRevokeKey(unityServiceObjectHandle, key.getKeyObjectHandle(), userName,
				bindInfo);
		if (result != 1) {
			System.out.println("pmUnityServiceRevokeKey failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	public void sendCode(String userName, PMSERVICE_SENDCODE_TYPE sendType, String userName_temp2, String urlCode,
			String smsCode) throws PMException {
		int result = KeyManager.PMUnityServiceSendCode(unityServiceObjectHandle, userName, sendType, userName_temp2,
				urlCode, smsCode);
		if (result != 1) {
			System.out.println("pmUnityServiceSendCode failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}
	
	public void sendDownloadKeyCode(String userName, String code) throws PMException {
		// The code goes in the third argument, and urlCode and smsCode are sent empty. The send
		// type is fixed to GETTOKEN.
		sendCode(userName, PMSERVICE_SENDCODE_TYPE.PMSERVICE_SENDCODE_GETTOKEN, code, "", "");
	}

	public void setAttributeLong(PMUNITYSERVICE_ATTR_TYPE attributeType, long attributeValue_0, long attributeValue_1)
			throws PMException {
		int result = KeyManager.PMUnityServiceSetAttributeLong(unityServiceObjectHandle, attributeType, attributeValue_0,
				attributeValue_1);
		if (result != 1) {
			System.out.println("pmUnityServiceSetAttributeLong failed " + result);
			PMException exception = new PMException(result);
			throw exception;
		}
	}

	/**
	 * The length is given separately from the string. The wrappers below pass String.length(),
	 * which counts UTF-16 chars, so those values match their byte length only when every character
	 * encodes to one byte: "abc" gives 3.
	 */
	public void setAttributeString(PMUNITYSERVICE_ATTR_TYPE attributeType, String attributeValue, long attributeValueLength) throws PMException {
		int result = KeyManager.PMUnityServiceSetAttributeString(unityServiceObjectHandle, attributeType,
				attributeValue, attributeValueLength);
		if (result != 1) {
			System.out.println("pmUnityServiceSetAttributeString failed " + result);
			PMException exception = new PMException(result);
			throw exception;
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
		// The length passed is secret.length(), the char count of the whole JSON text.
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
		// The enum's swig value is the first long; the second is always 0 for this attribute.
		setAttributeLong(PMUNITYSERVICE_ATTR_TYPE.PMSERVICE_ATTR_SERVERTYPE, serverType.swigValue(), 0);
	}

	public void setServerURL(String hostURL) throws PMException {

		// The host URL is passed with its char count as the length.
		setAttributeString(PMUNITYSERVICE_ATTR_TYPE.PMSERVICE_ATTR_HOST, hostURL, hostURL.length());
	}
}
