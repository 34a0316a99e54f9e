/*
 * Wraps the Request body for NewDiscount: roomId and discountPercent are required, while the date
 * bounds and days are optional and fall back to their declared defaults.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class NewDiscount {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long,

        @Json(name = "discountPercent")
        val discountPercent: Int,

        @Json(name = "effectiveFromDateTime")
        val startDate: Date? = null,

        @Json(name = "effectiveToDateTime")
        val endDate: Date? = null,

        @Json(name = "effectiveDays")
        val days: List<Date> = listOf(),
    )
}
