/*
 * Returns one NotificationStorage, built on the first get() from the app info helper and storage
 * providers; afterwards the cached instance is handed back without rebuilding.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.di.MetrixStorage_Provider
import ir.dorravo.utils.common.ApplicationInfoHelper_Provider

import notificationcore.NotificationStorage

object NotificationStorage_Provider {
    private lateinit var instance: NotificationStorage

    fun get(): NotificationStorage {
        if (!this::instance.isInitialized) {
            instance = NotificationStorage(
                ApplicationInfoHelper_Provider.get(),
                MetrixStorage_Provider.get(),
            )
        }
        return instance
    }
}
