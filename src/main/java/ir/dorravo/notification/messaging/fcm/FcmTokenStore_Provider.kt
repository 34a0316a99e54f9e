/*
 * Creates the FcmTokenStore on first get() from the FcmServiceManager and storage singletons, so
 * it uses the same objects other consumers of those providers get.
 */
package ir.dorravo.notification.messaging.fcm

import fcm.FcmTokenStore

import ir.dorravo.notification.di.MetrixStorage_Provider

/**
 * Lazily creates and keeps a single [FcmTokenStore].
 */
internal object FcmTokenStore_Provider {
    private var instance: FcmTokenStore? = null
    fun get(): FcmTokenStore {
        if(instance == null)
            instance = FcmTokenStore(FcmServiceManager_Provider.get(), MetrixStorage_Provider.get())
        return instance!!
    }
}
