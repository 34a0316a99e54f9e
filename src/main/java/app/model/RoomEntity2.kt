/*
 * Holds one room listing as an immutable value: identity, location, capacity, gallery, badges,
 * booking flags and several separate Price figures for a stay. The class computes nothing from
 * these figures; each is stored exactly as passed in. As a data class it derives equals, hashCode
 * and copy from every constructor field, while toString is written out by hand and prints the name
 * RoomEntity.
 */
package app.model

import home.screen.HomeScreenItemEntity
import money.Price

/**
 * Because toString lists fields by hand, a field added to this constructor joins equals, hashCode
 * and copy automatically but is missing from the printed string unless it is also added there.
 * Nothing checks that related values agree, for example that hasDiscount matches discount or that
 * discountedPrice is below price.
 */
data class RoomEntity2(
    val id: Long,
    val title: String,
    val price: Price,
    val discountedPrice: Price,
    val score: Float,
    val galleryImages: List<String>,
    val bedrooms: Int,
    val cityTitle: String?,
    val provinceName: String,
    val typeTitle: String?,
    val personCapacity: Int,
    val extraPersonCapacity: Int,
    val discount: Int,
    val badges: List<String>,
    val lat: Double,
    val lng: Double,
    val isInstantBook: Boolean,
    val isNew: Boolean,
    val isPrimeRoom: Boolean,
    val commentsCount: Int,
    val averagePrice: Price,
    val totalPrice: Price,
    val afterDiscountAverage: Price,
    val totalDiscountPercent: Double,
    val basePrice: Price,
    val hasDiscount: Boolean,
    val afterDiscount: Price,
    val badgeCodes: List<HomeScreenItemEntity.BadgeCodeEntity>?,
    val totalNights: Int,
    val isFavorite: Boolean,
    val videoUrl: String?,
    val roomFeatureIcons: List<String>?,
    val hasLastSecondDiscount: Boolean?,
    val rentType: RentType?,
    val buildingArea: Int?,
    val successfulBookingCount: Int?
) {
    // Printed under the entity's original name rather than the Kotlin class name.
    override fun toString(): String =
        "RoomEntity(id=$id, title=$title, price=$price, discountedPrice=$discountedPrice, score=$score, " +
            "galleryImages=$galleryImages, bedrooms=$bedrooms, cityTitle=$cityTitle, provinceName=$provinceName, " +
            "typeTitle=$typeTitle, personCapacity=$personCapacity, extraPersonCapacity=$extraPersonCapacity, " +
            "discount=$discount, badges=$badges, lat=$lat, lng=$lng, isInstantBook=$isInstantBook, isNew=$isNew, " +
            "isPrimeRoom=$isPrimeRoom, commentsCount=$commentsCount, averagePrice=$averagePrice, " +
            "totalPrice=$totalPrice, afterDiscountAverage=$afterDiscountAverage, " +
            "totalDiscountPercent=$totalDiscountPercent, basePrice=$basePrice, hasDiscount=$hasDiscount, " +
            "afterDiscount=$afterDiscount, badgeCodes=$badgeCodes, totalNights=$totalNights, " +
            "isFavorite=$isFavorite, videoUrl=$videoUrl, roomFeatureIcons=$roomFeatureIcons, " +
            "hasLastSecondDiscount=$hasLastSecondDiscount, rentType=$rentType, buildingArea=$buildingArea, " +
            "successfulBookingCount=$successfulBookingCount)"
}
