/*
 * Returns the TaskScheduler held by the core component in CoreComponentHolder, read anew on each
 * call.
 */
package ir.dorravo.notification.di

import Be.CoreComponentHolder
import l8.TaskScheduler

object TaskScheduler_Provider {
    fun get(): TaskScheduler =
        CoreComponentHolder.coreComponent.taskScheduler
}
