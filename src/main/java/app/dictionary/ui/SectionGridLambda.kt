/*
 * Fills a lazy grid with one TitleCard cell for each RoomTime in the pair's list, ignoring the
 * pair's string.
 */
package app.dictionary.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.model2.RoomTime
import kotlinx.collections.immutable.ImmutableList as BookingList

private class SectionGridLambda(
    private val sections: Pair<String, BookingList<RoomTime>>,
) : (LazyGridScope) -> Unit {
    override fun invoke(gridItemScope: LazyGridScope) {
        val items: List<RoomTime> = sections.second
        // A single ItemGridLambda is built for each invoke and shared by the content of every
        // cell.
        val itemGrid = ItemGridLambda(
            items = items,
        )
        // With key null the grid keys cells by position, and because NullItemLambda returns null
        // for every entry, all cells share the same content type.
        gridItemScope.items(
            count = items.size,
            key = null,
            contentType = { index ->
                NullItemLambda(items[index])
            },
            itemContent = { index ->
                with(itemGrid) { invoke(index) }
            }
        )
    }
}
