/*
 * Holds one detail entry parsed from JSON. Through items it nests further RoomDetailItemDto
 * entries of the same type, so a list can form a tree of any depth; absent keys stay null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomDetailItemDto(
    @Json(name = "description") val description: String?,
    @Json(name = "drivePathDescription") val drivePathDescription: String?,
    @Json(name = "footPathDescription") val footPathDescription: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "order") val order: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "typeDuration") val typeDuration: String?,
    @Json(name = "items") val items: List<RoomDetailItemDto>?,
    @Json(name = "textColor") val textColor: String?
)
