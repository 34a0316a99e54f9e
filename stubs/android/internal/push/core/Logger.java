package internal.push.core;

import android.util.Log;

/**
 * Stand-in for the second push SDK's core logger (internal.push.core), which no registry serves
 * here: each line goes to Android's log (levelled ones through sdk.push.core.Logger).
 */
public final class Logger {
    public static final String DEFAULT_TAG = "PushSdk";

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        sdk.push.core.Logger.debug(tag, message);
    }

    public static void info(String tag, String message) {
        sdk.push.core.Logger.info(tag, message);
    }

    public static void warn(String tag, String message) {
        sdk.push.core.Logger.warn(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        sdk.push.core.Logger.error(tag, message, error);
    }
}
