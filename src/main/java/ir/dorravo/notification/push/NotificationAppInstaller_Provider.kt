/*
 * Hands out one shared NotificationAppInstaller, built on the first get() call from the context,
 * interaction reporter, task scheduler, app info helper and storage taken from their own
 * providers; each later call returns that same object.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.di.Context_Provider
import ir.dorravo.notification.di.MetrixStorage_Provider
import ir.dorravo.notification.di.TaskScheduler_Provider
import ir.dorravo.utils.common.ApplicationInfoHelper_Provider

object NotificationAppInstaller_Provider {
    private lateinit var instance: NotificationAppInstaller

    fun get(): NotificationAppInstaller {
        if (!this::instance.isInitialized) {
            instance = NotificationAppInstaller(
                Context_Provider.get(),
                NotificationInteractionReporter_Provider.get(),
                TaskScheduler_Provider.get(),
                ApplicationInfoHelper_Provider.get(),
                MetrixStorage_Provider.get(),
            )
        }
        return instance
    }
}
