/*
 * Moshi-mapped JSON model of an attribute whose description, icon and name may each be null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_attributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributeDto(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "name") val name: String?
)
