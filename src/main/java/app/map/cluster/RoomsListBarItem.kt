/*
 * Lazy list item that shows a RoomsCountBar for the search result, taking the count and error flag
 * from the result state and the map mode from the filter state.
 */
package app.map.cluster

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.PagedState.LoadedState
import app.housing.ui.ResultFilterState
import search.result.SearchResultState

class RoomsListBarItem(
    private val roomsState: SearchResultState,
    private val filterState: ResultFilterState,
    private val onRetry: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The retry callback is passed straight to the bar, and the LazyItemScope the item
        // receives is not used.
        RoomsCountBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            roomNumber = roomsState.totalCount,
            mapMode = filterState.mapMode,
            loadingMore = roomsState.roomsResult is LoadedState,
            hasError = roomsState.hasError,
            onRetry = onRetry
        )
    }
}
