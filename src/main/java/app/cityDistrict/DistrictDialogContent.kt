/*
 * Builds a dialog's two action buttons: the primary one hands the dialog item to onSelect, and the
 * secondary one clears the query and then dismisses.
 */
package app.cityDistrict

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.filters.FilterItem
import app.ui2.ActionButtons

// Action buttons of the district dialog
@Composable
fun DistrictDialogContent(
    dialog: FilterItem,
    onSelect: (FilterItem) -> Unit,
    onQueryChange: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    val primaryText = stringResource(2131886199)
    val secondaryText = stringResource(2131888138)
    // Because enabled is fixed to true, the primary action can fire whatever the current query or
    // selection is.
    ActionButtons(
        text = primaryText,
        secondaryText = secondaryText,
        enabled = true,
        onAction = { onSelect(dialog) },
        onSecondaryAction = {
            onQueryChange("")
            onDismissRequest()
        }
    )
}
