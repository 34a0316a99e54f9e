/*
 * Builds the MessageRegistrar on first get() from the registry provider's instance, then returns
 * that same object on every later call.
 */
package ir.dorravo.notification.messaging

import messaging.MessageRegistrar

import ir.dorravo.internal.messaging.message.MessageRegistry_Provider

/**
 * Lazily creates and keeps a single [MessageRegistrar].
 */
internal object MessageRegistrar_Provider {
    private var instance: MessageRegistrar? = null
    fun get(): MessageRegistrar {
        if(instance == null)
            instance = MessageRegistrar(MessageRegistry_Provider.get())
        return instance!!
    }
}
