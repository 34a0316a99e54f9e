/*
 * Holds the JSON shapes for saving a room's name and description: the Request requires roomId,
 * roomName and roomDescription, while each Response field defaults to null when its name is
 * absent.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SaveNameInfo {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "roomName") val roomName: String,
        @Json(name = "roomDescription") val roomDescription: String
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomName") val roomName: String? = null,
        @Json(name = "roomDescription") val roomDescription: String? = null
    )
}
