/*
 * Holds one room listing's state as an immutable data class that combines several Price amounts,
 * capacity counts, flags and lists of strings for display.
 */
package app.rooms.model

import money.Price

/**
 * As a data class, its equality and copy cover every field, and only the city, province, type,
 * video and nights fields can be null.
 */
data class RoomStateModel(
    val id: Long,
    val title: String,
    val price: Price,
    val discountedPrice: Price,
    val score: Float,
    val galleryImages: List<String>,
    val roomFeatureIcons: List<String>,
    val bedrooms: Int,
    val cityTitle: String?,
    val provinceName: String?,
    val typeTitle: String?,
    val isFavorite: Boolean,
    val personCapacity: Int,
    val personCounts: Int,
    val extraPersonCapacity: Int,
    val discount: Int,
    val badges: List<String>,
    val isInstant: Boolean,
    val isNew: Boolean,
    val isPrimeRoom: Boolean,
    val commentsCount: Int,
    val averagePrice: Price,
    val totalPrice: Price,
    val afterDiscountAverage: Price,
    val videoUrl: String?,
    val totalNights: Int?
)
