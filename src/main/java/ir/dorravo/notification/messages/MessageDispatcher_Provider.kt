/*
 * Builds one MessageDispatcher on first use and returns that same object afterward. Its five
 * dependencies each come from their own provider's get(), so the first call here also creates any
 * of those not yet built, including the SharedPreferences-backed config.
 */
package ir.dorravo.notification.messages

import dispatch.MessageDispatcher
import ir.dorravo.notification.internal.NotificationConfig_Provider
import ir.dorravo.notification.messaging.MessageSender_Provider
import ir.dorravo.notification.messaging.PostOffice_Provider
import ir.dorravo.notification.push.NotificationController_Provider
import ir.dorravo.notification.push.NotificationStatusReporter_Provider

internal object MessageDispatcher_Provider {
    private lateinit var instance: MessageDispatcher
    fun get(): MessageDispatcher {
        if (!::instance.isInitialized) {
            instance = MessageDispatcher(postOffice = PostOffice_Provider.get(), messageSender = MessageSender_Provider.get(), notificationConfig = NotificationConfig_Provider.get(), notificationController = NotificationController_Provider.get(), notificationStatusReporter = NotificationStatusReporter_Provider.get())
        }
        return instance
    }
}
