package app.hosting.mapper

import ir.cyvimex.remote.model.authentication.Notification
import model.NotificationItem

/**
 * Handed to HostRoomRepository by the DI graph; it keeps no state. Maps the API's notifications to
 * the notification center's rows.
 */
class NotificationMapper {
    /**
     * A notification already read ("Seen") shows as read. Its kind picks the row's icon: a type
     * naming a cancellation or rejection is REMOVED, one naming a failed payment PAYMENT_FAILED,
     * any other ADDED.
     */
    fun map(item: Notification.Item): NotificationItem {
        val type = item.notificationType.orEmpty()
        val kind = when {
            type.contains("Cancel", ignoreCase = true) || type.contains("Reject", ignoreCase = true) -> NotificationItem.Kind.REMOVED
            type.contains("Payment", ignoreCase = true) && type.contains("Fail", ignoreCase = true) -> NotificationItem.Kind.PAYMENT_FAILED
            else -> NotificationItem.Kind.ADDED
        }
        return NotificationItem(
            id = item.notificationId ?: 0L,
            title = item.title.orEmpty(),
            description = item.description.orEmpty(),
            kind = kind,
            seen = item.notificationStatus == "Seen",
            link = item.redirectUrl.orEmpty(),
        )
    }
}
