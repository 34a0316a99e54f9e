/*
 * Draws a rooms section: a header with the section's title, subtitle and a show-all action, then,
 * once a room list is present, a horizontally scrolling row whose content comes from
 * RoomsRowContent. The show-all action and the row content are remembered, so recomposition reuses
 * them until their inputs change.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.listing.SectionHeader
import home.screen.HomeScreenItemEntity

@Composable
internal fun RoomsSection(
    m: Modifier,
    roomsSectionInfo: HomeScreenItemEntity,
    rooms: List<HomeScreenItemEntity.RoomEntity>?,
    onShowAllRoomsClick: (String?) -> Unit,
    onRoomItemClick: (Long) -> Unit,
    titleColor: Color,
    subtitleColor: Color,
    onFavoriteIconClick: (Long) -> Unit,
    onFavoriteIconChanged: (String, String) -> Unit,
) = Column(
  modifier = m,
  verticalArrangement = Arrangement.Top
) {

  val title = roomsSectionInfo.title.orEmpty()
  // The show-all action is remembered per callback and section info and passes the section's link,
  // which may be null; a null title becomes an empty string.
  SectionHeader(
    Modifier.padding(horizontal = 20.dp),
    title,
    roomsSectionInfo.subTitle,
    true,
    titleColor,
    subtitleColor,
    remember(onShowAllRoomsClick, roomsSectionInfo) {
      { onShowAllRoomsClick(roomsSectionInfo.link) }
    }
  )
  Spacer(Modifier.height(8.dp))
  // The row is shown only once the rooms are available
  if (rooms != null) {
    // Every input of RoomsRowContent is a remember key, so a change to the list, any callback or
    // the section info rebuilds the row content.
    LazyRow(
      contentPadding = PaddingValues(horizontal = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      content = remember(
        onFavoriteIconChanged,
        rooms,
        onRoomItemClick,
        onFavoriteIconClick,
        roomsSectionInfo,
        onShowAllRoomsClick
      ) {
        RoomsRowContent(
          rooms,
          onRoomItemClick,
          onFavoriteIconClick,
          onFavoriteIconChanged,
          roomsSectionInfo,
          onShowAllRoomsClick
        )
      }
    )
  }
  Spacer(Modifier.height(6.dp))
}
