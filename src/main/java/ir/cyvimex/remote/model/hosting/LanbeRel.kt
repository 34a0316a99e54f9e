/*
 * Defines the request body for a date range and the per-date response entry telling whether guests
 * arrive or leave that day.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

object LanbeRel {

    /**
     * Both dates are required, unlike every response field.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "startDate") val startDate: Date,
        @Json(name = "endDate") val endDate: Date,
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "date") val date: Date? = null,
        @Json(name = "hasIncomingGuest") val hasIncomingGuest: Boolean? = null,
        @Json(name = "hasOutGoingGuest") val hasOutGoingGuest: Boolean? = null,
    )
}
