/*
 * Request body for opening a booking. Several properties differ from their JSON keys: passengerId
 * is sent as "guestId" and isBookingForMySelf as "isBookingForUser".
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class BookingOpen {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId") val bookingI: Long? = null,
        @Json(name = "guestId") var passengerId: Long? = null,
        @Json(name = "isBookingForUser") var isBookingForMySelf: Boolean? = null,
        @Json(name = "userNationalCode") var userNationalCode: String? = null
    )
}
