/*
 * Request body for creating or updating a booking, written to JSON under the listed key names.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable; all except utmSource and appInstanceId default to null, so those two
 * must be passed explicitly, even as null, when building one in Kotlin.
 */
@JsonClass(generateAdapter = true)
data class CreateOrUpdateBookingBodyDto(
    @Json(name = "bookingId")
    val bookingId: Long? = null,
    @Json(name = "extraPersonCount")
    val extraPersonCount: Int? = null,
    @Json(name = "fromDateTime")
    val fromDateTime: String? = null,
    @Json(name = "guest")
    val guest: GuestDtoBody? = null,
    @Json(name = "hasLanroLio")
    val hasLanroLio: Boolean? = null,
    @Json(name = "isBookingForUser")
    val isBookingForUser: Boolean? = null,
    @Json(name = "lanroLioHours")
    val lanroLioHours: Int? = null,
    @Json(name = "personCount")
    val personCount: Int? = null,
    @Json(name = "roomId")
    val roomId: Long? = null,
    @Json(name = "toDateTime")
    val toDateTime: String? = null,
    @Json(name = "userId")
    val userId: Long? = null,
    @Json(name = "userNationalCode")
    val userNationalCode: String? = null,
    @Json(name = "utmSource")
    val utmSource: String?,
    @Json(name = "appInstanceId")
    val appInstanceId: String?
)
