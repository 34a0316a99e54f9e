/*
 * Lazily creates and caches one NotificationStatusReporter, wired to the shared message sender and
 * the shared error handler from their providers.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.messaging.MessageSender_Provider

import notificationcore.NotificationStatusReporter

object NotificationStatusReporter_Provider {
    private lateinit var instance: NotificationStatusReporter

    fun get(): NotificationStatusReporter {
        if (!this::instance.isInitialized) {
            instance = NotificationStatusReporter(
                MessageSender_Provider.get(),
                NotificationErrorHandler_Provider.get(),
            )
        }
        return instance
    }
}
