/*
 * Top-level room detail response parsed from JSON; the key breadCrumb fills locationHierarchy, and
 * every part may be null when absent.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomDetailDto(
    @Json(name = "pdpSections") val pdpSections: List<PdpSectionDto>?,
    @Json(name = "price") val price: PriceDto?,
    @Json(name = "roomInfo") val roomInfo: RoomInfoDto?,
    @Json(name = "seoInfo") val seoInfo: SeoInfoDto?,
    @Json(name = "breadCrumb") val locationHierarchy: LocationHierarchyDto?
)
