/*
 * One discount as read from JSON, with a date range, a percent and an active flag; its Date fields
 * need a Date adapter added to Moshi.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DiscountCommonResponse(
    @Json(name = "discountId") val discountId: Long? = null,
    @Json(name = "fromDateTime") val startDate: Date? = null,
    @Json(name = "toDateTime") val endDate: Date? = null,
    @Json(name = "discountPercent") val discountPercent: Int? = null,
    @Json(name = "isActive") val isActive: Boolean? = null,
)
