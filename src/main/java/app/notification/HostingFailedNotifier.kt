/*
 * Posts the error notification for a hosting request that could not be accepted, with the
 * failure's error turned into text by toMessage, then shows that text in a toast. It follows the
 * same order as the accepted case: build on "hosting-channel", register the channel, notify under
 * hostingNotificationId(requestId), and point the tap at createDetailIntent(requestId).
 */
package app.notification

import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.common.result.toMessage
import app.common.result.Result
import ir.cyvimex.app.R
import ir.cyvimex.notification.AcceptHostingRequestWorker

class HostingFailedNotifier(
    private val worker: AcceptHostingRequestWorker,
    private val requestId: Long,
    private val failure: Result.Failure<*>
) {
    suspend operator fun invoke() {
        with(worker.notificationFactory) {
            val message = failure.error.toMessage(worker.applicationContext)
            val notification =
                NotificationCompat.Builder(context, "hosting-channel").apply {
                    setSmallIcon(R.drawable.ic_launcher_notification)
                    setContentTitle(context.getString(R.string.acceptHostingRequestNotification_errorTitle))
                    setContentText(message)
                    setAutoCancel(true)
                    setContentIntent(createDetailIntent(requestId))
                }.build()
            val publisher = NotificationManagerCompat.from(context)
            publisher.createNotificationChannelsCompat(listOf(HostingNotifications.createChannel()))
            publisher.notify(HostingNotifications.hostingNotificationId(requestId), notification)
            with(worker.applicationContext) {
                // The error is converted again here with the application context, so the toast
                // gets its own copy of the same message.
                Toast.makeText(this, failure.error.toMessage(this), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
