/*
 * Creates the PostOffice on first get() from the Moshi that MetrixMoshi_Provider supplies, then
 * returns that same object afterwards.
 */
package ir.dorravo.notification.messaging

import messaging.PostOffice

import ir.dorravo.notification.di.MetrixMoshi_Provider

/**
 * Lazily creates and keeps a single [PostOffice].
 */
internal object PostOffice_Provider {
    private var instance: PostOffice? = null
    fun get(): PostOffice {
        if(instance == null)
            instance = PostOffice(MetrixMoshi_Provider.get())
        return instance!!
    }
}
