/*
 * Builds the Android notification pieces used for hosting requests: a high-importance channel,
 * per-booking notification ids and PendingIntents that reopen the app at a booking's hosting
 * detail. Ids come from hashCode of a fixed prefix plus the booking id, so the same booking always
 * maps to the same Int. createDetailIntent builds the direction and an id, and createPendingIntent
 * wraps them in an activity PendingIntent.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import app.deeplink.HostingDetailDirection
import app.analytics.AnalyticsTracker

class HostingNotifications(val context: Context,private val tracker: AnalyticsTracker) {
    companion object {
        /**
         * For example, booking 42 gives the id "hosting-42".hashCode(), so re-posting for that
         * booking reuses the same notification slot.
         */
        fun hostingNotificationId(bookingId: Long): Int {
            return "hosting-$bookingId".hashCode()
        }

        fun createChannel(): NotificationChannelCompat {
            // The channel id is fixed, and IMPORTANCE_HIGH lets these notifications appear as
            // heads-up alerts.
            return NotificationChannelCompat.Builder("hosting-channel", NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("Hosting Channel")
                .setDescription("This channel is used for notifying user when new Hosting request received.")
                .build()
        }
    }

    fun createPendingIntent(id: Int, direction: HostingDetailDirection): PendingIntent {
        // setPackage limits resolution of the custom action to this app's own activities, and the
        // direction travels as an extra.
        val intent = Intent("internal.cyvimex.app.open").setPackage(context.packageName)
            .putExtra("direction", direction)
        // The id is used as the request code, so intents that differ only in their extras still
        // yield separate PendingIntents, because Android ignores extras when matching them.
        return PendingIntent.getActivity(
            context,
            id,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    fun createDetailIntent(bookingId: Long): PendingIntent {
        // The "hosting-detail-" prefix means this request code is hashed from a different string
        // than the notification id for the same booking.
        val notificationId = "hosting-detail-$bookingId".hashCode()
        val direction = HostingDetailDirection(bookingId, false)
        return createPendingIntent(notificationId, direction)
    }

}
