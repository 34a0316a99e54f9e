/*
 * Creates the FcmTokenManager on first get() from four singletons. That first call also builds
 * FcmTokenStore, and through it FcmServiceManager, if they do not exist yet. Later calls return
 * the same instance.
 */
package ir.dorravo.notification.messaging.fcm

import fcm.FcmTokenManager

import ir.dorravo.notification.NotificationLifecycle_Provider
import ir.dorravo.notification.di.MetrixStorage_Provider
import ir.dorravo.notification.di.TaskScheduler_Provider

/**
 * Lazily creates and keeps a single [FcmTokenManager].
 */
internal object FcmTokenManager_Provider {
    private var instance: FcmTokenManager? = null
    fun get(): FcmTokenManager {
        if(instance == null)
            instance = FcmTokenManager(
                FcmTokenStore_Provider.get(),
                NotificationLifecycle_Provider.get(),
                TaskScheduler_Provider.get(),
                MetrixStorage_Provider.get()
            )
        return instance!!
    }
}
