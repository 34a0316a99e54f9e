/*
 * Composable content for one room card that feeds a RoomEntity and the current filter state into
 * RoomItem. Text and list fields get empty defaults, and the bed value prefers the filter's guest
 * count. Click callbacks are wrapped in remembered handlers keyed on the callback and room, so
 * recomposition with the same inputs reuses them.
 */
package app.map.cluster

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.housing.ui.ResultFilterState
import app.model.RoomEntity
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import rooms.RoomItem

/**
 * Holds the room and callbacks so the card can be passed as a plain composable lambda.
 * onLocationClick is forwarded untouched, while room and favorite clicks receive roomId.
 */
class RoomRowContent(
    private val room: RoomEntity,
    private val filterState: ResultFilterState,
    private val onRoomClick: (Long) -> Unit,
    private val onLocationClick: (String, String) -> Unit,
    private val onFavoriteClick: (Long) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // bedCapacity uses guestCount when set, otherwise personCapacity minus
        // extraPersonCapacity, so 6 and 2 give 4. Tag clicks go to a no-op, and long clicks and
        // distance text are passed as null.
        RoomItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            imageList = room.galleryImages,
            roomHighlights = room.roomFeatureIcons?.toImmutableList() ?: persistentListOf(),
            isCompact = false,
            roomName = room.title,
            cityName = room.cityTitle ?: "",
            rate = room.score,
            capacity = room.personCapacity,
            bedCapacity = filterState.guestCount ?: (room.personCapacity - room.extraPersonCapacity),
            bedRooms = room.bedrooms,
            commentsCount = room.commentsCount,
            originalPrice = room.averagePrice,
            totalPrice = room.totalPrice,
            floatAveragePrice = room.afterDiscountAverage,
            price = room.price,
            roomBadges = room.badges,
            isNewRoom = room.isNew,
            isInstant = room.isInstantBook,
            isPrime = room.isPrimeRoom,
            discountPercent = room.discount,
            isNightly = room.videoUrl.map { it.lowercase() }.contains("nightly"),
            isShuttled = room.videoUrl.map { it.lowercase() }.contains("airport-shuttle"),
            totalNights = room.totalNights,
            buildingArea = room.buildingArea,
            distanceText = null,
            isFavorite = room.isFavorite,
            onRoomClick = remember(onRoomClick, room) { RoomIdClickHandler(onRoomClick, room) },
            onLongClick = null,
            onLocationClick = onLocationClick,
            onHeartClick = remember(onFavoriteClick, room) { RoomIdTapHandler(onFavoriteClick, room) },
            onTagClick = StringNoOpCallback,
        )
    }
}
