/*
 * Holds the Moshi models for a country list response: a Response wrapping a nullable "value" list
 * of Items, each reading faName and the JSON key "id" into countryId.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Country {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val value: List<Item>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "faName") val faName: String? = null,
            @Json(name = "id") val countryId: Long? = null,
        )
    }
}
