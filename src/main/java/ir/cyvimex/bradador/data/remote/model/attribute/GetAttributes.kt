/*
 * Moshi request body carrying a room id and a list of room attribute ids.
 */
package ir.cyvimex.bradador.data.remote.model.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class GetAttributes {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "roomAttributeIds") val attributes: List<Long>
    )
}
