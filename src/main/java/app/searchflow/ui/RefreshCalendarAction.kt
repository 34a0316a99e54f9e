/*
 * Starts a calendar reload only when no fetch is Loading, so requests do not overlap.
 */
package app.searchflow.ui

import app.common.result.Result2

internal class RefreshCalendarAction(private val viewModel: DatePickerViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.state.value.calendarData !is Result2.Loading)
            viewModel.fetchCalendarData()
    }
}
