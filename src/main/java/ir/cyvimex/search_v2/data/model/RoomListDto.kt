/*
 * Describes a room-search response for Moshi: a top-level record with a count, an id, a lowest
 * price and a list of rooms, each room carrying prices, capacity, location, flags and media
 * titles. Every property is nullable and defaults to null, so a JSON object missing any key still
 * parses and the missing value reads as null. Each class asks for a generated adapter that maps
 * the quoted JSON names onto the properties.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * count and minPrice sit beside the rooms list rather than being computed from it, so nothing here
 * keeps them consistent with the list's size or the rooms' prices.
 */
@JsonClass(generateAdapter = true)
data class RoomListDto(
    @Json(name = "count") val count: Int? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "minPrice") val minPrice: Double? = null,
    @Json(name = "rooms") val rooms: List<RoomDto>? = null
) {
    /**
     * The JSON key bedRoom is read into bedRoomCount, so the wire name depends on the Json
     * annotation and not on the property name. Base, average, after-discount and total prices are
     * separate values, each independently nullable.
     */
    @JsonClass(generateAdapter = true)
    data class RoomDto(
        @Json(name = "afterDiscount") val afterDiscount: Double? = null,
        @Json(name = "afterDiscountAverage") val afterDiscountAverage: Double? = null,
        @Json(name = "averagePrice") val averagePrice: Double? = null,
        @Json(name = "basePrice") val basePrice: Double? = null,
        @Json(name = "bedRoom") val bedRoomCount: Int? = null,
        @Json(name = "cityFaName") val cityFaName: String? = null,
        @Json(name = "commentsCount") val commentsCount: Int? = null,
        @Json(name = "extraPersonCapacity") val extraPersonCapacity: Int? = null,
        @Json(name = "isInstantBook") val isInstantBook: Boolean? = null,
        @Json(name = "isNew") val isNew: Boolean? = null,
        @Json(name = "isNightly") val isNightly: Boolean? = null,
        @Json(name = "isPrimeRoom") val isPrimeRoom: Boolean? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "personCapacity") val personCapacity: Int? = null,
        @Json(name = "rate") val rate: Double? = null,
        @Json(name = "roomFeatureIcons") val roomFeatureIcons: List<String>? = null,
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "roomMediaTitles") val roomMediaTitles: RoomMediaTitlesDto? = null,
        @Json(name = "roomName") val roomName: String? = null,
        @Json(name = "tagCodes") val tagCodes: List<String>? = null,
        @Json(name = "totalDiscountValue") val totalDiscountValue: Double? = null,
        @Json(name = "totalNights") val totalNights: Int? = null,
        @Json(name = "totalPrice") val totalPrice: Double? = null,
        @Json(name = "videoUrl") val videoUrl: String? = null,
        @Json(name = "virtualTourUrl") val virtualTourUrl: String? = null
    ) {
        // Reached from a room through roomMediaTitles; either field may be absent on its own.
        @JsonClass(generateAdapter = true)
        data class RoomMediaTitlesDto(
            @Json(name = "galleryImagesTitles") val galleryImagesTitles: List<String>? = null,
            @Json(name = "mainImageTitle") val mainImageTitle: String? = null
        )

        // The room's attribute, discount and media ids, as their generated adapters read them.
        @JsonClass(generateAdapter = true)
        data class RoomAttributeIdDto(
            @Json(name = "attributeId") val attributeId: Long? = null
        )

        // Both effective dates stay raw strings, so parsing checks no date format.
        @JsonClass(generateAdapter = true)
        data class RoomDiscountDto(
            @Json(name = "discountAmount") val discountAmount: Double? = null,
            @Json(name = "discountValue") val discountValue: Double? = null,
            @Json(name = "effectiveFromDate") val effectiveFromDate: String? = null,
            @Json(name = "effectiveToDate") val effectiveToDate: String? = null,
            @Json(name = "id") val id: Long? = null
        )

        // The element type Long? lets single gallery entries be JSON null, not just the whole
        // list.
        @JsonClass(generateAdapter = true)
        data class RoomMediaDto(
            @Json(name = "galleryImagesId") val galleryImagesId: List<Long?>? = null,
            @Json(name = "id") val id: Long? = null,
            @Json(name = "mainImageId") val mainImageId: Long? = null
        )
    }
}
