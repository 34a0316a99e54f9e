package internal.push.core;

import android.util.Log;

/**
 * Stand-in for the second push SDK's core logger (internal.push.core), which no registry serves
 * here: each line goes to Android's log.
 */
public final class Logger {
    public static final String DEFAULT_TAG = "PushSdk";

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
