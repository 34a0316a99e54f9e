package app.cyvimex.ir.utils;

import java.util.Collections;

/** The older Java app's start events, sent through the app's tracker. */
public final class TrackingUtils {
    private TrackingUtils() {
    }

    /** The app was opened from a push message. */
    public static void onPushOpened() {
        app.analytics.AnalyticsTracker.Companion.track("push_opened", Collections.emptyMap());
    }
}
