/*
 * Writes a copied DatePickerState whose selection is toggled at the day's packed value, so readers
 * of state recompose.
 */
package app.calendar.ui

import app.calendar.CellPosition as ValueSpecRange
import androidx.compose.runtime.MutableState

/**
 * Toggles the given day in the picker's selection.
 */
class SelectItem(
 val state: MutableState<DatePickerState>,
 ) : (ValueSpecRange) -> Unit {
    override operator fun invoke(day: ValueSpecRange) {
        val value = state.value
        state.value = value.copy(selection = value.selection.toggle(day.packed))
    }
}
