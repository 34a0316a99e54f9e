/*
 * Moshi model of a credit response whose single amount stays null when the JSON omits it.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal class Credit {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "amount") val amount: Double? = null
    )
}
