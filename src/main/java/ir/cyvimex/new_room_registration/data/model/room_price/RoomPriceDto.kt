/*
 * Holds the optional prices of a room as read from or written to JSON; every price is nullable and
 * defaults to null, so a missing key leaves that price unset.
 */
package ir.cyvimex.new_room_registration.data.model.room_price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomPriceDto(
    @Json(name = "basePrice") val basePrice: Double? = null,
    @Json(name = "weekendPrice") val weekendPrice: Double? = null,
    @Json(name = "nowruzPrice") val nowruzPrice: Double? = null,
    @Json(name = "summerPrice") val summerPrice: Double? = null,
    @Json(name = "holidayPrice") val holidayPrice: Double? = null,
    @Json(name = "extraPersonPrice") val extraPersonPrice: Double? = null
)
