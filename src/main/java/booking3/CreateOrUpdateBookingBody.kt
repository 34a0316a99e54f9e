/*
 * Groups the request data for a booking: dates as strings, counts, room and user, an optional
 * GuestBody, SafarMarketInfo and utmSource.
 */
package booking3

import app.model.SafarMarketInfo

/**
 * Only userNationalCode has a default, so every other argument must be passed, even when null.
 */
data class CreateOrUpdateBookingBody(
    val bookingId: Long?,
    val extraPersonCount: Int,
    val fromDateTime: String,
    val guest: GuestBody?,
    val hasLanroLio: Boolean,
    val isBookingForUser: Boolean,
    val lanroLioHours: Int,
    val personCount: Int,
    val roomId: Long?,
    val toDateTime: String,
    val userId: Long?,
    val userNationalCode: String? = null,
    val appInstanceId: String?,
    val safarMarketInfo: SafarMarketInfo?,
    val utmSource: String?
)
