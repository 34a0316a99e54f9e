/*
 * Defines the bank account response model: seven nullable fields that all default to null. The
 * JSON key "userBankAccountId" becomes accountId, and every other key keeps its own name.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class GetBankAccount {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "userBankAccountId") val accountId: Long? = null,
        @Json(name = "cardNumber") val cardNumber: String? = null,
        @Json(name = "shebaNumber") val shebaNumber: String? = null,
        @Json(name = "holderFirstName") val holderFirstName: String? = null,
        @Json(name = "holderLastName") val holderLastName: String? = null,
        @Json(name = "bankType") val bankType: String? = null,
        @Json(name = "bankTypeTitle") val bankTypeTitle: String? = null,
    )
}
