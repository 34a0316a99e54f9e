/*
 * Holds one item data model and, when invoked inside a row, renders only the item's text.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropdownItemContent(
    val item: ItemDataModel,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = item.text);
    }
}
