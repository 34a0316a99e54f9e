/*
 * Wraps one JSON request item that pairs a media id with its list of category ids.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SaveMediaCategories {
    @JsonClass(generateAdapter = true)
    data class RequestItem(
        @Json(name = "mediaId") val mediaId: Long,
        @Json(name = "mediaCategories") val mediaCategories: List<Long>
    )
}
