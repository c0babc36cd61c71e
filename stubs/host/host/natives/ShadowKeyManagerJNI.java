/*
 * STAND-IN for libproxy4j, the key manager native library behind KeyManagerJNI, under the
 * Robolectric host. So far only what the app's start reaches: library and engine set-up, the
 * error message file and text, the log mode and its log file. Every other native of KeyManagerJNI
 * still has no stand-in, and Robolectric makes it return 0 / false / null.
 *
 * Return codes follow KeyManagerConstants: 1 (PM_SUCCESS) = success, negative = error. Handles
 * are keys into NativeHandles.
 */
package host.natives;

import com.galvenia.smw.keymanager.KeyManagerConstants;
import com.galvenia.smw.keymanager.KeyManagerJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

@Implements(value = KeyManagerJNI.class, isInAndroidSdk = false)
public class ShadowKeyManagerJNI {

    /** What PMEngineCreate hands out. */
    static final class Engine {
        final int flags;

        Engine(int flags) {
            this.flags = flags;
        }
    }

    /** Error code -> text, from the file PMSetErrorMsgFile was given; empty until then. */
    private static volatile Map<Integer, String> errorMessages = new HashMap<>();

    private static volatile int logMode;
    private static volatile int logLevel;
    private static volatile String logFile;

    // ---- library ----

    @Implementation
    protected static void PMInit() {
    }

    @Implementation
    protected static void PMUninit() {
    }

    // ---- engine ----

    @Implementation
    protected static int PMEngineCreate(long[] handle, int flags) {
        if (handle == null || handle.length == 0) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        handle[0] = NativeHandles.put(new Engine(flags));
        log("PMEngineCreate flags=" + flags);
        return KeyManagerConstants.PM_SUCCESS;
    }

    @Implementation
    protected static void PMEngineDestroy(long handle) {
        if (NativeHandles.get(handle, Engine.class) != null) {
            NativeHandles.remove(handle);
        }
    }

    // ---- error messages ----

    /**
     * Reads the error file: an XML document whose &lt;error code="N"&gt; elements hold the text
     * for code N (src/main/assets/ErrorMsg.xml).
     */
    @Implementation
    protected static int PMSetErrorMsgFile(String path) {
        if (path == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        try {
            NodeList errors = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("error");
            Map<Integer, String> messages = new HashMap<>();
            for (int i = 0; i < errors.getLength(); i++) {
                Element error = (Element) errors.item(i);
                messages.put(Integer.parseInt(error.getAttribute("code").trim()), error.getTextContent().trim());
            }
            errorMessages = messages;
            log("PMSetErrorMsgFile " + messages.size() + " messages");
            return KeyManagerConstants.PM_SUCCESS;
        } catch (Exception e) {
            return KeyManagerConstants.PM_ERROR_ENCODING;
        }
    }

    /**
     * Writes the UTF-8 text for code into out, NUL-terminated and cut to fit. The language is
     * ignored: the file holds one text per code. An unknown code gives PM_ERROR_NODATA.
     */
    @Implementation
    protected static int PMGetErrorMsg(int code, int language, byte[] out) {
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        String message = errorMessages.get(code);
        if (message == null) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        byte[] text = message.getBytes(StandardCharsets.UTF_8);
        int len = Math.min(text.length, out.length - 1);
        System.arraycopy(text, 0, out, 0, Math.max(len, 0));
        if (len >= 0) {
            out[len] = 0;
        }
        return KeyManagerConstants.PM_SUCCESS;
    }

    // ---- log ----

    /**
     * Keeps the mode, level mask and file name. With the file bit (LOG_FILE, 0x02) in the mode and
     * a file name, the stand-in's SDK calls append a line each to that file (created here, with
     * its directory); a null name or a mode without the bit stops the writing.
     */
    @Implementation
    protected static int PMLogSetMode(int mode, int level, String file) {
        logMode = mode;
        logLevel = level;
        logFile = file;
        log("PMLogSetMode mode=" + mode + " level=" + level);
        return KeyManagerConstants.PM_SUCCESS;
    }

    /** Appends one timestamped line to the log file, if one is set. */
    static synchronized void log(String line) {
        String file = logFile;
        if (file == null || (logMode & 0x02) == 0) {
            return;
        }
        File f = new File(file);
        f.getAbsoluteFile().getParentFile().mkdirs();
        try (java.io.Writer out = new java.io.FileWriter(f, StandardCharsets.UTF_8, true)) {
            out.write(new java.util.Date() + " " + line + "\n");
        } catch (java.io.IOException e) {
            // the SDK's log never fails its caller
        }
    }
}
