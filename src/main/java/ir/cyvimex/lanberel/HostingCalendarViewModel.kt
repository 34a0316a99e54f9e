package ir.cyvimex.lanberel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.HostingCalendarState
import app.common.result.Result2
import app.repository.ReservationRepositoryAdapter
import app.repository.RoomManagementRepositoryAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the hosting calendar's view model, with only what its callers in
 * the build use (the note dialog's NoteViewModel reads the selected day and its note, and writes
 * the note back once it is saved), and what the calendar screen's handlers use: [events] (a day
 * selected, the selection cleared, a room blocked or unblocked on the selected day), [stateStore]
 * and [clearSelection]. It loads no months: nothing of the build names that call.
 */
class HostingCalendarViewModel(
    internal val listingRepository: ReservationRepositoryAdapter,
    internal val roomRepository: RoomManagementRepositoryAdapter,
) : ViewModel() {

    val uiState = MutableStateFlow(
        HostingCalendarState(
            months = Result2.Empty,
            selectedIndex = null,
            selectedDayEvents = Result2.Empty,
            selectedDayNote = Result2.Empty,
            selectedDayPatchBlockingInfo = emptyMap(),
            error = null,
            availabilityHasChanged = null,
        )
    )
    val state: StateFlow<HostingCalendarState> get() = uiState

    internal val stateStore: HostingCalendarViewModel get() = this

    internal val events = MutableSharedFlow<CalendarEvent>()

    init {
        viewModelScope.launch {
            events.collect { event ->
                when (event) {
                    CalendarEvent.ClearSelection -> clearSelection()
                    is CalendarEvent.ChangeSelectedDay -> uiState.value = uiState.value.copy(
                        selectedIndex = event.monthDayIndices,
                        selectedDayEvents = Result2.Empty,
                        selectedDayNote = Result2.Empty,
                    )
                    is CalendarEvent.BlockRoom -> setBlocked(event.roomId, true)
                    is CalendarEvent.UnblockRoom -> setBlocked(event.roomId, false)
                }
            }
        }
    }

    fun clearSelection() {
        uiState.value = uiState.value.copy(selectedIndex = null, selectedDayEvents = Result2.Empty, selectedDayNote = Result2.Empty)
    }

    private suspend fun setBlocked(roomId: Long, blocked: Boolean) {
        val date = uiState.value.selectedDate ?: return
        roomRepository.setRules(roomId, blocked, setOf(date))
    }
}
