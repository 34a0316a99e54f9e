/*
 * Holds a room's capacity settings sent to or received from a remote API as JSON; every property
 * is nullable and defaults to null, so a payload missing any key still yields an instance.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.common.result.TimeOfDay

/**
 * The JSON keys checkOut and calendarLastActiveDay differ from their property names, so renaming a
 * property leaves the wire format unchanged.
 */
@JsonClass(generateAdapter = true)
data class SaveRoomCapacity(
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "personCapacity") val capacity: Int? = null,
    @Json(name = "extraPersonCapacity") val extraPerson: Int? = null,
    @Json(name = "checkInStartTime") val checkInStartTime: TimeOfDay? = null,
    @Json(name = "checkInEndTime") val checkInEndTime: TimeOfDay? = null,
    @Json(name = "checkOut") val checkOutTime: TimeOfDay? = null,
    @Json(name = "minNights") val minNights: Int? = null,
    @Json(name = "maxNights") val maxNights: Int? = null,
    @Json(name = "calendarLastActiveDay") val calenderLastActiveDay: String? = null,
    @Json(name = "fullTimeReception") val fullTimeReception: Boolean? = null,
)
