/*
 * Loads the calendar for one room between the dates in the two holders and stores the outcome in
 * the view model state. On failure the error replaces roomCalendar. On success the calendar is
 * stored, and if no dates are selected yet, the check-in and check-out times from bookingArgs are
 * checked against the calendar to set a first selection. State is read fresh and copied at each
 * write, so other fields are kept.
 */
package prirodor

import app.coroutines.Continuation
import app.coroutines.LambdaImpl
import app.function.Function2
import app.calendar.selection.RangeCalendarSelection
import app.calendar.validation.BookingValidator
import app.common.holder.ValueHolder
import app.common.result.Result
import app.common.result.Result2
import app.common.result.SelectionRange
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class FetchRoomCalendarCoroutine(
    private val viewModel: BookingPreviewViewModel,
    private val roomId: Long,
    private val startDateHolder: ValueHolder<Date?>,
    private val endDateHolder: ValueHolder<Date?>,
    completion: Continuation<Unit>?
) : LambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Unit?>?, Any?> {

    override suspend fun invokeSuspend(p0: Any?): Any? {
        when (val roomCalendarResponse =
            viewModel.fourthHolder.value.fetchRoomCalendar(roomId, startDateHolder.value, endDateHolder.value)
        ) {
            is Result.Failure -> {
                viewModel.state.value = viewModel.state.value.copy(
                    roomCalendar = Result2.Error(roomCalendarResponse.error)
                )
            }
            is Result.Success -> {
                val hasSelection = viewModel.state.value.dateSelection.hasSelection()
                var datesFromArgs: RangeCalendarSelection? = null
                // An existing selection is never replaced. Dates from the arguments are tried only
                // when nothing is selected and both times are set.
                if (!hasSelection) {
                    val checkInTime = viewModel.bookingArgs?.checkInTime
                    val checkOutTime = viewModel.bookingArgs?.checkOutTime
                    if (checkInTime != null && checkOutTime != null) {
                        val result = BookingValidator.selectedItems(
                            SelectionRange.Bounded(checkInTime, checkOutTime),
                            roomCalendarResponse.value
                        )
                        // A range that yields no selected items is dropped, so the current
                        // selection stays as it is.
                        datesFromArgs = if (result.hasSelection()) result else null
                    }
                }

                // dateSelection and roomCalendar are written in a single copy, so no reader sees
                // the new calendar paired with the old fallback choice.
                viewModel.state.value = viewModel.state.value.copy(
                    dateSelection = datesFromArgs ?: viewModel.state.value.dateSelection,
                    roomCalendar = Result2.Ok(roomCalendarResponse.value)
                )
            }
        }

        return Unit
    }
}
