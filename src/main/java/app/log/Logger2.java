package app.log;

import com.orhanobut.logger.Logger;

/**
 * The app's debug log, written through the logger that OlymApplication sets up.
 */
public class Logger2 {

    public static void log(String message) {
        Logger.d(message);
    }
}
