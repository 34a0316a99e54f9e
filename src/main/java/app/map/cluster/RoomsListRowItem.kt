/*
 * Lazy list item that renders the result header row with the search title and facility items,
 * followed by an 8 dp spacer.
 */
package app.map.cluster

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import app.housing.ui.ResultFilterState
import search.result.SearchResultState

class RoomsListRowItem(
    private val roomsState: SearchResultState,
    private val filterState: ResultFilterState,
    private val onRoomSelected: (FilterItem) -> Unit,
    private val onRoomLongPressed: (FilterItem) -> Unit,
    private val roomRowState: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // A null title shows as empty text. The selection and long-press callbacks are wrapped and
        // remembered per callback, so the same callbacks keep the same wrapper across
        // recompositions, while roomRowState is passed through unchanged.
        ResultHeaderRow(
            roomName = roomsState.title ?: "",
            facilityItemsList = roomsState.facilityItems,
            filterState = filterState,
            mapMode = filterState.quickFilters,
            onItemSelected = remember(onRoomSelected) { OnItemSelected(onRoomSelected) },
            onItemLongPressed = remember(onRoomLongPressed) { OnItemLongPressed(onRoomLongPressed) },
            roomRowState = roomRowState
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
