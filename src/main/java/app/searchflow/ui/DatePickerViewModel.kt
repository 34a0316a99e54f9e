/*
 * Holds the date picker's state and starts loading calendar months from the repository as soon as
 * it is created. A fetch first sets calendarData to Loading, then a coroutine in viewModelScope
 * replaces it with Ok or Error. The action classes write through the mutable state property, while
 * uiState gives a read-only view of the same flow.
 */
package app.searchflow.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util.date.DateHelper
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository2.RoomRepository
import app.common.result.Result
import app.common.result.Result2

internal class DatePickerViewModel(private val repository: RoomRepository) : ViewModel() {
    private val _state = MutableStateFlow(DatePickerState())
    /**
     * Returns the backing MutableStateFlow itself, so writes through state reach uiState
     * collectors.
     */
    val state: MutableStateFlow<DatePickerState> get() = _state
    val uiState: StateFlow<DatePickerState> = _state.asStateFlow()

    init {
        fetchCalendarData()
    }

    fun fetchCalendarData() {
        // The requested window runs from the first day of the current month to the last day of a
        // month a year ahead.
        val from = DateHelper.today().firstDayOfMonth()
        val end = DateHelper.today().nextYear().lastDayOfMonth()
        _state.value = _state.value.copy(
            calendarData = Result2.Loading(),
        )
        viewModelScope.launch {
            val result = repository.getCalendar(from.date, end.date)
            if (result is Result.Success) {
                // Copies _state.value at completion, not a snapshot taken before launch, so date
                // selections made during loading are kept.
                _state.value = _state.value.copy(
                    calendarData = Result2.Ok(result.value)
                )
            } else if (result is Result.Failure) {
                _state.value = _state.value.copy(
                    calendarData = Result2.Error(result.error)
                )
            }
        }
    }

    class Factory(
        private val viewModelProvider: Provider<DatePickerViewModel>
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The injected Provider supplies the instance and modelClass is ignored, so the cast
            // to T is unchecked.
            return viewModelProvider.get() as T
        }
    }
}
