package app.calendar.ui

import app.calendar.selection.RangeCalendarSelection
import androidx.compose.runtime.MutableState

/**
 * Represents a class for resetting calendar selection in the UI.
 *
 * Toggles the range start in the current selection, or clears the selection when there is no range start.
 */
class ResetSelection(
    val state: MutableState<DatePickerState>,
) : () -> Unit {
    override operator fun invoke() {
        val value = state.value
        // With a range start, toggles that range's start day. Without one, the selection becomes
        // empty. Other state fields are copied unchanged.
        state.value = value.copy(
            selection = value.selection.rangeStart()
                ?.let { value.selection.toggle(it.packed) }
                ?: RangeCalendarSelection.empty(),
        )
    }
}
