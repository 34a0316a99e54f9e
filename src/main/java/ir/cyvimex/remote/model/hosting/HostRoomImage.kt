/*
 * Describes a JSON body listing media entries, each with an id, an order and a type string; Moshi
 * generates the adapters, and any absent key decodes to null.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class HostRoomImage {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "allMedia") val allMedia: List<Image>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "mediaId") val mediaId: Long? = null,
            @Json(name = "order") val order: Int? = null,
            @Json(name = "mediaType") val mediaType: String? = null,
        )
    }
}
