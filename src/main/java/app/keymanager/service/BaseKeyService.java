/*
 * Base for the key services. The constructor fetches the engine instances and the app's private
 * files directory, and init then passes that directory to keyEngine as its storage path.
 * Subclasses call into keyEngine directly.
 */
package app.keymanager.service;

import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.engine.PMFileEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.base.OlymApplication;

public class BaseKeyService  {

    protected PMEngine engine;

    // 文件设备
    protected PMFileEngine fileEngine;

    // 文件设备
    protected PMFileEngine keyEngine;

    protected String filesDir;

    /**
     * fileEngine and keyEngine are both assigned from PMFileEngine.getInstance().
     */
    public BaseKeyService() throws PMException {
        engine = PMEngine.getInstance();
        fileEngine = PMFileEngine.getInstance();
        keyEngine = PMFileEngine.getInstance();
        filesDir = OlymApplication.getAppContext().getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Left-pads two- and three-character strings to four: "12" becomes "0012" and "123" becomes
     * "0123". Other lengths, such as "7" or "12345", come back unchanged.
     */
    public String padLeadingZeros(String str) {
        if (str.length() == 2) {
            str = "00" + str;
        }
        if (str.length() == 3) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * keyEngine is initialised with filesDir as its storage path together with the given
     * server, device name and device id.
     */
    public void init(String server, String deviceName, String deviceId) throws PMException {
        keyEngine.init(server, filesDir, deviceName, deviceId);
    }
}
