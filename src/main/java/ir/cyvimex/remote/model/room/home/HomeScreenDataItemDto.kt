/*
 * Describes one item of the home screen payload: display texts, image URLs or a Base64 image
 * string, nested room, link and blog-post lists, style codes, an effective time window and custom
 * parameters. Every property is nullable with a null default, so a missing key is left as null.
 * Times and color codes are kept as raw strings here.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeScreenDataItemDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subTitle") val subTitle: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "mobileImageUrl") val mobileImageUrl: String? = null,
    @Json(name = "mobileImageBase64") val mobileImageBase64: String? = null,
    @Json(name = "rooms") val rooms: List<RoomDto>? = null,
    @Json(name = "links") val links: List<LinkDto>? = null,
    @Json(name = "order") val order: Int? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "displayType") val displayType: String? = null,
    @Json(name = "cardType") val cardType: String? = null,
    @Json(name = "foregroundColorCode") val foregroundColorCode: String? = null,
    @Json(name = "backgroundColorCode") val backgroundColorCode: String? = null,
    @Json(name = "blogPosts") val blogPosts: List<BlogPostDto>? = null,
    @Json(name = "effectiveTimeFrom") val effectiveTimeFrom: String? = null,
    @Json(name = "effectiveTimeTo") val effectiveTimeTo: String? = null,
    @Json(name = "customParams") val customParams: CustomParamDto? = null
)
