/*
 * Describes the JSON of one payment gateway entry for Moshi: the payment type, gateway id and
 * names, the card holder's name, a card number, a comment and an eligible flag. All of these are
 * nullable and default to null. The Kotlin names differ from the JSON keys for gatewayId
 * (bankGatewayId) and faName (gatewayFaName).
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class PaymentGateway {
    @JsonClass(generateAdapter = true)
    internal data class Response(
        @Json(name = "paymentType") val paymentType: String? = null,
        @Json(name = "bankGatewayId") val gatewayId: Long? = null,
        @Json(name = "gatewayFaName") val faName: String? = null,
        @Json(name = "gatewayName") val gatewayName: String? = null,
        @Json(name = "holderFirstName") val holderFirstName: String? = null,
        @Json(name = "holderLastName") val holderLastName: String? = null,
        @Json(name = "comment") val comment: String? = null,
        @Json(name = "eligible") val eligible: Boolean? = null,
        @Json(name = "cardNumber") val cardNumber: String? = null
    )
}
