/*
 * One chat message; its text and date may be null, but the ids and read flag may not.
 */
package app.model

import java.util.Date

data class ChatMessageEntity(
    val messageId: Long,
    val senderId: Long,
    val message: String?,
    val date: Date?,
    val isRead: Boolean
)
