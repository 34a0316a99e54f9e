/*
 * Links a room to a DraleRoDto, with walking and driving distance times kept as strings; only id
 * is non-null, so decoding requires it.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.new_room_registration.data.model.city_facility.DraleRoDto

@JsonClass(generateAdapter = true)
data class RoomDraleRoDto(
    @Json(name = "id") val id: Long,
    @Json(name = "roomId") val roomId: Long?,
    @Json(name = "draleRoId") val draleRoId: Long?,
    @Json(name = "draleRo") val draleRo: DraleRoDto?,
    @Json(name = "walkingDistanceTime") val walkingDistanceTime: String?,
    @Json(name = "drivingDistanceTime") val drivingDistanceTime: String?,
)
