/*
 * Two single-field bodies: a request naming a room by roomId and a response carrying isFavored,
 * both nullable with null defaults and Moshi-generated adapters.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Favorite {
    @JsonClass(generateAdapter = true)
    data class Request(@Json(name = "roomId") val roomId: Long? = null)

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "isFavored") val isFavored: Boolean? = null
    )
}
