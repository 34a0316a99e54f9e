/*
 * Wraps the JSON "value" array of discounts, each decoded as DiscountCommonResponse; a missing
 * array decodes to null.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class DiscountList {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val value: List<DiscountCommonResponse>? = null
    )
}
