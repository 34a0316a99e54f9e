/*
 * Mirrors the calendar view model's selected-day note into its own state flow, and submits note
 * text through the repository. On success it writes the submitted text into the calendar view
 * model's uiState and raises a save event. On failure it raises an error event instead. The
 * collector and each submission run in viewModelScope, so they stop when this view model is
 * cleared.
 */
package app.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.toMessage
import app.common.result.Result
import app.common.result.Result2 as ViewResource
import ir.cyvimex.lanberel.HostingCalendarViewModel
import app.model.EmptySerializable as NoContent
import app.repository2.ListingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

class NoteViewModel(
    private val noteRepository: ListingRepository,
    internal val calendarViewModel: HostingCalendarViewModel
) : ViewModel() {
    /**
     * Starts with an empty note and no pending events until the calendar collector emits.
     */
    private val uiState = MutableStateFlow(NoteKeeperState(ViewResource.Empty, null, null))
    val state: StateFlow<NoteKeeperState> = uiState.asStateFlow()

    init {
       // distinctUntilChanged drops repeated equal notes, so calendar state changes that leave the
       // note alone do not rewrite this state.
       calendarViewModel
           .state
           .map {it.selectedDayNote}
           .distinctUntilChanged()
           .onEach {
               uiState.value = uiState.value.copy(selectedDayNote = it)
           }
           .launchIn(viewModelScope)
    }

    fun submitNote(date: Date, description: String) {
        viewModelScope.launch {
            when(val submissionResult = noteRepository.getReport(date, description)) {
                is Result.Success -> {
                    // Copies the current calendar state, changing only the note, which gets the
                    // submitted description through withText.
                    calendarViewModel.uiState.value = calendarViewModel.uiState.value.let {
                        it.copy(
                            selectedDayNote = it.selectedDayNote.withText { description }
                        )
                    }
                    uiState.value = uiState.value.copy(successfullySaved = ConsumableEvent(NoContent()))
                }
                is Result.Failure -> {
                    // The error is turned into text with toMessage; the success branch only sets
                    // successfullySaved, so an earlier error event stays in the state.
                    uiState.value = uiState.value.copy(error = ConsumableEvent(submissionResult.error.toMessage()))
                }
            }
        }
    }
}
