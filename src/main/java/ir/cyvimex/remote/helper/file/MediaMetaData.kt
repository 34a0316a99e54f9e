/*
 * Holds one media file's order, name, type and optional category ids, mapped by Moshi's generated
 * adapter to capitalized JSON keys.
 */
package ir.cyvimex.remote.helper.file

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.media.MediaType2 as MediaType

@JsonClass(generateAdapter = true)
data class MediaMetaData(
    @Json(name = "Order") val order: Int,
    @Json(name = "FileName") val fileName: String,
    @Json(name = "MediaType") val mediaType: MediaType,
    @Json(name = "MediaCategoryIds") val categoryIds: List<Long>?,
)
