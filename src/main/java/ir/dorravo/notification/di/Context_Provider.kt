/*
 * Returns the Context held by the core component in CoreComponentHolder, read anew on each call.
 */
package ir.dorravo.notification.di

import Be.CoreComponentHolder
import android.content.Context

object Context_Provider {
    fun get(): Context =
        CoreComponentHolder.coreComponent.context
}
