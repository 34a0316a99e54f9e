package lib.log.util;

/**
 * Stand-in for the log helper that the second push SDK bundles (no registry serves it): the same
 * log as sdk.push.core.Logger, under the SDK's tag.
 */
public final class Logger {
    public static final String TAG = sdk.push.core.Logger.SDK_TAG;

    private Logger() {
    }

    public static void debug(String tag, String message) {
        sdk.push.core.Logger.debug(tag, message);
    }
}
