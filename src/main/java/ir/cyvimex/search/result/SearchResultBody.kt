/*
 * Renders the search result screen from the fragment's search state: a title, an empty notice when
 * nothing was found, and a lazy list of rooms whose rows call back into the fragment to open a
 * room. Paging is driven by the list itself: while the state reports more rooms, a trailing item
 * asks the view model for the next page.
 */
package ir.cyvimex.search.result

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography
import ir.cyvimex.app.R

/**
 * The result screen's body: the search's title and its rooms, a row each (a row opens the room's
 * page); the list's end loads the next page while the search has more.
 */
@Composable
internal fun SearchResultBody(fragment: SearchResultFragment) {
    val viewModel = fragment.searchState
    val state by viewModel.roomsStateView.collectAsState()
    val rooms = state.rooms.getItems()
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = state.title ?: "",
            style = LocalTypography.current.headerSm,
            modifier = Modifier.padding(16.dp),
        )
        // The empty notice needs both no rooms and no further pages, so it stays hidden while more
        // can still load.
        if (rooms.isEmpty() && !state.rooms.hasMore) {
            Text(text = stringResource(R.string.search_result_empty), modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Rows are keyed by room id so Compose keeps each row across page loads; duplicate ids
            // make the lazy list throw.
            items(rooms, key = { it.id }) { room ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { fragment.navigateToRoomDetail(room.id) }
                        .padding(16.dp),
                ) {
                    Text(text = room.title)
                    Text(text = room.cityTitle ?: room.provinceName)
                }
                HorizontalDivider()
            }
            if (state.rooms.hasMore) {
                item {
                    // Keyed on the page count, the effect runs when this trailing item is first
                    // composed and again only after a page has been added, not on every
                    // recomposition.
                    LaunchedEffect(state.rooms.pageCount) { viewModel.loadMoreRooms() }
                }
            }
        }
    }
}
