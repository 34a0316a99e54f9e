/*
 * Lazily builds one NotificationBuilderFactory and keeps it for every later get() call. Its
 * context, settings, error handler, file downloader, storage and Moshi wrapper all come from the
 * matching providers, so the first call may also create those shared objects.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.di.Context_Provider
import ir.dorravo.notification.di.MetrixMoshi_Provider
import ir.dorravo.notification.di.MetrixStorage_Provider
import ir.dorravo.notification.utils.FileDownloader_Provider

import notificationcore.NotificationBuilderFactory

object NotificationBuilderFactory_Provider {
    private lateinit var instance: NotificationBuilderFactory

    fun get(): NotificationBuilderFactory {
        if (!this::instance.isInitialized) {
            instance = NotificationBuilderFactory(
                Context_Provider.get(),
                NotificationSettings_Provider.get(),
                NotificationErrorHandler_Provider.get(),
                FileDownloader_Provider.get(),
                MetrixStorage_Provider.get(),
                MetrixMoshi_Provider.get(),
            )
        }
        return instance
    }
}
