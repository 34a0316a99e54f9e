/*
 * Draws a titled section of rooms: a header whose "more" action passes on the section's view-all
 * URL, and below it a horizontal lazy row filled by roomsRowContent. SimilarRoomsState chooses
 * what to draw from a Result2. An error shows a retry prompt, loading shows a centred indicator,
 * and success shows a RoomsSection titled with the similar-rooms string. Empty and any other state
 * draw nothing.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.common.result.Result2
import app.listing.SectionHeader
import app.model.SimilarRoomsEntity
import app.model.RoomEntity2
import app.theme.LocalAppColors
import app.ui.error.errorMessage
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorWithRetry

@Composable
fun RoomsSection(
    modifier: Modifier = Modifier,
    title: String,
    viewAllUrl: String,
    items: List<RoomEntity2>,
    onShowAllRoomsClick: (String) -> Unit,
    onRoomItemClick: (Long) -> Unit,
    titleColor: Color = LocalAppColors.current.textPrimary,
    onFavoriteIconClick: (Long) -> Unit,
) {
    Column(modifier) {
        // The subtitle is always empty and the header is always clickable, so its more action
        // always calls onShowAllRoomsClick with this section's viewAllUrl.
        SectionHeader(
            Modifier.padding(horizontal = 20.dp),
            title,
            subtitle = "",
            isClickable = true,
            titleColor = titleColor,
            onClickMore = { onShowAllRoomsClick(viewAllUrl) },
        )
        Spacer(Modifier.height(8.dp))

        // The row's 16 dp side padding is slightly narrower than the header's 20 dp, and the room
        // items are spaced 12 dp apart.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // roomsRowContent gets the room and favourite callbacks, which take a room id, and
            // also the title, viewAllUrl and view-all callback. This lets the row reach the same
            // view-all navigation as the header.
            roomsRowContent(items, onRoomItemClick, onFavoriteIconClick, title, viewAllUrl, onShowAllRoomsClick)
        }

        Spacer(Modifier.height(6.dp))
    }
}

@Composable
fun SimilarRoomsState(
    similarRooms: Result2<SimilarRoomsEntity>,
    onMoreSimilarRoomsClicked: (String) -> Unit,
    retry: () -> Unit,
    addToFavorite: (Long) -> Unit,
    onRoomClicked: (Long) -> Unit,
) {
    when (similarRooms) {
        is Result2.Error -> {
            ErrorWithRetry(
                errorMessage(similarRooms.error),
                stringResource(R.string.try_again),
                retry,
                Modifier.fillMaxSize()
            )
        }

        is Result2.Loading -> {
            // While loading, a full-width box of fixed 75 dp height holds the indicator, so the
            // section keeps a set height rather than filling the screen the way the error state
            // does.
            Box(
                modifier = Modifier.fillMaxWidth().height(75.dp),
                contentAlignment = Alignment.Center,
            ) {
                BottomSheetIndicator()
            }
        }

        is Result2.Ok -> {
            // An Ok result whose data is null ends composition here and draws nothing, just as
            // Empty does.
            val data = similarRooms.data ?: return
            RoomsSection(
                items = data.rooms,
                onRoomItemClick = onRoomClicked,
                onShowAllRoomsClick = onMoreSimilarRoomsClicked,
                viewAllUrl = similarRooms.data?.viewAllLink ?: "",
                title = stringResource(R.string.similar_rooms2),
                onFavoriteIconClick = addToFavorite
            )
        }

        is Result2.Empty -> {
        }

        else -> {
        }
    }
}
