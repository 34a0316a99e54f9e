package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class UpdateDiscount {
    @JsonClass(generateAdapter = true)
    data class Request(
        val discountId: Long,
        val discountPercent: Int,
        @Json(name = "effectiveFromDateTime")
        val startDate: Date? = null,
        @Json(name = "effectiveToDateTime")
        val endDate: Date? = null,
        @Json(name = "effectiveDays")
        val days: List<Date> = emptyList()
    )
}
