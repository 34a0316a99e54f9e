/*
 * Holds one comment as carried in JSON, with sender details, flags, point lists and nested
 * replies; every property is optional and defaults to null.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Keys match the property names except profileImageId, which fills senderImageId; a key left out
 * and a key sent as null both end as null here, so callers cannot tell the two apart.
 */
@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "commentId")
    val commentId: Long? = null,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "creationDateTime")
    val creationDateTime: Date? = null,
    @Json(name = "point")
    val point: Float? = null,
    @Json(name = "senderUserId")
    val senderUserId: Long? = null,
    @Json(name = "profileImageId")
    val senderImageId: Long? = null,
    @Json(name = "senderDisplayName")
    val senderDisplayName: String? = null,
    @Json(name = "isFromCyvimex")
    val isFromCyvimex: Boolean? = null,
    @Json(name = "isFromHost")
    val isFromHost: Boolean? = null,
    @Json(name = "recomendationType")
    val recomendationType: String? = null,
    @Json(name = "positivePoints")
    val positivePoints: List<String>? = null,
    @Json(name = "negativePoints")
    val negativePoints: List<String>? = null,
    @Json(name = "allowReplyStatus")
    val allowReplyStatus: Boolean? = null,
    @Json(name = "isAllowReply")
    val isAllowReply: Boolean? = null,
    @Json(name = "roomName")
    val roomName: String? = null,
    @Json(name = "roomId")
    val roomId: Long? = null,
    @Json(name = "replies")
    val replies: List<Reply>? = null,
)
