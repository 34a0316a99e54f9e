/*
 * Draws the quick filter chip at index in items, then a 4 dp gap. Value filters show the applied
 * category label as selected, or else the filter title and title text as unselected. Toggle
 * filters are selected when their key appears in the state's selected keys.
 */
package app.map.cluster

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.housing.ui.ResultFilterState
import app.filters.quick.QuickFilter
import app.filters.quick.QuickFilterKind
import app.filters.quick.QuickFilterValue
import java.util.Locale

@Composable
internal fun ResultsListItemLambda(
    index: Int,
    items: List<QuickFilter>,
    category: QuickFilterValue?,
    onClick: () -> Unit,
    title: String,
    onAction: (QuickFilter) -> Unit,
    onLongPress: (QuickFilter) -> Unit,
    style: ResultFilterState
) {
    val item = items[index]
    when (item.kind) {
        is QuickFilterKind.WithValue -> {
            if (category != null) {
                // An applied value is shown in place of the filter's title, as selected
                val icon = item.icon ?: ""
                val onChipClick = remember(onClick) { OnClickAdapter(onClick) }
                QuickFilterChip(icon, category.label, onChipClick, true)
            } else {
                val icon = item.icon ?: ""
                // For example, an item title "Price" and a title "Any" give "Price Any".
                val chipTitle = item.title + " " + title
                val onChipClick = remember(onAction, item) { ItemClickAction(onAction, item) }
                QuickFilterChip(icon, chipTitle, onChipClick, false)
            }
        }
        QuickFilterKind.Toggle -> {
            val icon = item.icon ?: ""
            val onChipClick = remember(onLongPress, item) { ItemSelectAction(onLongPress, item) }
            // Keys are compared lowercased with the root locale, so a selected "Pool" matches an
            // item key "POOL".
            val selectedKeys = style.selectedFilterKeys.map { it.lowercase(Locale.ROOT) }
            val key = item.key.lowercase(Locale.ROOT)
            QuickFilterChip(icon, item.title, onChipClick, selectedKeys.contains(key))
        }
        else -> Unit
    }
    // Reached for every kind, so other kinds still add the gap without a chip.
    Spacer(Modifier.width(4.dp))
}
