/*
 * Fills a dropdown menu with one entry per item. Each entry shows the item's text. Its click runs
 * a DismissSelectionAction, which passes the item to onSelect and closes the menu through the
 * shared expanded state.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.itemmodels.ItemDataModel

private class ExposedDropdownContent(
    private val items: Iterable<ItemDataModel>,
    private val onSelect: (ItemDataModel) -> Unit,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // An empty iterable gives a menu with no entries.
        for (item in items) {
            DropdownMenuItem(
                onClick = remember(onSelect, item) {
                    DismissSelectionAction(onSelect, item, expandedState)
                },
                content = { DropdownMenuItemContent(item)(this) },
            )
        }
    }
}
