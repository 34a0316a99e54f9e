/*
 * Holds one media item read from or written as JSON, where every field may be absent and defaults
 * to null and an item can nest further items in two lists.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomMediaDto(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "mediaId") val mediaId: Long? = null,
    @Json(name = "order") val order: Int? = null,
    @Json(name = "fileName") val fileName: String? = null,
    @Json(name = "mediaType") val mediaType: String? = null,
    @Json(name = "galleryImages") val galleryImages: List<RoomMediaDto>? = null,
    @Json(name = "ownerTypeImages") val ownerTypeImages: List<RoomMediaDto>? = null,
)
