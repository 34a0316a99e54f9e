/*
 * Declares the JSON shapes used when choosing a location: a province tree whose children carry
 * room counts, and a flat city list response. Each is read by its own Moshi adapter.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchBoxCities {
    @JsonClass(generateAdapter = true)
    data class ProvinceItem(
        @Json(name = "faName") val name: String? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "children")
        val cities: List<CityItem>? = null,
    ) {
        /**
         * This nested type is distinct from Response.CityItem, which lacks roomCount, so
         * references must name the right one.
         */
        @JsonClass(generateAdapter = true)
        data class CityItem(
            @Json(name = "faName") val name: String? = null,
            @Json(name = "code") val code: String? = null,
            @Json(name = "roomCount") val roomCount: Int? = null,
        )
    }

    /**
     * The city list arrives under "value". A missing list stays null, not empty.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val cities: List<CityItem>? = null,
    ) {
        /**
         * Unlike ProvinceItem.CityItem, this type carries only code and faName, with no room
         * count.
         */
        @JsonClass(generateAdapter = true)
        data class CityItem(
            @Json(name = "code") val code: String? = null,
            @Json(name = "faName") val faName: String? = null,
        )
    }
}
