/*
 * Wraps the Request body for DiactivateDiscount: a required roomId plus an optional date range and
 * day list, sent under the keys named in the Json annotations.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class DiactivateDiscount {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long,

        @Json(name = "effectiveFromDateTime")
        val startDate: Date? = null,

        @Json(name = "effectiveToDateTime")
        val endDate: Date? = null,

        @Json(name = "effectiveDays")
        val days: List<Date> = listOf(),
    )
}
