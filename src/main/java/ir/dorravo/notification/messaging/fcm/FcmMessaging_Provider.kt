/*
 * Creates the FcmMessaging on first get() from the shared PostOffice and Moshi instances, so it
 * works with the same objects other users of those providers get.
 */
package ir.dorravo.notification.messaging.fcm

import fcm.FcmMessaging

import ir.dorravo.notification.di.MetrixMoshi_Provider
import ir.dorravo.notification.messaging.PostOffice_Provider

/**
 * Lazily creates and keeps a single [FcmMessaging].
 */
internal object FcmMessaging_Provider {
    private var instance: FcmMessaging? = null
    fun get(): FcmMessaging {
        if(instance == null)
            instance = FcmMessaging(PostOffice_Provider.get(), MetrixMoshi_Provider.get())
        return instance!!
    }
}
