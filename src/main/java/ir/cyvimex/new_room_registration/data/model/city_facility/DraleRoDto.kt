/*
 * Holds one item read from JSON with four nullable fields, so any missing or null key simply
 * becomes null.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraleRoDto(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "isPrimary")
    val isPrimary: Boolean?,
    @Json(name = "isRequired")
    val isRequired: Boolean?
)
