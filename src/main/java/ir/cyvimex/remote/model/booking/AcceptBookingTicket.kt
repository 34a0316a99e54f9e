/*
 * Holds the JSON body for accepting a booking ticket: a nullable `bookingId` and a `changingWay`
 * that falls back to "Api" when the key is absent.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal object AcceptBookingTicket {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId") val bookingId: Long? = null,
        @Json(name = "changingWay") val changingWay: String = "Api",


        )

}
