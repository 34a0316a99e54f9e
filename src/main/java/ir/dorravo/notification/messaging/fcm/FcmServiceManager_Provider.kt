/*
 * Creates the FcmServiceManager on first get() from the context and manifest providers, so those
 * providers are invoked only on that first call; later calls return the same instance.
 */
package ir.dorravo.notification.messaging.fcm

import fcm.FcmServiceManager

import ir.dorravo.notification.AppManifest_Provider
import ir.dorravo.notification.di.Context_Provider

/**
 * Lazily creates and keeps a single [FcmServiceManager].
 */
internal object FcmServiceManager_Provider {
    private var instance: FcmServiceManager? = null
    fun get(): FcmServiceManager {
        if(instance == null)
            instance = FcmServiceManager(Context_Provider.get(), AppManifest_Provider.get())
        return instance!!
    }
}
