/*
 * Handles a day tap by toggling that cell's packed position in the current range selection and
 * storing the resulting state.
 */
package app.searchflow.ui

import app.calendar.CellPosition

internal class DayClickAction(private val viewModel: DatePickerViewModel) : (CellPosition) -> Unit {
    override fun invoke(position: CellPosition) {
        val packed = position.packed
        val value = viewModel.state.value
        viewModel.state.value = value.copy(dateRange = value.dateRange.toggle(packed))
    }
}
