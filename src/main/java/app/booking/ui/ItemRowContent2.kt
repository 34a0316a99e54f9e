/*
 * Renders one lazy-list checkbox row per index, binding both callbacks to that index's item and
 * passing the same selected flag to every row.
 */
package app.booking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.itemmodels.CheckBoxItemDataModel

internal class ItemRowContent2(
    private val items: List<CheckBoxItemDataModel>,
    private val selected: Boolean,
    private val onRemove: (CheckBoxItemDataModel) -> Unit,
    private val onEdit: (CheckBoxItemDataModel) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Both lambdas ignore their arguments and report the item; a check toggle goes to
        // onRemove, not to a checked-state update.
        CheckboxRow(
            title = item.title,
            subtitle = item.subtitle,
            description = item.description,
            selected = selected,
            isChecked = item.isChecked,
            onCheckedChange = { onRemove(item) },
            onEdit = { onEdit(item) }
        )
    }

}
