/*
 * Single shared logger that sets the mode of the key-manager engine's PMLog. configureLogging
 * reads the log-file flag from AccountPrefs. When the flag is on, it creates a SecurityEngineLog
 * directory under the app files path and passes a new time-stamped file path; when the flag is
 * off, it passes null. init only queues an EngineInitTask on the shared thread pool.
 */
package app.security;

import android.content.Context;

import app.update.ThreadPool;

import com.galvenia.smw.keymanager.sdk.engine.PMLog;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.base.OlymApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SecurityEngineLogger {
    private static SecurityEngineLogger instance = new SecurityEngineLogger();

    public static SecurityEngineLogger getInstance() {
        return instance;
    }

    private SecurityEngineLogger() {
    }

    public void init(Context context) {
        ThreadPool.getInstance().execute(new EngineInitTask(this));
    }

    public void configureLogging() {
        try {
            String logFilePath = null;
            if (AccountPrefs.getInstance().isLogFileEnabled()) {
                String logFilePathDir = OlymApplication.filesPath + "/SecurityEngineLog";
                File file = new File(logFilePathDir);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Uses the absolute form of the directory so the engine gets a full path.
                logFilePathDir = file.getAbsolutePath();
                Date date = new Date();
                // The timestamp gives each call its own file, and names sort by creation time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                logFilePath = String.format("%s/%s_SecurityEngine.log", logFilePathDir
                        , simpleDateFormat.format(date));
            }
            // Called with a null path whenever file logging is off. A PMException from the engine
            // is only printed.
            PMLog.getInstance().setMode(255, 255, logFilePath);
        } catch (PMException err) {
            err.printStackTrace();
        }
    }
}
