/*
 * Describes the JSON payload for one room's detail view, so that Moshi can decode it into
 * immutable Kotlin values. Each class carries @JsonClass(generateAdapter = true), so Moshi's code
 * generator builds one adapter per class. The root RoomDetails adapter hands off to the nested
 * adapters for media, attributes, tags, rules, cancellation detail and location access. The @Json
 * names map server keys onto property names that often differ, such as roomName to title, area to
 * buildingArea and torviDex to rules. Nearly every property is nullable, so an absent or null key
 * decodes to null instead of failing; checkIn and checkOut are the exceptions.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.CancellationTypeEntity
import app.common.result.TimeOfDay
import java.util.Date

@JsonClass(generateAdapter = true)
data class RoomDetails(
    @Json(name = "roomId") val roomId: Long?,
    @Json(name = "roomName") val title: String?,
    @Json(name = "roomType") val roomType: String?,
    @Json(name = "cityName") val cityName: String?,
    @Json(name = "checkIn") val checkIn: TimeOfDay,
    @Json(name = "checkOut") val checkOut: TimeOfDay,
    @Json(name = "fullTimeReception") val isFullTimeReception: Boolean? = null,
    @Json(name = "rate") val rate: Float?,
    @Json(name = "roomStatus") val roomStatus: String?,
    @Json(name = "descriptionTitle") val descriptionTitle: String?,
    @Json(name = "shortDescription") val shortDescription: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "personCapacity") val personCapacity: Int?,
    @Json(name = "extraPersonCapacity") val extraPersonCapacity: Int?,
    @Json(name = "extraPersonPrice") val extraPersonPrice: Double?,
    @Json(name = "totalDiscountValue") val discount: Float?,
    @Json(name = "basePrice") val basePrice: Double?,
    @Json(name = "afterDiscount") val afterDiscount: Double?,
    @Json(name = "roomMedia") val media: RoomMedia?,
    @Json(name = "hostName") val hostName: String?,
    @Json(name = "hostId") val hostId: Long?,
    @Json(name = "hostImageId") val hostImageId: Long? = null,
    @Json(name = "hostStatus") val hostStatus: String?,
    @Json(name = "hostRate") val hostRate: Float?,
    @Json(name = "beHostDateTime") val beHostDateTime: Date?,
    @Json(name = "isFavorite") val isFavorite: Boolean? = null,
    @Json(name = "hostConfirmationPercentage") val hostConfirmationPercentage: Int?,
    @Json(name = "successfulBookingCount") val successfulBookingCount: Int?,
    @Json(name = "area") val buildingArea: Int?,
    @Json(name = "rentType") val rentType: String?,
    @Json(name = "bedRoom") val bedRoomCount: Int?,
    @Json(name = "locationAccess") val locationAccess: List<LocationAccess>? = null,
    @Json(name = "topRoomMainInfo") val topAboutItems: List<RoomAttributeSet>?,
    @Json(name = "fullRoomMainInfo") val fullAboutItems: List<RoomAttributeSet>?,
    @Json(name = "allAttributes") val attributes: List<RoomAttributeSet>?,
    @Json(name = "topAttributes") val topAttributes: List<RoomAttribute>?,
    @Json(name = "torviDex") val rules: List<SyveMex>?,
    @Json(name = "authenticationDocuments") val authenticationDocuments: String?,
    @Json(name = "roomChildRateRule") val childRateRule: String?,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "minResponseTimeThreshold") val minResponseTimeThreshold: Int? = null,
    @Json(name = "maxResponseTimeThreshold") val maxResponseTimeThreshold: Int? = null,
    @Json(name = "hostAverageResponseTime") val hostResponseTime: Int? = null,
    @Json(name = "isNew") val isNew: Boolean? = null,
    @Json(name = "commentsCount") val commentsCount: Int? = null,
    @Json(name = "recommendationsCount") val recommendationsCount: Int? = null,
    @Json(name = "cancelRuleTypeDetails") val cancellationTypeDetails: CancelRuleDetail? = null,
    @Json(name = "cancelRuleType") val cancellationType: CancellationTypeEntity?,
    @Json(name = "hostInformation") val hostDescription: String? = null,
    @Json(name = "isNightly") val isNightly: Boolean?,
    @Json(name = "nightlyStartTime") val nightlyStartTime: TimeOfDay?,
    @Json(name = "topRoomTags") val topRoomTags: List<TopRoomTagSet>?,
    @Json(name = "fullRoomTags") val fullRoomTags: List<TopRoomTagSet>?,
    @Json(name = "isPrimeRoom") val isPrime: Boolean? = null,
    @Json(name = "primeRoomFeatures") val primeOptions: List<PrimeOption>? = null,
    @Json(name = "showDeliveryGuarantee") val hasGuarantee: Boolean?
) {
    // One element of the torviDex array, exposed on the room as rules. The JSON status flag is
    // read as isActive, and every field may be null.
    @JsonClass(generateAdapter = true)
    data class SyveMex(
        @Json(name = "ruleId") val id: Long?,
        @Json(name = "name") val name: String?,
        @Json(name = "shortName") val shortName: String?,
        @Json(name = "status") val isActive: Boolean?,
        @Json(name = "icon") val icon: String?,
        @Json(name = "ruleSetType") val ruleSetType: String?,
        @Json(name = "description") val description: String?
    )

    // One element of primeOptions, pairing a text description with an icon value; both may be
    // null.
    @JsonClass(generateAdapter = true)
    data class PrimeOption(
        @Json(name = "fieldDescription") val fieldDescription: String?,
        @Json(name = "icon") val icon: String?
    )

    // Groups RoomAttribute entries under one named heading with an icon. The countable flag is
    // kept exactly as the server sent it.
    @JsonClass(generateAdapter = true)
    data class RoomAttributeSet(
        @Json(name = "id") val id: Long?,
        @Json(name = "name") val name: String?,
        @Json(name = "icon") val icon: String?,
        @Json(name = "countable") val countable: Boolean?,
        @Json(name = "attributes") val attributes: List<RoomAttribute>?
    )

    // The JSON icon key lands in iconCode and status lands in isEnable. Value and unit stay
    // strings, so any numeric use needs parsing by the caller.
    @JsonClass(generateAdapter = true)
    data class RoomAttribute(
        @Json(name = "id") val id: Long?,
        @Json(name = "icon") val iconCode: String?,
        @Json(name = "code") val code: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "status") val isEnable: Boolean?,
        @Json(name = "unit") val unit: String?,
        @Json(name = "value") val value: String?,
        @Json(name = "description") val description: String?
    )

    // The fileName key maps to mainImageName here. The galleryImages key maps to
    // galleryImagesName, even though it holds GalleryImage objects rather than bare names.
    @JsonClass(generateAdapter = true)
    data class RoomMedia(
        @Json(name = "fileName") val mainImageName: String?,
        @Json(name = "galleryImages") val galleryImagesName: List<GalleryImage>?
    ) {
        // imageDescription defaults to null, so gallery entries without a caption still decode.
        // Here fileName maps to imageName, which differs from the parent's mainImageName.
        @JsonClass(generateAdapter = true)
        data class GalleryImage(
            @Json(name = "fileName") val imageName: String?,
            @Json(name = "imageDescription") val imageDescription: String? = null
        )
    }

    // Shared by topRoomTags and fullRoomTags, which both decode through this one adapter.
    @JsonClass(generateAdapter = true)
    data class TopRoomTagSet(
        @Json(name = "tagName") val tagName: String?,
        @Json(name = "tagCode") val tagCode: String?,
        @Json(name = "tagBadge") val tagBadge: String?,
        @Json(name = "description") val description: String?
    )

    // Distance times are kept as the server's strings, with no unit conversion.
    @JsonClass(generateAdapter = true)
    data class LocationAccess(
        @Json(name = "locationAccess") val locationAccess: String?,
        @Json(name = "walkingDistanceTime") val walkingDistanceTime: String?,
        @Json(name = "drivingDistanceTime") val drivingDistanceTime: String?
    )

    // Wraps the cancelTypeDetails array. As a result, cancellationTypeDetails can be null as a
    // whole, or present with a null list inside.
    @JsonClass(generateAdapter = true)
    data class CancelRuleDetail(
        @Json(name = "cancelTypeDetails") val items: List<CancelRuleItem>?,
    )

    // The typeDuration key is exposed as type.
    @JsonClass(generateAdapter = true)
    data class CancelRuleItem(
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "typeDuration") val type: String?
    )
}
