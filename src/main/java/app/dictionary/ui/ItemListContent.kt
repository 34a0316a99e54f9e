/*
 * Looks up the held list's entry at a cell index and passes it to drawItem; an out-of-range index
 * throws.
 */
package app.dictionary.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model.pdp.RoomDetailItem

class ItemListContent(
    val items: ArrayList<RoomDetailItem>
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val item: RoomDetailItem = items.get(index)
        drawItem(item = item)
    }
}
