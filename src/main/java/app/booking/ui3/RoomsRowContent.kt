package app.booking.ui3

import androidx.compose.foundation.lazy.LazyListScope
import home.screen.HomeScreenItemEntity

/**
 * The cards of a home rooms section (RoomsSection's row): the first commit's BannerRowContent, a
 * RoomListItem a room (a click opens the room, the heart toggles its favourite mark, a room's
 * video button hands its name and video link to [onFavoriteIconChanged]), then SeeMoreRow, whose
 * button opens the section's link.
 */
internal fun RoomsRowContent(
    rooms: List<HomeScreenItemEntity.RoomEntity>,
    onRoomItemClick: (Long) -> Unit,
    onFavoriteIconClick: (Long) -> Unit,
    onFavoriteIconChanged: (String, String) -> Unit,
    roomsSectionInfo: HomeScreenItemEntity,
    onShowAllRoomsClick: (String?) -> Unit,
): LazyListScope.() -> Unit = BannerRowContent(
    ArrayList(rooms),
    onRoomItemClick,
    onFavoriteIconClick,
    onFavoriteIconChanged,
    roomsSectionInfo,
) { section -> onShowAllRoomsClick(section.link) }
