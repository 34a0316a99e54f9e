/*
 * Caches one NotificationErrorHandler, built on first use from the shared storage and Moshi
 * wrapper; each later get() returns the same instance.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.di.MetrixMoshi_Provider
import ir.dorravo.notification.di.MetrixStorage_Provider

import notificationcore.NotificationErrorHandler

object NotificationErrorHandler_Provider {
    private lateinit var instance: NotificationErrorHandler

    fun get(): NotificationErrorHandler {
        if (!this::instance.isInitialized) {
            instance = NotificationErrorHandler(
                MetrixStorage_Provider.get(),
                MetrixMoshi_Provider.get(),
            )
        }
        return instance
    }
}
