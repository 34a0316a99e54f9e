package app.cyvimex.ir.utils;

import io.sentry.Sentry;

/** The older Java app's notification events, kept in the crash reports' trail. */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    /** The app was opened from a push message. */
    public static void onPushOpened() {
        Sentry.addBreadcrumb("opened from a push notification");
    }
}
