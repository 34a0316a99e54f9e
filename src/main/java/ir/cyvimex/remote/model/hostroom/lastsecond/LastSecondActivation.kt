/*
 * Models a last-second activation reply read by a generated Moshi adapter; all fields are
 * nullable, so missing JSON keys become null.
 */
package ir.cyvimex.remote.model.hostroom.lastsecond

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class LastSecondActivation {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomId") val _roomId: Long? = null,
        @Json(name = "lastSecondDiscount") val lastSecondDiscount: Int? = null,
        @Json(name = "startTime") val startHourTime: Int? = null,
    )
}
