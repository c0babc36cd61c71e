/*
 * Password reset by phone number: one call asks the unity service on keyEngine to send a
 * reset-password code, and the other submits that code together with the number.
 */
package app.keymanager.service;

import com.galvenia.smw.keymanager.PMSERVICE_SECOND_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_SENDCODE_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class AccountService extends BaseKeyService {

    public AccountService() throws PMException {
    }

    public void sendResetCode(String countryCode, String phoneNumber) throws PMException {
        // Sends with the reset-password code type; the empty strings fill the remaining arguments.
        keyEngine.getUnityService().sendCode(countryCode, PMSERVICE_SENDCODE_TYPE.PMSERVICE_SENDCODE_RESETPWD, "", phoneNumber, "");
    }

    public void resetPassword(String countryCode, String code, String phoneNumber) throws PMException {
        // phoneNumber fills two arguments, paired with the mobile second-factor type.
        keyEngine.getUnityService().resetPassword(countryCode, code, phoneNumber, PMSERVICE_SECOND_TYPE.PMSERVICE_SECOND_MOBILE, phoneNumber);
    }

}
