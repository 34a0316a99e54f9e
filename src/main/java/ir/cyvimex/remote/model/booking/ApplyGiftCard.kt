/*
 * Holds the JSON request for applying a gift card code to a booking, and the reply, whose
 * `resultMessage` key maps to `result`; every field is nullable with a null default.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal object ApplyGiftCard {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId") val bookingId: Long? = null,
        @Json(name = "giftCardCode") val giftCardCode: String? = null,


        )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "resultMessage") val result: String? = null,

        )
}
