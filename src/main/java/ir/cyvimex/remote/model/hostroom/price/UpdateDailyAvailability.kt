package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Days a host blocks or opens again. The Response echoes the same keys, each of them optional.
 */
class UpdateDailyAvailability {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long,
        @Json(name = "blockedDays")
        val blockedDates: List<Date>,
        @Json(name = "unblockedDays")
        val unblockedDates: List<Date>
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomId")
        val roomId: Long?,
        @Json(name = "blockedDays")
        val blockedDates: List<Date?>?,
        @Json(name = "unblockedDays")
        val unblockedDates: List<Date?>?
    )
}
