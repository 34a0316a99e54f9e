/*
 * Holds a request with a room id and a list of dates, sent under the JSON key "effectiveDays".
 */
package ir.cyvimex.remote.model.hostroom.lastsecond

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

object DeactivateLastSecond {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "effectiveDays") val days: List<Date>,
    )
}
