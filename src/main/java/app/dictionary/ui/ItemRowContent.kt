/*
 * Supplies each grid cell's content by drawing the indexed room detail item through the shared
 * header composable at a fixed height.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.RoomDetailItem
import app.dictionary.ui.ListSections.header

class ItemRowContent(
    private val items: List<RoomDetailItem>,
    private val padding : Float) {


    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The padding value becomes the header's height in dp, so 48f gives a 48.dp-tall cell.
        header(Modifier.height(padding.dp), items[index])

    }
}
