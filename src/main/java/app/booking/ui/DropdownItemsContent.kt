/*
 * Emits one DropdownMenuItem per list entry, each drawn with DropdownItemContent and clicked
 * through a MenuItemClickAction that closes the menu and reports the entry.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.itemmodels.DropdownItemData

@Composable
private fun ColumnScope.DropdownItemsContent(
    items: ArrayList<DropdownItemData>,
    onSelect: (DropdownItemData) -> Unit,
    expanded: MutableState<Boolean>
) {
    items.forEach { item ->
        val clickAction = remember(onSelect, item) {
            MenuItemClickAction(expanded, onSelect, item)
        }
        DropdownMenuItem(
            onClick = clickAction,
            content = {
                DropdownItemContent(item = item)
            }
        )
    }
}
