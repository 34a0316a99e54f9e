package app.activity

import android.os.Handler

/**
 * Holds an activity together with a [Handler] and an [ActivityCallbacks] instance.
 */
abstract class ActivityHolder<H>(
    activity: HostActivity,
) : Dg.g_2(0) {
    val activity: HostActivity
    val activityContext: HostActivity
    /**
     * Handler() without arguments binds to the current thread's Looper, so this must be built on a
     * Looper thread.
     */
    val handler: Handler = Handler()

    val callbacks = ActivityCallbacks()

    init {
        this.activity = activity
        activityContext = activity
    }
}
