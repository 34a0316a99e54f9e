/*
 * Models a reply whose JSON key value is read into has, which stays null when the key is missing.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class BankAccountCheck {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val has: Boolean? = null
    )
}
