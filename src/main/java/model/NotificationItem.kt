package model

/**
 * One row of the notification center: [kind] picks its icon, [seen] whether it shows as read, and
 * [link] is the app link that a click on it opens (empty when there is none).
 */
data class NotificationItem(
    val id: Long,
    val title: String,
    val description: String,
    val kind: Kind,
    val seen: Boolean,
    val link: String,
) {
    /** In the order of the controller's icons: removed, added, payment failed. */
    enum class Kind { REMOVED, ADDED, PAYMENT_FAILED }
}
