/*
 * The request body that Moshi maps to the listed JSON keys. Only roomId and minNights have no
 * defaults; the two dates default to null and the day list defaults to empty.
 */
package ir.cyvimex.remote.model.hostroom.restriction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class ReserveRestriction {
  @JsonClass(generateAdapter = true)
  data class Request(
    @Json(name = "roomId") val roomId: Long,
    @Json(name = "minNights") val minNights: Int,

    @Json(name = "effectiveFromDateTime") val startDate: Date? = null,
    @Json(name = "effectiveToDateTime") val endDate: Date? = null,
    @Json(name = "effectiveDays") val days: List<Date> = emptyList(),
  )
}
