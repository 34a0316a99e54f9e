package app.dictionary.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.di.FormatUtils
import app.listing.BadgeItem
import app.listing.RoomListItem
import app.listing.SeeMoreRow
import app.model.RoomEntity2

/**
 * The rooms row of RoomsSection (the room page's similar rooms), written from its caller as the
 * home's rooms row (BannerRowContent) draws its own: one RoomListItem a room, then a SeeMoreRow
 * with the section's title that gives [viewAllUrl] to [onShowAllRoomsClick].
 */
fun LazyListScope.roomsRowContent(
    items: List<RoomEntity2>,
    onRoomItemClick: (Long) -> Unit,
    onFavoriteIconClick: (Long) -> Unit,
    title: String,
    viewAllUrl: String,
    onShowAllRoomsClick: (String) -> Unit,
) {
    items(items.size) { index ->
        val room = items[index]
        RoomListItem(
            room.id,
            room.title,
            room.galleryImages.firstOrNull().orEmpty(),
            room.cityTitle.orEmpty(),
            room.personCapacity.toString(),
            room.bedrooms,
            room.isNew,
            room.isFavorite,
            room.score.toDouble(),
            room.commentsCount,
            room.roomFeatureIcons.orEmpty(),
            room.hasDiscount,
            FormatUtils.formatGrouped(room.afterDiscount.value.toDouble()),
            FormatUtils.formatGrouped(room.basePrice.value.toDouble()),
            FormatUtils.formatGrouped(room.totalDiscountPercent),
            room.videoUrl,
            room.badgeCodes?.mapTo(ArrayList()) { BadgeItem(it.icon, it.name, it.title) },
            onRoomItemClick,
            onFavoriteIconClick,
        )
    }
    item { SeeMoreRow(title, viewAllUrl, onShowAllRoomsClick) }
}
