/*
 * Holds the room-type JSON model: Response wraps a nullable list of possibly null Items, and each
 * Item carries faName, typeId, imageUrl and description, all null by default.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class RoomType {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val value: List<Item?>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "faName")
            val faName: String? = null,
            @Json(name = "roomTypeId")
            val typeId: Long? = null,
            @Json(name = "imageUrl")
            val imageUrl: String? = null,
            @Json(name = "description")
            val description: String? = null,
        )
    }
}
