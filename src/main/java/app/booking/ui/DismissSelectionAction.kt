/*
 * Click handler that passes its item to onSelect and then closes the menu by clearing the shared
 * expanded flag.
 */
package app.booking.ui

import app.itemmodels.ItemDataModel
import androidx.compose.runtime.MutableState

internal class DismissSelectionAction(
    private val onSelect: (ItemDataModel) -> Unit,
    private val item: ItemDataModel,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The callback runs before the flag is cleared, so if it throws, the menu stays expanded.
        onSelect(item)
        expandedState.value = false
    }
}
