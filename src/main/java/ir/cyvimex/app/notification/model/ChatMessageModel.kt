/*
 * Holds a chat message payload, with Json annotations mapping server keys to properties, for
 * example "userId" to senderId and "createdOn" to date. Every property is nullable and defaults to
 * null, so any key may be absent. generateAdapter makes Moshi use ChatMessageModelJsonAdapter for
 * this class.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ChatMessageModel(
    @Json(name = "bookingId")
    val bookingId: Long? = null,
    @Json(name = "messageId")
    val messageId: Long? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "userId")
    val senderId: Long? = null,
    @Json(name = "createdOn")
    val date: Date? = null,
    @Json(name = "isMessageRead")
    val isRead: Boolean? = null,
    @Json(name = "cityName")
    val cityName: String? = null,
    @Json(name = "roomName")
    val roomName: String? = null,
    @Json(name = "partnerDisplayName")
    val partnerName: String? = null,
    @Json(name = "partnerProfileImageId")
    val partnerImageId: Long? = null
)
