/*
 * Holds the Request model, whose roomId and description map to same-named JSON keys and default to
 * null.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class RoomReport {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "description") val description: String? = null
    )
}
