/*
 * Changes a user's password in two ordered steps. A full-scope token is fetched with the mobile
 * number and old password, then that token is passed back with both passwords to modify the
 * password.
 */
package app.keymanager.service;

import com.galvenia.smw.keymanager.PMSERVICE_TOKEN_SCOPE_TYPE;
import com.galvenia.smw.keymanager.PMSERVICE_TOKEN_TWPFACTOR_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class TokenService extends BaseKeyService {

    public TokenService() throws PMException {
    }

    public void changePassword(String mobile, String oldPassword, String newPassword) throws PMException {
        PMSERVICE_TOKEN_TWPFACTOR_TYPE factor = PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE;
        PMSERVICE_TOKEN_SCOPE_TYPE scopeType = PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_ALL;
        String token = keyEngine.getUnityService().getToken(scopeType, mobile, oldPassword, factor, "");
        // The token string is handed over as its bytes.
        keyEngine.getUnityService().modifyUserPassword(token.getBytes(), mobile, oldPassword, newPassword);
    }

}
