package app.booking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import home.screen.HomeScreenItemEntity
import ir.cyvimex.app.R

/**
 * The cards of a home rooms section: each room's name, place and nightly price (after discount
 * where there is one). A card click opens the room; the heart toggles its favourite mark; a room
 * with a video has a button that hands its name and video link to [onFavoriteIconChanged]. A last
 * card, the section's title with a "show all" button, opens the section's link.
 */
internal fun RoomsRowContent(
    rooms: List<HomeScreenItemEntity.RoomEntity>,
    onRoomItemClick: (Long) -> Unit,
    onFavoriteIconClick: (Long) -> Unit,
    onFavoriteIconChanged: (String, String) -> Unit,
    roomsSectionInfo: HomeScreenItemEntity,
    onShowAllRoomsClick: (String?) -> Unit,
): LazyListScope.() -> Unit = {
    items(rooms) { room ->
        val roomId = room.roomId
        Column(
            Modifier
                .width(220.dp)
                .clickable(enabled = roomId != null) { roomId?.let(onRoomItemClick) },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    room.roomName.orEmpty(),
                    Modifier.weight(1f),
                    style = LocalTypography.current.buttonSm,
                    color = LocalAppColors.current.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                IconButton(onClick = { roomId?.let(onFavoriteIconClick) }, enabled = roomId != null) {
                    Icon(
                        if (room.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                    )
                }
            }
            Text(
                listOfNotNull(room.roomTypeName, room.cityFaName).joinToString(" - "),
                style = LocalTypography.current.bodySm,
                color = LocalAppColors.current.textSecondary,
            )
            val price = if (room.hasDiscount == true) room.afterDiscount else room.basePrice
            if (price != null) {
                Text(
                    app.di.FormatUtils.formatNumber(price, true, 0, 0),
                    style = LocalTypography.current.bodySm,
                    color = LocalAppColors.current.textPrimary,
                )
            }
            val videoUrl = room.videoUrl
            if (!videoUrl.isNullOrBlank()) {
                TextButton(onClick = { onFavoriteIconChanged(room.roomName.orEmpty(), videoUrl) }) {
                    Text(stringResource(R.string.home_room_video))
                }
            }
        }
    }
    item {
        Column(Modifier.width(220.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                roomsSectionInfo.title.orEmpty(),
                style = LocalTypography.current.buttonSm,
                color = LocalAppColors.current.textPrimary,
            )
            TextButton(onClick = { onShowAllRoomsClick(roomsSectionInfo.link) }) {
                Text(stringResource(R.string.home_rooms_show_all))
            }
        }
    }
}
