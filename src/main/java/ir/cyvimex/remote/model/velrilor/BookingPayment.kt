/*
 * Holds the JSON body sent to pay for a booking and the body received back. Each Kotlin property
 * is mapped to its wire key by @Json.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class BookingPayment {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId") val bookingId: Long,
        @Json(name = "gatewayId") val gatewayId: Long?,
        @Json(name = "payByCredit") val useWallet: Boolean,
        @Json(name = "couponCode") val couponCode: String?,
        @Json(name = "refrenceNumber") val referenceNumber: String?
    )

    /**
     * Every field defaults to null, so a reply missing any key still builds. The response adapter
     * relies on these defaults.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "paymentCode") val paymentToken: String? = null,
        @Json(name = "paymentType") val paymentType: String? = null,
        @Json(name = "referToGateway") val referToGateway: Boolean? = null
    )
}
