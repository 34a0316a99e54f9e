/*
 * Holds one room entry decoded from JSON by Moshi, together with two nested types for its media.
 * Room carries price, capacity, location, rating and badge data, and refers to its images through
 * the RoomMedia and RoomMediaV2 types below. Several JSON keys map to differently named
 * properties, so refactoring must keep each @Json name as it is.
 */
package ir.cyvimex.remote.model.room

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.detail.BadgeCodeDto

/**
 * Moshi's generated adapter decodes this class. Every parameter is nullable with a null default,
 * so a key missing from the JSON leaves that property null instead of failing. Readers must
 * therefore handle null for each field, including prices and ids.
 */
@JsonClass(generateAdapter = true)
data class Room(
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "roomName") val roomName: String? = null,
    @Json(name = "personCapacity") val personCapacity: Int? = null,
    @Json(name = "extraPersonCapacity") val extraPersonCapacity: Int? = null,
    @Json(name = "isInstantBook") val isInstantBook: Boolean? = null,
    @Json(name = "roomTypeName") val roomTypeName: String? = null,
    @Json(name = "roomMedia") val roomMedia: RoomMedia? = null,
    @Json(name = "roomMediaTitles") val roomMediaV2: RoomMediaV2? = null,
    @Json(name = "bedCount") val bedCount: Int? = null,
    @Json(name = "bedRoom") val bedRoom: Int? = null,
    @Json(name = "rate") val rate: Float? = null,
    @Json(name = "basePrice") val basePrice: Double? = null,
    @Json(name = "afterDiscount") val afterDiscount: Double? = null,
    @Json(name = "totalDiscountValue") val totalDiscountPercent: Double? = null,
    @Json(name = "hasDiscount") val hasDiscount: Boolean? = null,
    @Json(name = "badgeCodes") val badgeCodes: List<BadgeCodeDto>? = null,
    @Json(name = "averagePrice") val averagePrice: Double? = null,
    @Json(name = "totalPrice") val totalPrice: Double? = null,
    @Json(name = "afterDiscountAverage") val afterDiscountAverage: Double? = null,
    @Json(name = "totalNights") val totalNights: Int? = null,
    @Json(name = "stateFaName") val provinceName: String? = null,
    @Json(name = "cityFaName") val cityFaName: String? = null,
    @Json(name = "tagCodes") val tagCodes: List<String>? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "isNew") val isNew: Boolean? = null,
    @Json(name = "commentsCount") val commentsCount: Int? = null,
    @Json(name = "isPrimeRoom") val isPrimeRoom: Boolean? = null,
    @Json(name = "roomFeatureIcons") val roomFeatureIcons: List<String>? = null,
    @Json(name = "videoUrl") val videoUrl: String? = null
) {
    // Images are referenced here by numeric ids. Unlike the other two classes, these parameters
    // have no defaults, so code that builds this type directly must pass both values, even when
    // they are null.
    @JsonClass(generateAdapter = true)
    data class RoomMedia(
        @Json(name = "mainImageId") val mainImageId: Long?,
        @Json(name = "galleryImagesId") val galleryImagesId: List<Long>?
    )

    // Filled from the "roomMediaTitles" key. It names the main and gallery images by string title
    // instead of by id, and its property names differ from its JSON keys.
    @JsonClass(generateAdapter = true)
    data class RoomMediaV2(
        @Json(name = "mainImageTitle") val mainImageName: String? = null,
        @Json(name = "galleryImagesTitles") val galleryImagesName: List<String>? = null
    )
}
