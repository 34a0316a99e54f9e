/*
 * Defines click handlers that close or flip a menu flag, report a chosen item or passenger, or
 * report a picked date with its text.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.model.PassengerEntity
import app.itemmodels.DropdownItemData
import java.util.Date

internal class MenuItemClickAction(
    private val state: MutableState<Boolean>,
    private val onSelect: (DropdownItemData) -> Unit,
    private val item: DropdownItemData
) : () -> Unit {
    override fun invoke() {
        // The menu is closed before onSelect runs, so it is already hidden when the selection is
        // handled.
        state.value = false
        onSelect(item)
    }
}

private class CalendarDateSelectAction(
    private val onSelect: (String, Date) -> Unit,
    private val inputText: MutableState<String>,
    private val tempSeletedDate: MutableState<Date?>
) : () -> Unit {
    override fun invoke() {
        val text = inputText.value
        // If no date has been picked yet, the current date and time is reported instead.
        val sel = tempSeletedDate.value ?: Date()
        onSelect(text, sel)
    }
}

internal class FlightSelectAction(
    private val state: MutableState<Boolean>,
    private val onSelect: (PassengerEntity) -> Unit,
    private val passenger: PassengerEntity
) : () -> Unit {
    override fun invoke() {
        onSelect(passenger)
        // Unlike MenuItemClickAction, this flips the flag instead of clearing it, and only after
        // reporting the passenger.
        state.value = !state.value
    }
}
