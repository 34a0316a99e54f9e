package app.searchflow.ui

import app.calendar.selection.RangeCalendarSelection

internal class SetRangeStartAction(private val viewModel: DatePickerViewModel) : () -> Unit {
    override fun invoke() {
        val selection = viewModel.state.value.dateRange.rangeStart()
        // Does nothing without a range start; otherwise the selection becomes just that one cell.
        if (selection != null) {
            val value = viewModel.state.value
            viewModel.state.value = value.copy(dateRange = RangeCalendarSelection.empty().toggle(selection.packed))
        }
    }
}
