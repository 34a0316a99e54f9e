/*
 * One reply. body, date and senderName may be null, but senderImageUrl may not, and the two source
 * flags are independent.
 */
package app.model

import java.util.Date

data class ReplyEntity(
    val id: Long,
    val replyId: Long,
    val body: String?,
    val date: Date?,
    val isFromHost: Boolean,
    val isFromPlatform: Boolean,
    val senderName: String?,
    val senderImageUrl: String
)
