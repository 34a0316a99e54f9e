/*
 * Returns the MetrixStorage held by the core component in CoreComponentHolder, read anew on each
 * call.
 */
package ir.dorravo.notification.di

import Be.CoreComponentHolder
import f8.MetrixStorage

object MetrixStorage_Provider {
    fun get(): MetrixStorage =
        CoreComponentHolder.coreComponent.metrixStorage
}
