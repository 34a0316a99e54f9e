/*
 * Defines the two JSON shapes used here. Request sends a booking id, a credit flag, a coupon code
 * and a gateway id. Response returns payment split amounts, totals, markups, cash-back and a list
 * of discount items. Every field is nullable, so a JSON null or missing key leaves that value
 * null.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class BookingBill {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId") val bookingId: Long?,
        @Json(name = "payByCredit") val payByWalletAndCredit: Boolean?,
        @Json(name = "couponCode") val couponCode: String?,
        @Json(name = "gatewayId") val gatewayId: Long?,
    )

    /**
     * Every property defaults to null, so an object missing any key can still be built.
     * discountItems may also contain null entries.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "payByGift")
        val payByGift: Double? = null,

        @Json(name = "payByCredit")
        val payByCredit: Double? = null,

        @Json(name = "payByGateway")
        val payByGateway: Double? = null,

        @Json(name = "payByEtebar")
        val payByEtebar: Double? = null,

        @Json(name = "totalDiscountAmount")
        val discountAmount: Double? = null,

        @Json(name = "totalPaymentAmount")
        val paymentAmount: Double? = null,

        @Json(name = "markupAmount")
        val markupAmount: Double? = null,

        @Json(name = "gatewayTotalMarkupAmount")
        val gatewayTotalMarkupAmount: Double? = null,

        @Json(name = "cashBackGiftAmount")
        val cashBackGiftAmount: Double? = null,

        @Json(name = "bookingDiscountDetail")
        val discountItems: List<BookingDetail.Response.DiscountItem?>? = null,
    )
}
