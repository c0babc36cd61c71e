/*
 * Looks up the account's key type and sign server on the stored IBC server, saves them to
 * AccountPrefs, then initialises the key controller and calls loginAuto. A failed lookup is only
 * printed, so login still runs with the settings AccountPrefs already held. A PMException from
 * init or login goes to the activity's onLoginError.
 */
package com.sz.olym.ntls.activity;

import android.text.TextUtils;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.OlymApplication;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.security.AccountPrefs;
import app.update.ResourceUtil;

class LoginAuthTask implements Runnable {
	final LoginActivity activity;
	final String account, password;

	LoginAuthTask(LoginActivity activity, String account, String password) {
		this.activity = activity;
		this.account = account;
		this.password = password;
	}

	@Override
	public void run() {
		AccountPrefs prefs = AccountPrefs.getInstance();
		String server = prefs.getIbcServer();
		try {
			String url = !server.startsWith("https") ? "https://" + server : server;
			url += "/restfulApi/MyIBC/getAssistSignInfoUserId";
			String response = activity.keyController.requestMemberToken(url, account);

			// An empty reply becomes "{}", which has no respCode, so getInt throws JSONException
			// and the saved settings stay as they were.
			if (TextUtils.isEmpty(response)) {
				response = "{}";
			}
			JSONObject json = new JSONObject(response);
			int resultCode = json.getInt("respCode");
			if (resultCode == 1) {
				int keyType = json.getInt("keyType");
				String signServer = json.getString("signServer");
				// A threshold key type cannot go on without a sign server, so the error is
				// reported and login is skipped.
				if (TextUtils.isEmpty(signServer) && prefs.isThresholdKeyType(keyType)) {
					activity.onLoginError(ResourceUtil.getString2(R.string.sign_server_null_error));
					return;
				}
				if (!signServer.startsWith("https")) {
					signServer = "https://" + signServer;
				}
				prefs.updateSignServer(signServer);
				prefs.setKeyType(keyType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			activity.keyController.init(
					prefs.getIbcServer(),
					prefs.getDeviceName(),
					OlymApplication.deviceId);
			activity.keyController.loginAuto(
					prefs.getKeyTypeEnum(),
					account,
					password,
					true);
		} catch (PMException e) {
			e.printStackTrace();
			activity.onLoginError(e.getMessage());
		}
	}
}
