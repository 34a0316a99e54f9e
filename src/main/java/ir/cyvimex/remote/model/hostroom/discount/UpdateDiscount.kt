/*
 * Request body for changing a discount: the id and percent are required, while the date range may
 * be null and the day list defaults to empty.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class UpdateDiscount {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "discountId") val discountId: Long,
        @Json(name = "discountPercent") val discountPercent: Int,
        @Json(name = "effectiveFromDateTime") val startDate: Date? = null,
        @Json(name = "effectiveToDateTime") val endDate: Date? = null,
        @Json(name = "effectiveDays") val days: List<Date> = emptyList(),
    )
}
