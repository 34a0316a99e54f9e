/*
 * Holds one room media entry as JSON, with ids, an order, type tags and a base64 string field;
 * every field is optional and defaults to null.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomMediaBodyDto(

	@field:Json(name = "roomId")
    val roomId: Long? = null,

	@field:Json(name = "mediaId")
    val mediaId: Int? = null,

	@field:Json(name = "order")
    val order: Int? = null,

	@field:Json(name = "base64")
    val base64: String? = null,

	@field:Json(name = "mediaType")
    val mediaType: String? = null,

	@field:Json(name = "ownerType")
    val ownerType: String? = null
)
