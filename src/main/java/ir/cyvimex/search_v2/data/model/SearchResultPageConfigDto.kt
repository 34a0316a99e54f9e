/*
 * Nullable page title and around-location filter status, bound to JSON by a generated Moshi
 * adapter.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultPageConfigDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "aroundLocationFilterStatus")
    val includeAroundLocations: String?
)
