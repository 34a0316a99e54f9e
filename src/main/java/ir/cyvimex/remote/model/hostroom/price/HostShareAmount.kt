/*
 * Pairs a request of room, new price and optional date range with a response that carries one
 * nullable share value.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class HostShareAmount {

    /**
     * Only newPrice is non-null, and it travels under the JSON key price rather than newPrice.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long?,
        @Json(name = "price")
        val newPrice: Double,
        @Json(name = "fromDate")
        val fromDate: Date?,
        @Json(name = "toDate")
        val toDate: Date?
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val share: Double?
    )

}
