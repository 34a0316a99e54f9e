/*
 * Describes one comment as read from or written to JSON: each property maps to the JSON key named
 * in its @Json annotation and is nullable, so an absent or null key leaves it null. Replies and
 * media are nested lists whose elements are ReplyDto and MediaDto objects, each decoded by its own
 * adapter.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With generateAdapter set, Moshi looks for the class named CommentDtoJsonAdapter in this package
 * and uses it for this type.
 */
@JsonClass(generateAdapter = true)
data class CommentDto(
    @Json(name = "allowReplyStatus") val allowReplyStatus: Boolean?,
    @Json(name = "body") val body: String?,
    @Json(name = "bookingId") val bookingId: Int?,
    @Json(name = "commentId") val commentId: Long?,
    @Json(name = "commentStatus") val commentStatus: Int?,
    @Json(name = "creationDateTime") val creationDateTime: Date?,
    @Json(name = "isAllowReply") val isAllowReply: Boolean?,
    @Json(name = "isFromHost") val isFromHost: Boolean?,
    @Json(name = "isFromCyvimex") val isFromCyvimex: Boolean?,
    @Json(name = "negativePoints") val negativePoints: List<String>?,
    @Json(name = "point") val point: Float?,
    @Json(name = "pointId") val pointId: Int?,
    @Json(name = "positivePoints") val positivePoints: List<String>?,
    @Json(name = "profileImageId") val profileImageId: Long?,
    @Json(name = "recomendationType") val recomendationType: String?,
    @Json(name = "roomId") val roomId: Long?,
    @Json(name = "roomName") val roomName: String?,
    @Json(name = "senderDisplayName") val senderDisplayName: String?,
    @Json(name = "senderUserId") val senderUserId: Long?,
    @Json(name = "replies") val replies: List<ReplyDto>?,
    @Json(name = "pdpMediaObject") val pdpMediaObject: List<MediaDto>?
)
