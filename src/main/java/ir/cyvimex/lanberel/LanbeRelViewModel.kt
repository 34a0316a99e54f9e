package ir.cyvimex.lanberel

import androidx.lifecycle.ViewModel
import app.calendar.LanbeRelState
import app.common.result.Result2
import app.repository.ReservationRepositoryAdapter
import app.repository.RoomManagementRepositoryAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Written (it stands nowhere): the hosting calendar's view model, with only what its callers in
 * the build use (the note dialog's NoteViewModel reads the selected day and its note, and writes
 * the note back once it is saved). Nothing selects a day while the calendar screen is out.
 */
class LanbeRelViewModel(
    internal val listingRepository: ReservationRepositoryAdapter,
    internal val roomRepository: RoomManagementRepositoryAdapter,
) : ViewModel() {

    val uiState = MutableStateFlow(
        LanbeRelState(
            months = Result2.Empty,
            selectedIndex = null,
            selectedDayEvents = Result2.Empty,
            selectedDayNote = Result2.Empty,
            selectedDayPatchBlockingInfo = emptyMap(),
            error = null,
            availabilityHasChanged = null,
        )
    )
    val state: StateFlow<LanbeRelState> get() = uiState
}
