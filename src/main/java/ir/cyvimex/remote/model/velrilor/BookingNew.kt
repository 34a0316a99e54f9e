/*
 * Request and response bodies for creating a booking. The request carries the room, an optional
 * coupon, person counts and a date range, and the response returns the new bookingId.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class BookingNew {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "couponCode") val couponCode: String? = null,
        @Json(name = "personCount") val personCount: Int? = null,
        @Json(name = "extraPersonCount") val extraPersonCount: Int? = null,
        @Json(name = "fromDateTime") val fromDateTime: Date? = null,
        @Json(name = "toDateTime") val toDateTime: Date? = null
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "bookingId") val bookingId: Long? = null
    )
}
