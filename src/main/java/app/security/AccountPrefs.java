/*
 * Holds the account's login and lock settings in memory as a single shared instance and copies
 * them to and from a SharedPrefStore under fixed keys. loadPreferences fills the fields from
 * storage. Setters change only memory, so a change is lost unless saveAll or one of the update*
 * methods writes it back. Several getters fill in defaults on first read, and saveAll then stores
 * those defaults. clearStoredCredentials removes the login and pattern keys from both storage and
 * memory.
 */
package app.security;

import android.content.Context;

import app.ui.common.SharedPrefStore;
import app.util.PasswordUtil;
import app.vpn.KeyController;

import app.log.Logger2;

import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.base.OlymApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 密钥库单例(单个账号时使用单例管理)
 * 
 */
public class AccountPrefs {
	/** The key server used until the server screen sets another. */
	public static final String DEFAULT_IBC_SERVER = "https://www.key-server.example:443";


	private SharedPrefStore store;
	private String account;
	private String countryCode;
	private String password;
	private String ibcServer;
	private String signServer;
	private String deviceName;
	private int keyType;
	private String serverClientId;
	private String serverSecret;
	private String fingerRandom;
	private String fingerCipher;
	private boolean patternLocker;
	private boolean logFile;
	/**
	 * Built when the class is first used. The constructor reads OlymApplication's context at that
	 * moment, so it must be available by then.
	 */
	private static AccountPrefs instance = new AccountPrefs();

	private AccountPrefs() {
		store = (SharedPrefStore) SharedPrefStore.getInstance(OlymApplication.getAppContext());
	}

	public static AccountPrefs getInstance() {
		return instance;
	}

	/**
	 * Removes only five keys: server, device, key type, country code and the log flag stay stored.
	 */
	public void clearStoredCredentials() {
		List<String> removeKeys = new ArrayList<>();
		removeKeys.add("Share_Preference_Login_User_Account");
		removeKeys.add("Share_Preference_Login_User_Password");
		removeKeys.add("Share_Preference_Finger_Random");
		removeKeys.add("Share_Preference_Finger_Cipher");
		removeKeys.add("Share_Preference_Pattern_Locker");
		store.remove(removeKeys);
		// Clears the matching fields so memory agrees with storage without a reload.
		account = password = fingerRandom = fingerCipher = null;
		patternLocker = false;
	}

	/**
	 * Goes through the setters. Any value that comes back null is replaced later by the defaulting
	 * getters for device name, servers, client id and secret.
	 */
	public void loadPreferences(Context context) {
		String saccount = store.getString("Share_Preference_Login_User_Account");
		String spassword = store.getString("Share_Preference_Login_User_Password");
		String ibserver = store.getString("Share_Preference_Login_User_IbcServer");
		String serverClientId = store.getString("Share_Preference_Login_User_ServerClientId");
		String serverSecret = store.getString("Share_Preference_Login_User_ServerSecret");
		String sserver = store.getString("Share_Preference_Login_User_SignServer");
		String sdevicename = store.getString("Share_Preference_Login_User_DeviceName");
		int keytype = store.getInt("Share_Preference_Login_User_KeyType");
		String countryCode = store.getString("Share_Preference_Login_User_CountryCode");
		String fingerRandom = store.getString("Share_Preference_Finger_Random");
		String fingerCipher = store.getString("Share_Preference_Finger_Cipher");
		boolean patternLocker = store.getBoolean("Share_Preference_Pattern_Locker");
		logFile = store.getBoolean("Share_Preference_Log_File");

		setAccount(saccount);
		setPassword(spassword);
		setIbcServer(ibserver);
		setSignServer(sserver);
		setServerClientId(serverClientId);
		setServerSecret(serverSecret);
		setDeviceName(sdevicename);
		setKeyType(keytype);
		setCountryCode(countryCode);
		setFingerRandom(fingerRandom);
		setFingerCipher(fingerCipher);
		setPatternLockerEnabled(patternLocker);
		setLogFileEnabled(logFile);
	}

	/**
	 * The local database is cleared and the key removed only when an account is loaded. A
	 * PMException from that step skips keyController.logout, but it is only printed.
	 * clearStoredCredentials runs in every case.
	 */
	public void logout(PMKey key) {
		Logger2.log("doLogoutAction");

		KeyController keyController = new KeyController();
		try {
			if (getAccount() != null) {
				new NtlsDao(OlymApplication.getAppContext()).clear();
				keyController.removeKey(key);
			}
			keyController.logout();
		} catch (PMException e) {
			e.printStackTrace();
		}

		clearStoredCredentials();
	}

	/**
	 * Writes only this one key; other unsaved field changes stay in memory.
	 */
	public void updateIbcServer(String ibserver) {
		setIbcServer(ibserver);
		Map<String, Object> map = new HashMap<>();
		map.put("Share_Preference_Login_User_IbcServer", getIbcServer());
		store.putAll(map);
	}

	/**
	 * Derives a device key and stores it as fingerCipher. The fixed random text combined with that
	 * key becomes fingerRandom, which is the pair verifyCode checks. The database password is
	 * encrypted with the same random text. The pattern lock and file logging both start off.
	 */
	public void saveAccount(String account, String dbPassword) {
		Context context = OlymApplication.getAppContext();

		String deviceKey = PasswordUtil.deriveDeviceKey(context);

		//记录随机数用于登陆校验
		String random = "DEFAULT_RANDOM_PLACEHOLDER";
		String random_cipher = PasswordUtil.verifyPassword(context, random, deviceKey);
		String password_cipher = PasswordUtil.updatePassword(context, dbPassword, random);

		//记录用户名等信息
		AccountPrefs ap = AccountPrefs.getInstance();
		ap.setAccount(account);
		ap.setPassword(password_cipher);
		ap.setFingerCipher(deviceKey);
		ap.setFingerRandom(random_cipher);
		ap.setPatternLockerEnabled(false);
		ap.setLogFileEnabled(false);
		ap.saveAll();
	}

	public void updateLogFile(boolean logFile) {
		setLogFileEnabled(logFile);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Share_Preference_Log_File", isLogFileEnabled());
		store.putAll(map);
	}

	public boolean isThresholdKeyType(int keyType) {
		// Converts the raw stored number through swigToEnum before comparing.
		return isThresholdKeyType(PMKEYTYPE.swigToEnum(keyType));
	}

	public boolean isThresholdKeyType(PMKEYTYPE keyType) {
		// Only the SM9 and SM2 threshold types count as threshold.
		if (keyType == PMKEYTYPE.PMKEYTYPE_SM9_THRESHOLD
				|| keyType == PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD) {
			return true;
		}
		return false;
	}

	public void setKeyType(int keyType) {
		this.keyType = keyType;
	}

	public void updateSignServer(String sserver) {
		setSignServer(sserver);
		Map<String, Object> map = new HashMap<>();
		map.put("Share_Preference_Login_User_SignServer", getSignServer());
		store.putAll(map);
	}

	public void setLogFileEnabled(boolean logFile) {
		this.logFile = logFile;
	}

	public PMKEYTYPE getKeyTypeEnum() {
		return PMKEYTYPE.swigToEnum(getKeyTypeValue());
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPatternLockerEnabled(boolean patternLocker) {
		this.patternLocker = patternLocker;
	}

	public String getAccount() {
		return account;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceName() {
		// A missing name becomes "Android" and is kept in the field, so saveAll stores it.
		if (deviceName == null) {
			deviceName = "Android";
		}
		return deviceName;
	}

	public void setFingerCipher(String fingerCipher) {
		this.fingerCipher = fingerCipher;
	}

	public String getFingerCipher() {
		return fingerCipher;
	}

	public void setFingerRandom(String fingerRandom) {
		this.fingerRandom = fingerRandom;
	}

	public String getFingerRandom() {
		return fingerRandom;
	}

	public void setIbcServer(String ibcServer) {
		this.ibcServer = ibcServer;
	}

	public String getIbcServer() {
		// A null server becomes DEFAULT_IBC_SERVER and stays in the field until updateIbcServer or
		// loadPreferences replaces it.
		if (ibcServer == null) {
			ibcServer = DEFAULT_IBC_SERVER;
		}
		return ibcServer;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getKeyTypeValue() {
		// Only negative values fall back to SM9 full. Zero, including the unset int field's
		// initial value, is returned as is.
		if (keyType < 0) {
			keyType = PMKEYTYPE.PMKEYTYPE_SM9_FULL.swigValue();
		}
		return keyType;
	}

	public void setServerClientId(String serverClientId) {
		this.serverClientId = serverClientId;
	}

	public String getPassword() {
		return password;
	}

	public void setServerSecret(String serverSecret) {
		this.serverSecret = serverSecret;
	}

	public String getServerClientId() {
		// Turns null into an empty string, so saveAll never stores null under this key.
		if (serverClientId == null) {
			serverClientId = "";
		}
		return serverClientId;
	}

	public void setSignServer(String signServer) {
		this.signServer = signServer;
	}

	public String getServerSecret() {
		// Same null-to-empty rule as the client id.
		if (serverSecret == null) {
			serverSecret = "";
		}
		return serverSecret;
	}

	public String getSignServer() {
		// Has no default, so saveAll can store null here.
		return signServer;
	}

	public boolean isLogFileEnabled() {
		return logFile;
	}

	public boolean isPatternLockerEnabled() {
		return patternLocker;
	}

	/**
	 * Writes all thirteen keys in one putAll. Because the defaulting getters are used, any default
	 * filled in on read is persisted too.
	 */
	public void saveAll() {
		Map<String, Object> map = new HashMap<>();
		map.put("Share_Preference_Login_User_Account", getAccount());
		map.put("Share_Preference_Login_User_Password", getPassword());
		map.put("Share_Preference_Login_User_IbcServer", getIbcServer());
		map.put("Share_Preference_Login_User_SignServer", getSignServer());
		map.put("Share_Preference_Login_User_ServerClientId", getServerClientId());
		map.put("Share_Preference_Login_User_ServerSecret", getServerSecret());
		map.put("Share_Preference_Login_User_DeviceName", getDeviceName());
		map.put("Share_Preference_Login_User_KeyType", getKeyTypeValue());
		map.put("Share_Preference_Login_User_CountryCode", getCountryCode());
		map.put("Share_Preference_Finger_Random", getFingerRandom());
		map.put("Share_Preference_Finger_Cipher", getFingerCipher());
		map.put("Share_Preference_Pattern_Locker", isPatternLockerEnabled());
		map.put("Share_Preference_Log_File", isLogFileEnabled());
		store.putAll(map);
	}
}
