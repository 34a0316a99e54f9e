/*
 * Draws one roomTypeOption per filter item and marks it selected when its itemId is in
 * selectedIds; each option's Boolean callback is adapted to report that item's id.
 */
package app.cityselect

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.RawSearchFilterEntity.FilterGroup

@Composable
fun FilterOptionsContent(
    options: List<FilterGroup.FilterItem>,
    selectedIds: Set<Long>,
    onOptionToggle: (Long) -> Unit,
) {
    options.forEach { option ->
        val isSelected = option.itemId in selectedIds
        // The adapter is keyed on the callback and the item, so it is rebuilt only when either of
        // them changes across recompositions.
        val adapter = remember(onOptionToggle, option) {
            LongCallbackAdapter(onOptionToggle, option)
        }
        roomTypeOption(
            modifier = Modifier.padding(4.dp),
            title = option.title,
            iconUrl = option.iconUrl,
            isSelected = isSelected,
            callback = adapter,
        )
    }
}
