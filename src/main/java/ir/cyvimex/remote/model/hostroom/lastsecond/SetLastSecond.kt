/*
 * Holds a request with a room id, a discount value, dates and a start time; newDiscount and days
 * use other JSON keys.
 */
package ir.cyvimex.remote.model.hostroom.lastsecond

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

object SetLastSecond {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "lastSecondDiscount") val newDiscount: Int,
        @Json(name = "effectiveDays") val days: List<Date>,
        @Json(name = "startTime") val startTime: Int,
    )
}
