/*
 * Resets the view model's date range to an empty selection, copying every other state field
 * unchanged.
 */
package app.searchflow.ui

import app.calendar.selection.RangeCalendarSelection

internal class ClearSelectedDatesReference(
    private val viewModel: DatePickerViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(
            dateRange = RangeCalendarSelection.empty(),
        )
    }
}
