/*
 * Keeps a single NotificationSettings, built lazily from the context and storage providers on the
 * first get() call and returned unchanged by each later call.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.di.Context_Provider
import ir.dorravo.notification.di.MetrixStorage_Provider

import notificationcore.NotificationSettings

object NotificationSettings_Provider {
    private lateinit var instance: NotificationSettings

    fun get(): NotificationSettings {
        if (!this::instance.isInitialized) {
            instance = NotificationSettings(
                Context_Provider.get(),
                MetrixStorage_Provider.get(),
            )
        }
        return instance
    }
}
