/*
 * Builds the MessageSender on first get() around the courier provider's instance and returns that
 * same object on every later call.
 */
package ir.dorravo.notification.messaging

import messaging.MessageSender

import ir.dorravo.internal.messaging.message.MessageCourier_Provider

/**
 * Lazily creates and keeps a single [MessageSender].
 */
internal object MessageSender_Provider {
    private var instance: MessageSender? = null
    fun get(): MessageSender {
        if(instance == null)
            instance = MessageSender(MessageCourier_Provider.get())
        return instance!!
    }
}
