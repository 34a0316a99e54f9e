package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK (com.crashlytics.android), which no registry here serves:
 * a reported exception or message goes to the log.
 */
public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }

    public static void log(String message) {
        Log.i("Crashlytics", message);
    }
}
