/*
 * Provides one shared NotificationInteractionReporter, created the first time get() runs from the
 * message sender, settings, storage and notification storage providers, then reused, so every
 * caller reports through the same object.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.di.MetrixStorage_Provider
import ir.dorravo.notification.messaging.MessageSender_Provider

import notificationcore.NotificationInteractionReporter

object NotificationInteractionReporter_Provider {
    private lateinit var instance: NotificationInteractionReporter

    fun get(): NotificationInteractionReporter {
        if (!this::instance.isInitialized) {
            instance = NotificationInteractionReporter(
                MessageSender_Provider.get(),
                NotificationSettings_Provider.get(),
                MetrixStorage_Provider.get(),
                NotificationStorage_Provider.get(),
            )
        }
        return instance
    }
}
