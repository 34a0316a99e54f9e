/*
 * Holds one room entry as it arrives in JSON. Each property is bound to its @Json key, is
 * nullable, and defaults to null, so an object with any subset of these keys, or none of them,
 * still yields an instance.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.detail.BadgeCodeDto

/**
 * With generateAdapter = true, Moshi looks up the class RoomDtoJsonAdapter in this same package.
 * Renaming, reordering or retyping a property here means that adapter's options list, mask bits
 * and constructor parameter list must change with it.
 */
@JsonClass(generateAdapter = true)
data class RoomDto(
    @Json(name = "afterDiscount") val afterDiscount: Double? = null,
    @Json(name = "badgeCodes") val badgeCodes: List<BadgeCodeDto>? = null,
    @Json(name = "basePrice") val basePrice: Double? = null,
    @Json(name = "bedRoom") val bedRoom: Int? = null,
    @Json(name = "cityFaName") val cityFaName: String? = null,
    @Json(name = "commentsCount") val commentsCount: Int? = null,
    @Json(name = "hasDiscount") val hasDiscount: Boolean? = null,
    @Json(name = "isInstantBook") val isInstantBook: Boolean? = null,
    @Json(name = "isNew") val isNew: Boolean? = null,
    @Json(name = "isPrimeRoom") val isPrimeRoom: Boolean? = null,
    @Json(name = "mainImageTitle") val mainImageTitle: String? = null,
    @Json(name = "rate") val rate: Double? = null,
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "roomName") val roomName: String? = null,
    @Json(name = "roomTypeName") val roomTypeName: String? = null,
    @Json(name = "seoTitle") val seoTitle: String? = null,
    @Json(name = "totalDiscountValue") val totalDiscountValue: Double? = null,
    @Json(name = "totalPersonCapacity") val totalPersonCapacity: Int? = null,
    @Json(name = "roomFeatureIcons") val roomFeatureIcons: List<String>? = null,
    @Json(name = "videoUrl") val videoUrl: String? = null
)
