/*
 * Holds one media item of a comment; every property is nullable, so an absent or null JSON key
 * leaves it null.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDto(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "order") val order: Int?,
    @Json(name = "videoUrl") val videoUrl: String?
)
