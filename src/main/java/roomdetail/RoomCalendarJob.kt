/*
 * Fetches a year of calendar info for the room and publishes it as calendarData, seeding
 * dateSelection from the given check-in and check-out dates when no selection exists yet. A
 * derived range replaces the selection only if the validator reports a selection for it; otherwise
 * the current selection is kept. Failure sets only calendarData to Error and leaves dateSelection
 * as it was.
 */
package roomdetail

import app.calendar.cell.BookingValidator
import app.calendar.selection.RangeCalendarSelection
import app.util.date.DateHelper
import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import java.util.Date

internal class RoomCalendarJob(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long,
    private val checkIn: Date?,
    private val checkOut: Date?
) {
    suspend operator fun invoke() {
        // The requested window runs from today to the same day a year ahead.
        val startDate = DateHelper.today().date
        val endDate = DateHelper.today().nextYear().date

        // No Loading state is published here, so calendarData keeps its previous value while this
        // request runs.
        when (val result = viewModel.getRoomCalendarInfoUseCase(
            roomId = roomId,
            startDate = startDate,
            endDate = endDate
        )) {
            is Result.Success -> {
                // Stays null unless a valid range is derived, which makes the copy below fall back
                // to the existing selection.
                var bookingPriceTypes: RangeCalendarSelection? = null

                // Derive a selection from the given dates only when nothing is selected yet
                if (!viewModel.state.value.dateSelection.hasSelection()) {
                    // Both dates are required; with only one of them no selection is derived.
                    if (checkIn != null && checkOut != null) {
                        val scheduleInfoWithBookingPriceTypes = BookingValidator.rangeSelection(
                            dateRange = ValueSpec.Range(
                                start = checkIn,
                                end = checkOut
                            ),
                            scheduleInfo = result.value
                        )
                        if (scheduleInfoWithBookingPriceTypes.hasSelection()) {
                            bookingPriceTypes = scheduleInfoWithBookingPriceTypes
                        }
                    }
                }

                // Read again just before writing, so changes made to the state during the
                // suspending call are kept.
                val value = viewModel.stateFlow.value
                viewModel.stateFlow.value = value.copy(
                    calendarData = Result2.Ok(result.value),
                    dateSelection = bookingPriceTypes ?: value.dateSelection
                )
            }

            is Result.Failure -> viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                calendarData = Result2.Error(result.error)
            )
        }
    }
}
