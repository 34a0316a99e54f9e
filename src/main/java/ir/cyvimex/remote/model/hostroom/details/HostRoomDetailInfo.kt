package ir.cyvimex.remote.model.hostroom.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Summary info about a room, this network API send us room detail info include price,
 * bookings info etc ...
 */
class HostRoomDetailInfo {

    /**
     * @param roomId room id
     * @param basePrice base price
     * @param discountPercent discount percent
     * @param bookingsAnsweredCount bookings answered
     * @param bookingsApprovedCount bookings approved
     * @param roomViewCount room view count
     * @param isInstant room is instant
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "basePrice") val basePrice: Double? = null,
        @Json(name = "discountValue") val discountPercent: Int? = null,
        @Json(name = "bookingsAnsweredCount") val bookingsAnsweredCount: Int? = null,
        @Json(name = "bookingsApprovedCount") val bookingsApprovedCount: Int? = null,
        @Json(name = "roomViewCount") val roomViewCount: Int? = null,
        @Json(name = "isInstant") val isInstant: Boolean? = null
    )
}
