/*
 * Groups the request and response bodies for saving a room type. A Request requires a rent type
 * and a room type id but may carry a null roomId. A Response requires only roomId.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SaveRoomType {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val existingRoomId: Long?,
        @Json(name = "roomRentType") val rentType: String,
        @Json(name = "roomTypeId") val roomTypeId: Long,
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "roomTypeId") val roomTypeId: Long? = null,
        @Json(name = "roomRentType") val rentType: String? = null,
    )
}
