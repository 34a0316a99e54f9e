/*
 * Moshi-mapped JSON model of a named group with an icon and an optional list of AttributeDto
 * items.
 */
package ir.cyvimex.room_detail_v2.data.model.room_attributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CynoVoDto(
    @Json(name = "icon") val icon: String?,
    @Json(name = "items") val items: List<AttributeDto>?,
    @Json(name = "name") val name: String?
)
