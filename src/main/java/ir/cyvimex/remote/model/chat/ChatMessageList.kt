/*
 * Holds the Moshi models for a chat message list response: a wrapper whose "value" array carries
 * message items. Every item field is nullable and defaults to null when its key is absent.
 */
package ir.cyvimex.remote.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class ChatMessageList {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val messageList: List<MessageItem?>?
    ) {
        @JsonClass(generateAdapter = true)
        data class MessageItem(
            @Json(name = "messageId") val messageId: Long? = null,
            @Json(name = "message") val message: String? = null,
            @Json(name = "userId") val senderId: Long? = null,
            @Json(name = "createdOn") val date: Date? = null,
            @Json(name = "isMessageRead") val isRead: Boolean? = null,
        )
    }
}
