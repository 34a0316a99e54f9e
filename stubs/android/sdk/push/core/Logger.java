package sdk.push.core;

import android.util.Log;

import com.lorredex.push.LogLevel;

/**
 * Stand-in for the second push SDK's core logger (sdk.push.core; no registry serves the SDK): each
 * line goes to Android's log when its level is at or above {@link #logLevel}; alerts (misuse of
 * the client) always go.
 */
public final class Logger {
    public static final String SDK_TAG = "PushSdk";
    public static LogLevel logLevel = LogLevel.INFO;

    private Logger() {
    }

    private static boolean on(LogLevel level) {
        return logLevel != LogLevel.NOTHING && level.ordinal() >= logLevel.ordinal();
    }

    public static void verbose(String tag, String message) {
        if (on(LogLevel.VERBOSE)) Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        if (on(LogLevel.DEBUG)) Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (on(LogLevel.INFO)) Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        if (on(LogLevel.WARN)) Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        if (on(LogLevel.ERROR)) Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        if (on(LogLevel.ERROR)) Log.e(tag, message, error);
    }

    public static void alert(String tag, String message) {
        Log.e(tag, message);
    }
}
