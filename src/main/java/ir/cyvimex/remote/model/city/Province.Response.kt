/*
 * Models a JSON reply whose "value" array holds province entries; every property is nullable and
 * defaults to null.
 */
package ir.cyvimex.remote.model.city

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface Province {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val value: List<Item>? = null,
    ) {

        /**
         * The JSON key "id" is read into provinceId.
         */
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "faName") val faName: String? = null,
            @Json(name = "id") val provinceId: Long? = null,
            @Json(name = "enName") val enName: String? = null
        )
    }
}
