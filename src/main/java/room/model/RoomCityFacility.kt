/*
 * Immutable link from a room to a city facility, with walking and driving distances stored as
 * text.
 */
package room.model

import app.model.distance.CityFacility

data class RoomCityFacility(
    val id: Long,
    val roomId: Long?,
    val cityFacilityId: Long?,
    val cityFacility: CityFacility?,
    val walkingDistance: String?,
    val drivingDistance: String?
)
