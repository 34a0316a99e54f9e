/*
 * Turns one room from the API, together with a guest count, into the state that a room list row
 * draws. It copies the room's fields one for one, adds the count, and turns a missing feature-icon
 * value into an empty one.
 */
package app.rooms.mapper

import app.model.RoomEntity2
import app.rooms.model.RoomStateModel

/**
 * A room of the API as a list row's state; the pair's second value is the number of guests that
 * the row's prices are for.
 */
fun toRoomStateModel(roomAndPersons: Pair<RoomEntity2, Int>): RoomStateModel {
    // The pair is destructured by position: the room comes first and the count second, so a caller
    // must build the pair in that order.
    val (room, personCounts) = roomAndPersons
    return RoomStateModel(
        id = room.id,
        title = room.title,
        price = room.price,
        discountedPrice = room.discountedPrice,
        score = room.score,
        galleryImages = room.galleryImages,
        roomFeatureIcons = room.roomFeatureIcons.orEmpty(),
        bedrooms = room.bedrooms,
        cityTitle = room.cityTitle,
        provinceName = room.provinceName,
        typeTitle = room.typeTitle,
        isFavorite = room.isFavorite,
        personCapacity = room.personCapacity,
        personCounts = personCounts,
        extraPersonCapacity = room.extraPersonCapacity,
        discount = room.discount,
        badges = room.badges,
        isInstant = room.isInstantBook,
        isNew = room.isNew,
        isPrimeRoom = room.isPrimeRoom,
        commentsCount = room.commentsCount,
        averagePrice = room.averagePrice,
        totalPrice = room.totalPrice,
        afterDiscountAverage = room.afterDiscountAverage,
        videoUrl = room.videoUrl,
        totalNights = room.totalNights,
    )
}
