/*
 * Runs as a task that decides whether the app behind a pending download got installed, and reports
 * the outcome as a TrackNotification. It finds the pending install by the download_id input. It
 * then compares the package's current last update time with the one recorded for that install. It
 * sends either an AppInstall or an AppNotInstall event, with timing signals taken from the
 * message's interaction stats. Both outcomes then drop the message's interaction record and the
 * pending install.
 */
package ir.dorravo.notification.tasks

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters

import config.TaskConfig
import core.ServiceLocator
import di.NotificationComponent
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.notification.internal.NotificationException
import ir.dorravo.notification.messaging.TrackNotification
import ir.dorravo.notification.push.AppInstallException
import logging.Logger
import messaging.SendPriority
import worker.ResultCallback

/**
 * Checks whether the app of a pending install got installed and sends the result to the server
 */
internal class InstallationCheckTask(context: Context, workerParameters: WorkerParameters) :
    MetrixTask("InstallationCheck", context, workerParameters) {

    override fun doWork(callback: ResultCallback) {
        val notificationInstaller =
            ServiceLocator.get(NotificationComponent::class.java)?.appInstaller() ?: throw NotificationException("Component not found")

        // A missing download_id reads as 0. Pending installs are keyed by the id's decimal string,
        // so id 0 looks up "0".
        val downloadId = inputData.getLong("download_id", 0L)

        // Throwing here happens before any event is sent or any record is removed.
        val pendingInstall = notificationInstaller.pendingInstalls.get(downloadId.toString())
            ?: throw AppInstallException("Attempting to get pending install which does not exist", null)

        val appInfo = notificationInstaller.applicationInfoHelper.getApplicationDetails(pendingInstall.packageName)
        val installedAt = appInfo?.lastUpdateTime
        val beforeUpdateTime = pendingInstall.existingVersion
        // The install counts as done when the package exists with an update time, and either no
        // time was recorded or the time moved forward. For example, recorded 1000 and current 2000
        // report AppInstall. Equal times, or a package not found, report AppNotInstall.
        if (appInfo != null && installedAt != null && (pendingInstall.lastUpdateTime == null || installedAt > pendingInstall.lastUpdateTime)) {
            Logger.d(
                "Notification",
                "Notification Action",
                "Sending notification apk install success event to server",
                "Message Id" to pendingInstall.messageId
            )
            val aggregatedEventInfo = notificationInstaller.interactionManager.getInteractionStats(pendingInstall.messageId)
            // Signal values are all strings. Only this success event carries appInfo's toString
            // form. Each optional entry is added only when its source value is non-null.
            val signals = mutableMapOf(
                "appInfo" to appInfo.toString(),
                "installCheckedAt" to System.currentTimeMillis().toString() // Time of this checking installation action
            ).apply {
                beforeUpdateTime?.let {
                    this["previousVersion"] = it // Last version of app
                }
                // Stats may be null for an unknown message; in that case none of the three
                // timestamps is added.
                aggregatedEventInfo?.publishedAt?.toMillis()?.let {
                    this["publishedAt"] = it.toString() // publish time of notification
                }

                aggregatedEventInfo?.clickedAt?.toMillis()?.let {
                    this["clickedAt"] = it.toString() // click time of notification
                }

                aggregatedEventInfo?.downloadedAt?.toMillis()?.let {
                    this["downloadedAt"] = it.toString() // download time of notification
                }
            }
            notificationInstaller.interactionManager.messageSender.dispatcher.sendMessage(
                TrackNotification(
                    "AppInstall",
                    pendingInstall.messageId,
                    signals
                ),
                SendPriority.WHENEVER,
                false
            )
            // The interaction record is removed only after its stats were read into the signals
            // above.
            notificationInstaller.interactionManager.interactions.remove(pendingInstall.messageId)
        } else {
            Logger.d(
                "Notification",
                "Notification Action",
                "Sending notification apk not installed event to server",
                "Message Id" to pendingInstall.messageId
            )
            val aggregatedEventInfo = notificationInstaller.interactionManager.getInteractionStats(pendingInstall.messageId)
            // Same optional signals as the success branch, minus appInfo.
            val signals = mutableMapOf(
                "installCheckedAt" to System.currentTimeMillis().toString() // Time of this checking installation action
            ).apply {
                beforeUpdateTime?.let {
                    this["previousVersion"] = it // Last version of app
                }
                aggregatedEventInfo?.publishedAt?.toMillis()?.let {
                    this["publishedAt"] = it.toString() // publish time of notification
                }

                aggregatedEventInfo?.clickedAt?.toMillis()?.let {
                    this["clickedAt"] = it.toString() // click time of notification
                }

                aggregatedEventInfo?.downloadedAt?.toMillis()?.let {
                    this["downloadedAt"] = it.toString() // download time of notification
                }
            }
            notificationInstaller.interactionManager.messageSender.dispatcher.sendMessage(
                TrackNotification(
                    "AppNotInstall",
                    pendingInstall.messageId,
                    signals
                ),
                SendPriority.WHENEVER,
                false
            )
            notificationInstaller.interactionManager.interactions.remove(pendingInstall.messageId)
        }
        // Runs for both outcomes. A later check with the same download_id will throw, because the
        // pending install is gone.
        notificationInstaller.pendingInstalls.remove(downloadId.toString()) // remove pending install

        // Success is reported whether or not the app was found installed; only a missing component
        // or pending install ends the task with an exception.
        callback.success()
    }

    class InstallationCheckTaskConfig : TaskConfig() {
        override fun getTaskClass() = InstallationCheckTask::class

        /**
         * NOT_REQUIRED lets the check run without a connection. The event goes through the message
         * dispatcher, not a direct request.
         */
        override fun getRequiredNetworkType() = NetworkType.NOT_REQUIRED
    }
}
