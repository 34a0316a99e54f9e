/*
 * Loads a room's calendar for the year from today, maps it to instant ranges, tracks the picked
 * days and saves them as one instant range. All screen state sits in one StateFlow; loading starts
 * on creation and on each retry, and submit reads the months that a successful load stored.
 */
package app.core.instanting.newinstant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.core.data.model.range.DayRange
import app.core.instanting.InstantMapper
import app.core.shared.event.ConsumableEvent
import app.core.shared.state.LoadState
import app.hosting.remote.HostRoomRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Written (it stands nowhere): the new instant range screen's view model. It loads the room's
 * calendar for the coming year with its instant ranges, keeps the picked days, and saves them as
 * instant days.
 */
class NewInstantViewModel(
    private val roomId: Long,
    private val mode: Mode,
    private val repository: HostRoomRepository,
) : ViewModel() {
    /** How the screen picks: the one mode that it has. */
    sealed class Mode {
        object Default : Mode()
    }

    private val mapper = InstantMapper()
    private val mutableState = MutableStateFlow(NewInstantState())

    @JvmField
    val state: StateFlow<NewInstantState> = mutableState

    init {
        load()
    }

    fun load() {
        // Ranges return to loading first, so a retry after an error shows progress; the months and
        // selection stay until the result arrives.
        mutableState.update { it.copy(ranges = LoadState.LoadingState()) }
        viewModelScope.launch {
            val today = Date()
            // End is today plus one calendar year, so a load at noon asks up to noon on the same
            // date a year on.
            val end = Calendar.getInstance().apply { time = today; add(Calendar.YEAR, 1) }.time
            when (val result = repository.getHostRoomManagementCalendar(roomId, today, end)) {
                is Result.Success -> mutableState.update {
                    it.copy(
                        ranges = LoadState.SuccessState(mapper.ranges(result.value, today)),
                        details = NewInstantState.CalendarDetails(result.value),
                    )
                }
                is Result.Failure -> mutableState.update { it.copy(ranges = LoadState.ErrorState(result.error.toMessage())) }
            }
        }
    }

    fun onRangePicked(range: DayRange) {
        mutableState.update { it.copy(selection = range) }
    }

    /** Saves the picked days as instant; the screen is told once it is done or failed. */
    fun submit() {
        val current = mutableState.value
        // Without loaded months or a valid selection, submit returns at once and sets no event, so
        // the screen hears nothing.
        val months = current.details.items ?: return
        if (!current.selection.isValid()) return
        // Each end of the selection is turned into a date against the loaded months; if the mapper
        // gives null for either end, nothing is saved.
        val start = mapper.dateAt(months, current.selection.start) ?: return
        val end = mapper.dateAt(months, current.selection.end) ?: return
        viewModelScope.launch {
            val event = when (val result = repository.setInstantReservation(roomId, true, ValueSpec.Range(start, end))) {
                is Result.Success -> NewInstantEvent.Added
                is Result.Failure -> NewInstantEvent.Error(result.error.toMessage())
            }
            // A new ConsumableEvent never equals the last one, so the StateFlow emits it even when
            // the same outcome repeats.
            mutableState.update { it.copy(event = ConsumableEvent(event)) }
        }
    }

    class Factory(
        private val roomId: Long,
        private val mode: Mode,
        private val repository: HostRoomRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NewInstantViewModel(roomId, mode, repository) as T
    }
}
