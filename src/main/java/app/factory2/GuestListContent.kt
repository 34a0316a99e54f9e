/*
 * Lays out the screen body inside the Scaffold padding: the tab row, animated in and out by
 * visible, above a LazyColumn of the room items. The same listState, indexState and visibleState
 * also reach the tab row's page handler, so the tabs and the list share one scroll position.
 */
package app.factory2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun GuestListContent(
    innerPadding: PaddingValues,
    visible: Boolean,
    listState: LazyListState,
    items: List<RoomItem>,
    onItemClick: (electricityId: String, images: String) -> Unit,
    title: String,
    scope: CoroutineScope,
    count: Int,
    indexState: MutableIntState,
    visibleState: MutableState<Boolean>,
) {
    val fillMaxSize = Modifier.fillMaxSize()
    val columnModifier = fillMaxSize.padding(innerPadding)
    Column(columnModifier) {
        AnimatedVisibility(visible) {
            // count is passed as the index parameter of the tab row.
            AnimatedVisibilityContent(
                scope,
                listState,
                count,
                indexState,
                visibleState,
            )
        }
        val listModifier = fillMaxSize.padding(top = 8.dp)
        val arrangement = Arrangement.spacedBy(2.dp)
        // Keyed on its three inputs, so the LazyColumn gets the same content builder until one of
        // them changes.
        val content =
            remember(items, onItemClick, title) {
                ListContentBuilder(items, onItemClick, title)
            }
        // The LazyColumn draws its rows 2 dp apart and uses listState to scroll.
        LazyColumn(listModifier, listState, verticalArrangement = arrangement, content = content)
    }
}
