/*
 * Maps one room entity onto the positional arguments of RoomListItem inside a lazy list. It builds
 * a formatted title from a string resource and writes both prices in Persian digits. The two click
 * callbacks pass through unchanged, and the reserve callback may be null.
 */
package app.dictionary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.FormatUtils
import app.listing.RoomBadge
import app.listing.RoomListItem
import app.model.RoomEntity2 as RoomEntity

/**
 * Renders one room of a lazy list as a [RoomListItem], with its badges.
 */
@Composable
fun LazyItemScope.ReviewListItemContent(
    room: RoomEntity,
    onReserveClick: ((RoomEntity) -> Unit)?,
    onReviewClick: (RoomEntity) -> Unit
) {
    // The format resource is filled, in order, with the category, the room title and the city
    // name; a missing city becomes an empty string.
    val title = stringResource(
        2131888239,
        room.category.toString(),
        room.title,
        room.cityName ?: ""
    )
    // Only the first image URL is used, with "" for an empty list, and a null badge list stays
    // null rather than becoming empty.
    RoomListItem(
        room.id,
        title,
        room.imageUrls.firstOrNull() ?: "",
        room.cityName ?: "",
        room.capacity.toString(),
        room.favorite,
        room.instantBooking,
        room.verified,
        room.rate.toDouble(),
        room.rateCount,
        room.discount,
        room.district,
        FormatUtils.toPersianDigits(FormatUtils.formatNumber(room.price)),
        FormatUtils.toPersianDigits(FormatUtils.formatNumber(room.originalPrice)),
        room.roomCount.toString(),
        badges = room.badges?.map { RoomBadge(it.code, it.title, it.iconUrl) },
        onReserveClick = onReserveClick,
        onReviewClick = onReviewClick
    )
}
