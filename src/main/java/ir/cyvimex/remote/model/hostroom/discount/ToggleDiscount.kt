/*
 * Holds the JSON returned for one discount, with the same Kotlin fields as DiscountCommonResponse
 * but read from the keys effectiveFromDateTime and effectiveToDateTime.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class ToggleDiscount {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "discountId") val discountId: Long? = null,
        @Json(name = "effectiveFromDateTime") val startDate: Date? = null,
        @Json(name = "effectiveToDateTime") val endDate: Date? = null,
        @Json(name = "discountPercent") val discountPercent: Int? = null,
        @Json(name = "isActive") val isActive: Boolean? = null,
    )
}
