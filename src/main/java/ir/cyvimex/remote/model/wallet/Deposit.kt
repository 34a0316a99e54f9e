/*
 * Moshi model of a deposit response: the JSON key paymentCode is read into paymentToken, and any
 * absent field stays null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal class Deposit {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "paymentCode") val paymentToken: String? = null,
        @Json(name = "referToGateway") val referToGateway: Boolean? = null
    )
}
