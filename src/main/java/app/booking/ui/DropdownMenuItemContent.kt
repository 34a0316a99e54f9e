/*
 * Renders one dropdown row as the item's text only. The RowScope argument fits the menu item's
 * content slot but is not used.
 */
package app.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.itemmodels.ItemDataModel

internal class DropdownMenuItemContent(
    private val item: ItemDataModel,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(item.text)
    }
}
