/*
 * Holds one comment as it arrives in JSON, with each property mapped through @Json to a key of the
 * same spelling. Every property is nullable and has no default, so any missing or null key becomes
 * null, and consumers must handle null for each field.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated CommentDtoJsonAdapter instead of
 * reflection. That adapter's key list and constructor call must match the properties declared
 * here.
 */
@JsonClass(generateAdapter = true)
data class CommentDto(

    @Json(name = "allowReplyStatus")
    val allowReplyStatus: Boolean?,

    @Json(name = "body")
    val body: String?,

    @Json(name = "bookingId")
    val bookingId: Int?,

    @Json(name = "commentId")
    val commentId: Int?,

    @Json(name = "commentStatus")
    val commentStatus: Int?,

    @Json(name = "creationDateTime")
    val creationDateTime: String?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "isAllowReply")
    val isAllowReply: Boolean?,

    @Json(name = "isFromHost")
    val isFromHost: Boolean?,

    @Json(name = "isFromCyvimex")
    val isFromCyvimex: Boolean?,

    @Json(name = "negativePoints")
    val negativePoints: List<String?>?,

    @Json(name = "point")
    val point: Double?,

    @Json(name = "pointId")
    val pointId: Int?,

    @Json(name = "positivePoints")
    val positivePoints: List<String?>?,

    @Json(name = "profileImageId")
    val profileImageId: Int?,

    @Json(name = "recomendationType")
    val recomendationType: String?,

    @Json(name = "roomId")
    val roomId: Int?,

    @Json(name = "roomName")
    val roomName: String?,

    @Json(name = "senderDisplayName")
    val senderDisplayName: String?,

    @Json(name = "senderUserId")
    val senderUserId: Int?
)
