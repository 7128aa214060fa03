package logging;

import android.util.Log;

/**
 * Writes the app's diagnostic lines to the Android log.
 */
public final class Logger {
    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String text) {
        Log.i(TAG, text);
    }
}
