/*
 * Describes the JSON body of a host room's media list: a response holding nullable image entries,
 * where every field is nullable and defaults to null.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import media.MediaType

class HostRoomImage {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "allMedia")
        val allMedia: List<Image?>? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "mediaId")
            val mediaId: Long? = null,
            @Json(name = "order")
            val order: Int? = null,
            @Json(name = "mediaType")
            val mediaType: MediaType? = null,
            @Json(name = "mediaCategoryIds")
            val tagIds: List<Long?>? = null
        )
    }
}
