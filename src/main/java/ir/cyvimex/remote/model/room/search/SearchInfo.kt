/*
 * Describes the search-info payload: a nullable title plus three nullable
 * SearchInfoEntity.Availability statuses, each mapped to a JSON key of the same name.
 */
package ir.cyvimex.remote.model.room.search

import app.model.SearchInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchInfo {
    /**
     * No parameter has a default, so any key missing from the JSON is passed to the constructor as
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "title") val title: String?,
        @Json(name = "primeFilterStatus") val primeFilterStatus: SearchInfoEntity.Availability?,
        @Json(name = "instantFilterStatus") val instantFilterStatus: SearchInfoEntity.Availability?,
        @Json(name = "aroundLocationFilterStatus") val aroundLocationFilterStatus: SearchInfoEntity.Availability?,
    )
}
