// Stand-in for the attribution SDK's push component (`NotificationComponent`, also imported from
// `di`), which no registry serves here: the Moshi instance, the notification controller with its
// storage, the notification settings, the settings store and the app installer that its receivers and tasks use.
package components

import android.content.Context
import core.MetrixStorage
import fcm.FcmTokenSender
import fcm.FcmTokenStore
import ir.dorravo.notification.push.NotificationAppInstaller
import ir.dorravo.notification.tasks.FcmTokenRegistrationTask
import notificationcore.MetrixMoshi
import notificationcore.NotificationController
import notificationcore.NotificationInteractionReporter
import notificationcore.NotificationSettings
import notificationcore.NotificationStorage

class NotificationComponent(context: Context) {
    val metrixMoshi = MetrixMoshi()
    private val settings = NotificationSettings(context)
    val notificationController = NotificationController(context, NotificationStorage(context))

    private val metrixStorage = MetrixStorage(context)

    fun notificationSettings(): NotificationSettings = settings

    fun storage(): MetrixStorage = metrixStorage

    private val appInstaller = NotificationAppInstaller(context, NotificationInteractionReporter())

    fun appInstaller(): NotificationAppInstaller = appInstaller

    internal fun inject(task: FcmTokenRegistrationTask) {
        task.fcmTokenStore = FcmTokenStore(metrixStorage)
        task.fcmTokenSender = FcmTokenSender(metrixStorage)
    }
}
