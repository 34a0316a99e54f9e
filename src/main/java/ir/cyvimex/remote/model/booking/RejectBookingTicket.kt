/*
 * Defines a Moshi request with a booking id, a reason sent under key "reason", and changingWay
 * defaulting to "Api".
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class RejectBookingTicket {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId")
        val bookingId: Long,
        @Json(name = "reason")
        val reasonId: String,
        @Json(name = "changingWay")
        val changingWay: String = "Api"
    )
}
