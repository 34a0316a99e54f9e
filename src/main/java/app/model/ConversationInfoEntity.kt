package app.model

import java.util.Date

/**
 * A booking's chat as the conversation screen shows it above the messages: the partner and the
 * signed-in user, whether this user is the host, the stay's dates, room and city, and whether
 * messages can be sent (notificationMessage says why not).
 */
data class ConversationInfoEntity(
    val isAllowMessaging: Boolean,
    val partner: GuestEntity?,
    val me: GuestEntity?,
    val meAsHost: Boolean?,
    val fromDate: Date?,
    val toDate: Date?,
    val roomName: String?,
    val cityName: String?,
    val notificationMessage: String?,
)
