/*
 * Moshi-mapped JSON model of an image tag with a nullable description, icon and name and an
 * optional integer order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageTagDto(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "order") val order: Int?
)
