/*
 * Moshi-mapped JSON model of a room's location: city names, room type and state name, each
 * defaulting to null when missing.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHierarchyDto(
    @Json(name = "cityEnName") val cityEnName: String? = null,
    @Json(name = "cityName") val cityName: String? = null,
    @Json(name = "roomType") val roomType: String? = null,
    @Json(name = "stateName") val stateName: String? = null
)
