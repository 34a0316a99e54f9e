/*
 * Holds the request body that saves a room's geographic details: its coordinates, whether
 * foot-path and dirt-road access exist with their descriptions, and a list of areas. Every
 * property is nullable, and only roomAreas has a default, an empty list.
 */
package ir.cyvimex.new_room_registration.data.model.geo_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveRoomGeoInfoBodyDto(
    @Json(name = "creationStep")
    val creationStep: String?,
    @Json(name = "roomId")
    val roomId: Long?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "hasFootPath")
    val hasFootPath: Boolean?,
    @Json(name = "footPathDescription")
    val footPathDescription: String?,
    @Json(name = "hasDirtRoad")
    val hasDirtRoad: Boolean?,
    @Json(name = "dirtRoadDescription")
    val dirtRoadDescription: String?,
    @Json(name = "roomAreas")
    val roomAreas: List<Any>? = emptyList()
)
