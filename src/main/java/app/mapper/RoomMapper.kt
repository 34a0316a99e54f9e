package app.mapper

import app.badge.BadgeCodeMapper
import app.model.RoomEntity2
import app.theme.toIntSafe
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.room.Room

class RoomMapper(
    val imageAddressMapper: ImageUrlProvider,
) {
    /**
     * Gallery order is the main image first, then the gallery entries. Nulls are dropped by
     * listOfNotNull.
     */
    fun map(model: Room): RoomEntity2 {
        // roomMediaV2 titles become large image URLs. If roomMediaV2 is null or yields nothing,
        // roomMedia ids become media URLs instead. Otherwise the list is empty. Example:
        // mainImageTitle null with titles [a, b] gives two URLs.
        val galleryImages =
            model.roomMediaV2?.run {
                listOfNotNull(mainImageTitle, *galleryImagesTitles.orEmpty().toTypedArray()).map(imageAddressMapper::largeImageUrl)
                    .ifEmpty {
                        model.roomMedia?.run {
                            listOfNotNull(mainImageId, *galleryImagesId.orEmpty().toTypedArray()).map(imageAddressMapper::mediaImageUrl)
                        } ?: listOf()
                    }
            } ?: model.roomMedia?.run {
                listOfNotNull(mainImageId, *galleryImagesId.orEmpty().toTypedArray()).map(imageAddressMapper::mediaImageUrl)
            } ?: listOf()

        // Missing numbers default to 0, coordinates to -1.0 and id to -1. Badges and
        // roomFeatureIcons stay null when absent.
        return RoomEntity2(
            id = model.roomId ?: -1,
            title = model.roomName.orEmpty(),
            price = model.basePrice?.toIntSafe() ?: 0,
            priceAfterDiscount = model.afterDiscount?.toIntSafe() ?: 0,
            score = model.rate ?: 0f,
            images = galleryImages,
            bedroom = model.bedRoom ?: 0,
            city = model.cityFaName.orEmpty(),
            state = model.stateFaName.orEmpty(),
            propertyTypeName = model.roomTypeName.orEmpty(),
            personCapacity = model.personCapacity ?: 0,
            extraPersonCapacity = model.extraPersonCapacity ?: 0,
            baseDiscountPrice = model.totalDiscountValue?.toInt() ?: 0,
            tagCodes = model.tagCodes?.filterNotNull() ?: listOf(),
            latitude = model.latitude ?: -1.0,
            longitude = model.longitude ?: -1.0,
            isInstant = model.isInstantBook ?: false,
            isNew = model.isNew ?: false,
            isPrime = model.isPrimeRoom ?: false,
            commentsCount = model.commentsCount ?: 0,
            averagePrice = model.averagePrice?.toIntSafe() ?: 0,
            totalPrice = model.totalPrice?.toIntSafe() ?: 0,
            averagePriceAfterDiscount = model.afterDiscountAverage?.toIntSafe() ?: 0,
            totalPriceAfterDiscount = model.totalDiscountValue ?: 0.0,
            basePriceAfterDiscount = model.basePrice?.toIntSafe() ?: 0,
            hasDiscount = model.hasDiscount ?: false,
            totalDiscount = model.afterDiscount?.toIntSafe() ?: 0,
            badges = model.badgeCodes?.map { i->BadgeCodeMapper.toBadgeModel(i, imageAddressMapper)},
            totalNight = model.totalNights ?: 0,
            videoUrl = model.videoUrl,
            roomFeatureIcons = model.roomFeatureIcons?.map { imageAddressMapper.webIconUrl(it) },
        )
    }
}
