/*
 * Declares the JSON shapes for a city list: Response wraps a "value" array of Item entries.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class City {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val value: List<Item?>? = null
    ) {
        /**
         * The JSON key "id" maps to cityId; every field is nullable and defaults to null, so any
         * key may be missing.
         */
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "id")
            val cityId: Long? = null,
            @Json(name = "faName")
            val faName: String? = null,
            @Json(name = "stateId")
            val stateId: Long? = null,
            @Json(name = "latitude")
            val latitude: Double? = null,
            @Json(name = "longitude")
            val longitude: Double? = null
        )
    }
}
