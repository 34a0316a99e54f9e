/*
 * Resets the date picker's selection to an empty range while keeping calendar data and other state
 * fields.
 */
package app.searchflow.ui

import app.calendar.selection.RangeCalendarSelection

internal class ClearDatesAction(private val viewModel: DatePickerViewModel) : () -> Unit {
    override fun invoke() {
        val value = viewModel.state.value
        viewModel.state.value = value.copy(dateRange = RangeCalendarSelection.empty())
    }
}
