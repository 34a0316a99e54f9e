/*
 * Request body for creating a booking, serialized by Moshi with JSON keys equal to the property
 * names. Every property is nullable, and all but utmSource and appInstanceId default to null, so
 * those two must be given explicitly, even as null.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses a dedicated adapter class for this type instead of
 * reflecting over its properties.
 */
@JsonClass(generateAdapter = true)
data class CreateBookingDtoBody(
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
