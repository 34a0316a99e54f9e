/*
 * Holds an optional latitude and longitude parsed from JSON, both null when absent, with a
 * generated Moshi adapter.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class LocationAddress {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null
    )
}
