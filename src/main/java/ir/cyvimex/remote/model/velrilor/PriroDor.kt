/*
 * Holds two Moshi-mapped data classes nested under PriroDor. Request carries a room id, person
 * counts, a coupon code, lanroLio options and a from/to date range. Response carries the amounts,
 * discount and price item lists, cancellation rule and lanroLio figures read back.
 * @JsonClass(generateAdapter = true) has Moshi code generation produce one adapter per class, such
 * as PriroDor_RequestJsonAdapter, which reads and writes each field under its @Json name.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.detail.RoomDetails
import app.model.CancellationTypeEntity
import java.util.Date

/**
 * PriroDor has no members of its own and only groups Request and Response under one name.
 */
class PriroDor {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "personCount") val personCount: Int? = null,
        @Json(name = "extraPersonCount") val extraPersonCount: Int? = null,
        @Json(name = "couponCode") val couponCode: String? = null,
        @Json(name = "lanroLioHours") val lanroLioHours: Int? = null,
        @Json(name = "hasLanroLio") val hasLanroLio: Boolean? = null,
        @Json(name = "fromDateTime") val fromDateTime: Date? = null,
        @Json(name = "toDateTime") val toDateTime: Date? = null
    )
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "grossAmount") val grossAmount: Double? = null,
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "extraPersonAmount") val extraPersonAmount: Double? = null,
        @Json(name = "totalDiscountAmount") val discountAmount: Double? = null,
        @Json(name = "totalPaymentAmount") val paymentAmount: Double? = null,
        @Json(name = "totalAmountMarkup") val totalAmountMarkup: Double? = null,
        @Json(name = "totalPaymentAmountWithoutMarkup") val totalPaymentAmountWithoutMarkup: Double? = null,
        @Json(name = "extraPersonAmountMarkup") val extraPersonAmountMarkup: Double? = null,
        @Json(name = "extraPersonAmountWithoutMarkup") val extraPersonAmountWithoutMarkup: Double? = null,
        @Json(name = "roomDiscountDetail") val discountItems: List<BookingDetail.Response.DiscountItem>? = null,
        @Json(name = "itemPrices") val priceItems: List<BookingDetail.Response.PriceItem>? = null,
        @Json(name = "isInstantBooking") val isInstantBooking: Boolean? = null,
        @Json(name = "cashBackGiftAmount") val cashBackPrice: Double? = null,
        @Json(name = "hasNonCashGift") val hasNonCashGift: Boolean? = null,
        @Json(name = "cancelRuleType") val cancellationType: CancellationTypeEntity?,
        @Json(name = "cancelRuleTypeDetails") val cancellationTypeDetails: RoomDetails.CancelRuleDetail? = null,
        @Json(name = "isLanroLio") val isLanroLio: Boolean? = null,
        @Json(name = "lanroLioHours") val lanroLioHours: Int? = null,
        @Json(name = "lanroLioAmount") val lanroLioAmount: Double? = null,
        @Json(name = "lanroLioAmountWithoutMarkup") val lanroLioAmountWithoutMarkup: Double? = null,
        @Json(name = "lanroLioExtraHourlyPrice") val lanroLioExtraHourlyPrice: Double? = null
    )
}
