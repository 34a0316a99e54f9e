/*
 * Describes a JSON reply with a room's last-second pricing: each price category comes as a base
 * value and a value after discount, alongside an instant start and end date and a minimum discount
 * percent. A generated Moshi adapter fills the nested Response, and every field is nullable with a
 * null default, so keys absent from the JSON become null.
 */
package ir.cyvimex.remote.model.hostroom.lastsecond

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class LastSecondInfo {
    /**
     * Moshi has no built-in java.util.Date adapter, so reading instantStartDate and instantEndDate
     * needs one registered on the Moshi instance that parses this class.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "basePrice") val basePrice: Double? = null,
        @Json(name = "basePriceAfterDiscount") val basePriceAfterDiscount: Double? = null,
        @Json(name = "weekendPrice") val weekendPrice: Double? = null,
        @Json(name = "weekendPriceAfterDiscount") val weekendPriceAfterDiscount: Double? = null,
        @Json(name = "extraPersonPrice") val extraPersonPrice: Double? = null,
        @Json(name = "extraPersonPriceAfterDiscount") val extraPersonPriceAfterDiscount: Double? = null,
        @Json(name = "nowruzPrice") val nowruzPrice: Double? = null,
        @Json(name = "nowruzPriceAfterDiscount") val nowruzPriceAfterDiscount: Double? = null,
        @Json(name = "summerPrice") val summerPrice: Double? = null,
        @Json(name = "summerPriceAfterDiscount") val summerPriceAfterDiscount: Double? = null,
        @Json(name = "holidayPrice") val holidayPrice: Double? = null,
        @Json(name = "holidayPriceAfterDiscount") val holidayPriceAfterDiscount: Double? = null,
        @Json(name = "instantStartDate") val instantStartDate: Date? = null,
        @Json(name = "instantEndDate") val instantEndDate: Date? = null,
        @Json(name = "minimumDiscountPercent") val minimumDiscountPercent: Int? = null
    )
}
