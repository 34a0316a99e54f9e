/*
 * Forms a request body that pairs a room id with a list of media entries, each giving a media id
 * and type, and all fields default to null.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomMediaOrderBodyDto(
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "media") val media: List<MediaBodyDto>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class MediaBodyDto(
        @Json(name = "mediaId") val mediaId: Long? = null,
        @Json(name = "mediaType") val mediaType: String? = null,
    )
}
