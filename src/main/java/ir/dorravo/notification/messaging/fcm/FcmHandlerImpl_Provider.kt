/*
 * Creates the FcmHandlerImpl on first get() over the FcmMessaging singleton and reuses it for
 * every later call.
 */
package ir.dorravo.notification.messaging.fcm

import fcm.FcmHandlerImpl

/**
 * Lazily creates and keeps a single [FcmHandlerImpl].
 */
internal object FcmHandlerImpl_Provider {
    private var instance: FcmHandlerImpl? = null
    fun get(): FcmHandlerImpl {
        if(instance == null)
            instance = FcmHandlerImpl(FcmMessaging_Provider.get())
        return instance!!
    }
}
