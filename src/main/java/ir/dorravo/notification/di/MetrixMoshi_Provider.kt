/*
 * Returns the MetrixMoshi held by the core component in CoreComponentHolder, read anew on each
 * call.
 */
package ir.dorravo.notification.di

import Be.CoreComponentHolder
import f8.MetrixMoshi

object MetrixMoshi_Provider {
    fun get(): MetrixMoshi =
        CoreComponentHolder.coreComponent.metrixMoshi
}
