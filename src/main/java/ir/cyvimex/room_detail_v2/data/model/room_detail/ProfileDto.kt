/*
 * Holds a host profile parsed from JSON; every property is nullable, so a missing key simply
 * yields null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDto(
    @Json(name = "description") val description: String?,
    @Json(name = "hostId") val hostId: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "profileImageId") val profileImageId: Int?
)
