/*
 * Holds one link entry as read from or written to JSON. Every property is nullable and defaults to
 * null, so any key may be missing.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkDto(
    @Json(name = "count")
    val count: Int? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
    @Json(name = "link")
    val link: String? = null,
    @Json(name = "mobileImageUrl")
    val mobileImageUrl: String? = null,
    @Json(name = "summary")
    val summary: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "categoryTitle")
    val categoryTitle: String? = null
)
