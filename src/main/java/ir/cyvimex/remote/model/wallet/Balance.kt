/*
 * Models the wallet balance reply as four optional amounts, each left null when its key is
 * missing.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Balance {
    /**
     * Makes Moshi look up Balance_ResponseJsonAdapter for this type.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "gift")
        val gift: Double? = null,
        @Json(name = "total")
        val total: Double? = null,
        @Json(name = "blocked")
        val blocked: Double? = null,
        @Json(name = "balance")
        val balance: Double? = null
    )
}
