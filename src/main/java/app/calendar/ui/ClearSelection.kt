package app.calendar.ui

import app.calendar.selection.RangeCalendarSelection
import androidx.compose.runtime.MutableState

/**
 * Represents a class for clearing calendar selections in the UI.
 *
 * This class provides a method to clear the currently selected dates in a calendar view.
 */
class ClearSelection(
    val state: MutableState<DatePickerState>,
) : () -> Unit {
    override operator fun invoke() {
        val value = state.value
        // Assigns a copy instead of mutating, so state readers see the change and only the
        // selection is replaced.
        state.value = value.copy(selection = RangeCalendarSelection.empty())
    }
}
