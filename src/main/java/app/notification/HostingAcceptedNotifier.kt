/*
 * Posts the success notification for an accepted hosting request and shows a short toast with the
 * same title. Inside with(worker.notificationFactory), context and createDetailIntent are taken
 * from that factory, and the tap opens the intent built for requestId. The channel is registered
 * before notify, and the id comes from HostingNotifications.hostingNotificationId(requestId).
 */
package app.notification

import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ir.cyvimex.app.R
import ir.cyvimex.notification.AcceptHostingRequestWorker

class HostingAcceptedNotifier(
    private val worker: AcceptHostingRequestWorker,
    private val requestId: Long
) {
    suspend operator fun invoke() {
        with(worker.notificationFactory) {
            val notification =
                NotificationCompat.Builder(context, "hosting-channel").apply {
                    setSmallIcon(R.drawable.ic_launcher_notification)
                    setContentTitle(context.getString(R.string.acceptHostingRequestNotification_title))
                    // Auto-cancel removes the notification from the shade once it is tapped.
                    setAutoCancel(true)
                    setContentIntent(createDetailIntent(requestId))
                }.build()
            val publisher = NotificationManagerCompat.from(context)
            publisher.createNotificationChannelsCompat(listOf(HostingNotifications.createChannel()))
            publisher.notify(HostingNotifications.hostingNotificationId(requestId), notification)
            with(worker.applicationContext) {
                Toast.makeText(this, R.string.acceptHostingRequestNotification_title, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
