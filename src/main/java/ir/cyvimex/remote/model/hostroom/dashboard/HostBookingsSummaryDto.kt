/*
 * Holds booking totals, income and nested room status counts, all nullable, with zero or
 * empty-object defaults.
 */
package ir.cyvimex.remote.model.hostroom.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only when a key is absent; an explicit JSON null is kept as null.
 */
@JsonClass(generateAdapter = true)
data class HostBookingsSummaryDto(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "roomStatusCounts") val roomStatusCounts: RoomStatusCountsDto? = RoomStatusCountsDto(),
    @Json(name = "totalBookings") val totalBookings: Int? = 0,
    @Json(name = "totalBookingsAccepted") val totalBookingsAccepted: Int? = 0,
    @Json(name = "totalBookingsRejected") val totalBookingsRejected: Int? = 0,
    @Json(name = "totalIncome") val totalIncome: Double? = 0.0,
) {
    /**
     * The outer default creates a new RoomStatusCountsDto whose two counts start at zero.
     */
    @JsonClass(generateAdapter = true)
    data class RoomStatusCountsDto(
        @Json(name = "active") val active: Int? = 0,
        @Json(name = "waitingForApproval") val waitingForApproval: Int? = 0,
    )
}
