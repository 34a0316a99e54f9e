/*
 * Describes one room area parsed from JSON; its JSON key items fills roomAreaItems, and any absent
 * key leaves null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomAreaDto(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "items") val roomAreaItems: List<RoomDetailItemDto>?,
    @Json(name = "name") val name: String?,
    @Json(name = "order") val order: Int?
)
