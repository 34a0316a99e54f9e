/*
 * Holds the request and response bodies for saving a room's prices, and @JsonClass gives each of
 * them a generated Moshi adapter.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SavePrices {
    /**
     * extraPersonPrice is nullable and has no default, so its adapter accepts it absent or null,
     * while the other four keys must be present.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(
            name = "roomId"
        ) val roomId: Long,
        @Json(
            name = "basePrice"
        ) val basePrice: Double,
        @Json(
            name = "weekendPrice"
        ) val weekendPrice: Double,
        @Json(
            name = "holidayPrice"
        ) val holidayPrice: Double,
        @Json(
            name = "extraPersonPrice"
        ) val extraPersonPrice: Double?
    )

    /**
     * Every property defaults to null, so any key may be missing from a response.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(
            name = "basePrice"
        ) val basePrice: Double? = null,
        @Json(
            name = "weekendPrice"
        ) val weekendPrice: Double? = null,
        @Json(
            name = "holidayPrice"
        ) val holidayPrice: Double? = null,
        @Json(
            name = "extraPersonPrice"
        ) val extraPersonPrice: Double? = null,
        @Json(
            name = "extraPersonCapacity"
        ) val extraPersonCapacity: Int? = null
    )
}
