/*
 * Holds one blog post as read from JSON: seven optional strings, each mapped to the JSON key of
 * the same name and left null when that key is absent.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogPostDto(
    @Json(name = "author") val author: String? = null,
    @Json(name = "imageAlt") val imageAlt: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "shamsiPublishDate") val shamsiPublishDate: String? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "title") val title: String? = null
)
