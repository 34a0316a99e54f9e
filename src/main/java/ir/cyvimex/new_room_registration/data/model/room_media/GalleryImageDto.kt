/*
 * Holds one gallery image entry of a room's media as read from JSON, with each field optional and
 * null when absent.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi serializes this type through GalleryImageDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class GalleryImageDto(

	@field:Json(name = "id")
    val id: Long? = null,

	@field:Json(name = "mediaId")
    val mediaId: Long? = null,

	@field:Json(name = "fileName")
    val fileName: String? = null,

	@field:Json(name = "mediaType")
    val mediaType: String? = null,

	@field:Json(name = "order")
    val order: Int? = null
)
