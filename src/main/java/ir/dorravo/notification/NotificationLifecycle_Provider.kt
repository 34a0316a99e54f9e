/*
 * Lazily builds one NotificationLifecycle from Context_Provider's context on the first get(), then
 * returns that stored instance on every later call.
 */
package ir.dorravo.notification

import ir.dorravo.notification.di.Context_Provider

internal object NotificationLifecycle_Provider {
    private var instance: NotificationLifecycle? = null
    fun get(): NotificationLifecycle {
        if (instance == null) {
            instance = NotificationLifecycle(
                Context_Provider.get(),
            )
        }
        return instance!!
    }
}
