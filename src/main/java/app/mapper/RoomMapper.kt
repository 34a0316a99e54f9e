/*
 * Converts a remote Room into the RoomEntity2 used by the app. Image names or ids become full URLs
 * through the injected ImageUrlProvider, and numeric prices are wrapped in Price. Any missing
 * field is replaced with a fixed default.
 */
package app.mapper

import app.badge.BadgeCodeMapper
import app.model.RoomEntity2
import app.theme.toIntSafe
import money.Price
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.room.Room

class RoomMapper(
    val imageAddressMapper: ImageUrlProvider,
) {
    /**
     * Builds the entity in one pass. It has no state, so repeated calls with the same model give
     * equal results.
     */
    fun map(model: Room): RoomEntity2 {
        // Gallery source order: roomMediaV2 names first, with roomMedia ids as the fallback, and
        // an empty list when neither gives anything.
        val galleryImages =
            model.roomMediaV2?.run {
                // listOfNotNull drops a null main image or null gallery names, so roomMediaV2 with
                // mainImageName null and no gallery names gives an empty list here.
                listOfNotNull(mainImageName, *galleryImagesName.orEmpty().toTypedArray()).map(imageAddressMapper::largeImageUrl)
                    .ifEmpty {
                        model.roomMedia?.run {
                            listOfNotNull(mainImageId, *galleryImagesId.orEmpty().toTypedArray()).map(imageAddressMapper::mediaImageUrl)
                        } ?: listOf()
                    }
            } ?: model.roomMedia?.run {
                listOfNotNull(mainImageId, *galleryImagesId.orEmpty().toTypedArray()).map(imageAddressMapper::mediaImageUrl)
            } ?: listOf()

        // Missing prices become Price(0), missing coordinates become -1.0 and missing counts
        // become 0. discount truncates totalDiscountPercent with toInt, so 12.7 becomes 12, while
        // totalDiscountPercent keeps the full double. badgeCodes and roomFeatureIcons stay null
        // when the source list is null, unlike badges, which falls back to an empty list.
        // isFavorite is always false, and the last four fields are always null.
        return RoomEntity2(
            id = model.roomId ?: -1,
            title = model.roomName.orEmpty(),
            price = model.basePrice?.let { Price(toIntSafe(it).toInt()) } ?: Price(0),
            discountedPrice = model.afterDiscount?.let { Price(toIntSafe(it).toInt()) } ?: Price(0),
            score = model.rate ?: 0f,
            galleryImages = galleryImages,
            bedrooms = model.bedRoom ?: 0,
            cityTitle = model.cityFaName.orEmpty(),
            provinceName = model.provinceName.orEmpty(),
            typeTitle = model.roomTypeName.orEmpty(),
            personCapacity = model.personCapacity ?: 0,
            extraPersonCapacity = model.extraPersonCapacity ?: 0,
            discount = model.totalDiscountPercent?.toInt() ?: 0,
            badges = model.tagCodes?.filterNotNull() ?: listOf(),
            lat = model.latitude ?: -1.0,
            lng = model.longitude ?: -1.0,
            isInstantBook = model.isInstantBook ?: false,
            isNew = model.isNew ?: false,
            isPrimeRoom = model.isPrimeRoom ?: false,
            commentsCount = model.commentsCount ?: 0,
            averagePrice = model.averagePrice?.let { Price(toIntSafe(it).toInt()) } ?: Price(0),
            totalPrice = model.totalPrice?.let { Price(toIntSafe(it).toInt()) } ?: Price(0),
            afterDiscountAverage = model.afterDiscountAverage?.let { Price(toIntSafe(it).toInt()) } ?: Price(0),
            totalDiscountPercent = model.totalDiscountPercent ?: 0.0,
            basePrice = model.basePrice?.let { Price(toIntSafe(it).toInt()) } ?: Price(0),
            hasDiscount = model.hasDiscount ?: false,
            afterDiscount = model.afterDiscount?.let { Price(toIntSafe(it).toInt()) } ?: Price(0),
            badgeCodes = model.badgeCodes?.map { i->BadgeCodeMapper.toBadgeModel(i, imageAddressMapper)},
            totalNights = model.totalNights ?: 0,
            isFavorite = false,
            videoUrl = model.videoUrl,
            roomFeatureIcons = model.roomFeatureIcons?.map { imageAddressMapper.webIconUrl(it) },
            hasLastSecondDiscount = null,
            rentType = null,
            buildingArea = null,
            successfulBookingCount = null,
        )
    }
}
