package app.itemmodels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.booking.ui.CheckboxRow
import kotlinx.collections.immutable.ImmutableList

/**
 * One checkbox row an item (written from its caller, renmevex's list): a tap reports the item's id
 * to [checkItem]; with [openMoreDialog] a checked row opens its description field, whose edits
 * come back through [updateDescription] as a copy of the item.
 */
fun LazyListScope.checkBoxItems(
    checkboxItemDataModels: ImmutableList<CheckBoxItemDataModel>,
    openMoreDialog: Boolean,
    checkItem: (Long) -> Unit,
    updateDescription: (CheckBoxItemDataModel) -> Unit
) {
    items(checkboxItemDataModels) { item ->
        CheckboxRow(
            title = item.title,
            subtitle = item.subtitle,
            description = if (openMoreDialog) item.description.orEmpty() else null,
            isChecked = item.isChecked,
            onCheckChanged = { checkItem(item.id) },
            hint = item.placeholder,
            onInputChange = { updateDescription(item.copy(description = it)) }
        )
    }
}
