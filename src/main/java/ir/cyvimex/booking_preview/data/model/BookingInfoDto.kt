/*
 * Holds the booking details that Moshi reads from and writes to JSON, with each property bound to
 * a JSON key of the same name. Every property is nullable and defaults to null, so a missing key
 * and an explicit JSON null both leave the property null.
 */
package ir.cyvimex.booking_preview.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with BookingInfoDtoJsonAdapter, which reads properties
 * by constructor position. Reordering, adding or removing a parameter here needs the same change
 * in that adapter's options list, mask bits and constructor signature.
 */
@JsonClass(generateAdapter = true)
data class BookingInfoDto(
    @Json(name = "bookingId") val bookingId: Long? = null,
    @Json(name = "bookingStatus") val bookingStatus: String? = null,
    @Json(name = "extraPersonCount") val extraPersonCount: Int? = null,
    @Json(name = "guestPaymentTime") val guestPaymentTime: String? = null,
    @Json(name = "guestPaymentTimeTotalSecond") val guestPaymentTimeTotalSecond: Int? = null,
    @Json(name = "hasLanroLio") val hasLanroLio: Boolean? = null,
    @Json(name = "hostDeadLineTime") val hostDeadLineTime: String? = null,
    @Json(name = "hostDeadLineTimeTotalSecond") val hostDeadLineTimeTotalSecond: Int? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "isInstantBooking") val isInstantBooking: Boolean? = null,
    @Json(name = "lanroLioAmount") val lanroLioAmount: Double? = null,
    @Json(name = "lanroLioAmountWithoutMarkup") val lanroLioAmountWithoutMarkup: Double? = null,
    @Json(name = "lanroLioExtraHourlyPrice") val lanroLioExtraHourlyPrice: Double? = null,
    @Json(name = "lanroLioHours") val lanroLioHours: Int? = null,
    @Json(name = "lanroLioMarkup") val lanroLioMarkup: Double? = null,
    @Json(name = "markupAmount") val markupAmount: Double? = null,
    @Json(name = "personCount") val personCount: Int? = null,
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "stayingDays") val stayingDays: Int? = null,
    @Json(name = "totalAmount") val totalAmount: Double? = null,
    @Json(name = "totalAmountWithoutMarkup") val totalAmountWithoutMarkup: Double? = null,
    @Json(name = "totalDiscountAmount") val totalDiscountAmount: Double? = null,
    @Json(name = "totalPaymentAmount") val totalPaymentAmount: Double? = null
)
