/*
 * Draws one filter item of an animated list as a row with the item's icon, title and checked
 * state, followed by a spacer. The owner passes the item, its index and the whole list, then calls
 * invoke with an AnimatedVisibilityScope. Taps on the row reach onClick as the item's code through
 * OnTextSelectedAction.
 */
package app.cityselect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.RawSearchFilterEntity.FilterGroup

internal class AnimatedItemContent(
    private val item: FilterGroup.FilterItem,
    private val selectedKeys: Set<String>,
    private val onClick: (String) -> Unit,
    private val index: Int,
    private val items: List<FilterGroup.FilterItem>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Keyed on item and onClick, so the row gets the same action object across
            // recompositions and a new one only when either changes.
            val onSelect = remember(item, onClick) {
                OnTextSelectedAction(onClick, item)
            }
            // The row is checked only when the item's code is in selectedKeys. For a list of 3
            // items, index 2 gets a spacer with no height.
            FilterItemRow(
                icon = item.iconUrl,
                label = item.title,
                checked = selectedKeys.contains(item.itemCode),
                onCheckedChange = onSelect
            )
            // Every item except the last one is followed by a gap
            androidx.compose.foundation.layout.Spacer(modifier = if (index != items.size - 1) Modifier.height(16.dp) else Modifier)
        }
    }
}
