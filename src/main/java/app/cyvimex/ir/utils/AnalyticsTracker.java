package app.cyvimex.ir.utils;

/** The older Java app's analytics events, sent through the app's tracker. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** A user has activated an account (set a password after the code check). */
    public static void trackActivation() {
        app.analytics.AnalyticsTracker.Companion.track("activation", java.util.Collections.emptyMap());
    }
}
