/*
 * Loads calendar data for a check-in and check-out range and stores the outcome as the rooms field
 * of the view model's UI state. On failure it also emits a ShowError effect.
 */
package app.search.ui

import app.common.result.Result
import app.common.result.Result2
import java.util.Date

private suspend fun SearchRoomsViewModel.fetchSearchCalendar(checkInDate: Date, checkOutDate: Date) {
    when (val result = calendarDataUseCase.repository.getCalendarData(checkInDate, checkOutDate)) {
        is Result.Success -> uiStateFlow.value = uiStateFlow.value.copy(
            rooms = Result2.Ok(result.value),
        )
        is Result.Failure -> {
            // Only rooms is replaced, so every other field of the current UI state is kept as it
            // is.
            uiStateFlow.value = uiStateFlow.value.copy(
                rooms = Result2.Error(exception = result.error),
            )

            // The error state is written before the effect is sent, so the state already shows the
            // failure when the effect arrives.
            actionChannel.send(SearchEffect.ShowError(error = result.error))
        }
    }
}
