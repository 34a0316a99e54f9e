/*
 * Wraps a JSON response type with five optional text fields, each defaulting to null, so a key
 * missing from the JSON leaves its property null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ValidateBankAccount {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "cardNumber")
        val cardNumber: String? = null,
        @Json(name = "shebaNumber")
        val shebaNumber: String? = null,
        @Json(name = "holderName")
        val holderName: String? = null,
        @Json(name = "bankType")
        val bankType: String? = null,
        @Json(name = "bankTypeTitle")
        val bankTypeTitle: String? = null,
    )
}
