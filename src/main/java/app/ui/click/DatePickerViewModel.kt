/*
 * Keeps date picker state in a StateFlow whose months follow the calendar data of the hosting
 * list's owner LiveData, while the selection is seeded once, at construction, from the hosting
 * list's selected range. The observer is registered forever in init and removed in onCleared, so
 * those two calls must stay paired.
 */
package app.ui.click

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.epoxy.HostingListRawFilters
import app.epoxy.HostingListViewModel
import app.calendar.cell.BookingValidator
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class DatePickerViewModel(
    private val hostingListViewModel: HostingListViewModel
) : ViewModel() {

    /**
     * Starts with Result2.Empty months and a fresh selection until the observer or init fills
     * them.
     */
    private val selectionState = MutableStateFlow(
        DatePickerStateModel(
            Result2.Empty,
            RangeCalendarSelection()
        )
    )
    val selectionFlow: StateFlow<DatePickerStateModel> = selectionState.asStateFlow()

    private val monthsObserver: Observer<HostingListRawFilters>

    init {
        // Copies the current state, so a months update leaves the selection unchanged.
        monthsObserver = Observer { filters ->
            selectionState.value = selectionState.value.copy(
                months = filters.calendarData
            )
        }
        hostingListViewModel.owner.observeForever(monthsObserver)
        val selectedDateRange = hostingListViewModel.state.value?.selectedDateRange
        val months = hostingListViewModel.owner.value?.calendarData?.getOrNull()
        // Seeds the selection only when both a range and loaded months exist; otherwise the fresh
        // selection stays.
        if (selectedDateRange != null && months != null) {
            BookingValidator.rangeSelection(selectedDateRange, months).also {
                Timber.d("calendarSelection initialized with $it")
                selectionState.value = selectionState.value.copy(
                    selection = it
                )
            }
        }
    }

    override fun onCleared() {
        hostingListViewModel.owner.removeObserver(monthsObserver)
    }
}
