/*
 * Holds the single NotificationController, created on the first get() from fifteen constructor
 * arguments, each fetched from another provider. Those providers build their own objects on
 * demand, so the first call can set off a chain of constructions, run in argument order. Later
 * calls skip all of it and return the cached instance.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.NotificationLifecycle_Provider
import ir.dorravo.notification.di.Context_Provider
import ir.dorravo.notification.di.MetrixMoshi_Provider
import ir.dorravo.notification.di.MetrixStorage_Provider
import ir.dorravo.notification.di.TaskScheduler_Provider
import ir.dorravo.notification.utils.FileDownloader_Provider
import ir.dorravo.notification.utils.ScreenWaker_Provider
import ir.dorravo.utils.common.ApplicationInfoHelper_Provider

import notificationcore.NotificationController

object NotificationController_Provider {
    private lateinit var instance: NotificationController

    fun get(): NotificationController {
        if (!this::instance.isInitialized) {
            // The builder factory, reporters, settings, storage and error handler passed here are
            // the same cached objects that other providers hand out, so any state kept in them is
            // shared with those users.
            instance = NotificationController(
                Context_Provider.get(),
                NotificationBuilderFactory_Provider.get(),
                NotificationStatusReporter_Provider.get(),
                NotificationInteractionReporter_Provider.get(),
                ScreenWaker_Provider.get(),
                TaskScheduler_Provider.get(),
                MetrixMoshi_Provider.get(),
                NotificationSettings_Provider.get(),
                NotificationStorage_Provider.get(),
                NotificationErrorHandler_Provider.get(),
                NotificationLifecycle_Provider.get(),
                ApplicationInfoHelper_Provider.get(),
                FileDownloader_Provider.get(),
                MetrixStorage_Provider.get(),
                MetrixStorage_Provider.get(),
            )
        }
        return instance
    }
}
