/*
 * Models a province and its cities as read from JSON, mapping "faName" to name and "children" to
 * cities; every property is nullable with a null default, so any key may be absent.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceItemDto(
    @Json(name = "faName")
    val name: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "children")
    val cities: List<CityItemDto>? = null
) {
    @JsonClass(generateAdapter = true)
    data class CityItemDto(
        @Json(name = "faName")
        val name: String? = null,
        @Json(name = "code")
        val code: String? = null,
        @Json(name = "roomCount")
        val roomCount: Int? = null,
    )
}
