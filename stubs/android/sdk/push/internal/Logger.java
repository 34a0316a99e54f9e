package sdk.push.internal;

/**
 * Stand-in for the second push SDK's messaging logger (sdk.push.internal; no registry serves the
 * SDK): the same log as sdk.push.core.Logger, under the SDK's default tag.
 */
public final class Logger {
    public static final String DEFAULT_TAG = sdk.push.core.Logger.SDK_TAG;

    private Logger() {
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
