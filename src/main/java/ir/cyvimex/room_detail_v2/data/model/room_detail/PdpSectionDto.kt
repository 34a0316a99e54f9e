/*
 * Describes one PdpSectionDto section as it appears in JSON, with every field nullable so any key
 * may be absent. PdpSectionDtoJsonAdapter in this package reads and writes it.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.comment.CommentDto
import ir.cyvimex.remote.model.comment.MediaDto

/**
 * With generateAdapter = true, Moshi looks for a class named PdpSectionDtoJsonAdapter in the same
 * package. Two Kotlin names differ from their JSON keys: "media" feeds images and "items" feeds
 * roomDetailItems, and the adapter must keep that mapping.
 */
@JsonClass(generateAdapter = true)
data class PdpSectionDto(
    @Json(name = "cancelRuleDescription")
    val cancelRuleDescription: String?,
    @Json(name = "cancelRuleTitle")
    val cancelRuleTitle: String?,
    @Json(name = "comments")
    val comments: List<CommentDto>?,
    @Json(name = "count")
    val count: Int?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "hostId")
    val hostId: Int?,

    @Json(name = "icon")
    val icon: String?,
    @Json(name = "imageTags")
    val imageTags: List<ImageTagDto>?,
    @Json(name = "media")
    val images: List<MediaDto>?,
    @Json(name = "items")
    val roomDetailItems: List<RoomDetailItemDto>?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "order")
    val order: Int?,
    @Json(name = "profile")
    val profile: ProfileDto?,
    @Json(name = "roomAreas")
    val roomAreas: List<RoomAreaDto>?,
    @Json(name = "sectionType")
    val sectionType: String?,
    @Json(name = "tabName")
    val tabName: String?,
    @Json(name = "video")
    val video: MediaDto?,
    @Json(name = "commentsMedia")
    val commentsMedia: List<CommentDto>?
)
