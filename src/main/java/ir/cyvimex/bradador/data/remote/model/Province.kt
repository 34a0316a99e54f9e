/*
 * Wraps a JSON list of provinces held under "value". Each entry has faName, enName and an id read
 * from the JSON key "id" into provinceId, and both the list and its entries may be null.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Province {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val value: List<Item?>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "faName") val faName: String? = null,
            @Json(name = "id") val provinceId: Long? = null,
            @Json(name = "enName") val enName: String? = null
        )
    }
}
