package ir.cyvimex.zensavik

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.core.instanting.InstantMapper
import app.core.shared.state.LoadState
import app.hosting.remote.HostRoomRepository
import core.app.util.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.Continuation

/**
 * Written (it stands nowhere): the instant ranges screen's view model. It loads the room's calendar
 * for the coming year with its instant ranges, switches the screen between calendar and list, and
 * switches a range's instant booking off (or on, for one that has passed).
 */
class InstantBookingViewModel(private val roomId: Long, private val repository: HostRoomRepository) : ViewModel() {
    private val mapper = InstantMapper()

    @JvmField
    val mutableState = MutableStateFlow(InstantBookingState())

    @JvmField
    val state: StateFlow<InstantBookingState> = mutableState

    private val changed = MutableLiveData<Event<Boolean>>()

    /** True once a range was switched, so the screen reloads and tells the previous screen. */
    @JvmField
    val changedEvent: LiveData<Event<Boolean>> = changed

    init {
        refresh()
    }

    fun refresh() {
        mutableState.update { it.copy(rawCalendar = LoadState.LoadingState(), instantRanges = LoadState.LoadingState()) }
        viewModelScope.launch {
            val today = Date()
            val end = Calendar.getInstance().apply { time = today; add(Calendar.YEAR, 1) }.time
            when (val result = repository.getHostRoomManagementCalendar(roomId, today, end)) {
                is Result.Success -> mutableState.update {
                    it.copy(
                        rawCalendar = LoadState.SuccessState(result.value),
                        instantRanges = LoadState.SuccessState(mapper.ranges(result.value, today)),
                    )
                }
                is Result.Failure -> {
                    val message = result.error.toMessage()
                    mutableState.update {
                        it.copy(rawCalendar = LoadState.ErrorState(message), instantRanges = LoadState.ErrorState(message), errorEvent = Event(message))
                    }
                }
            }
        }
    }

    fun toggleDisplayMode() {
        mutableState.update {
            it.copy(displayMode = if (it.displayMode == InstantBookingState.DisplayMode.Calendar) InstantBookingState.DisplayMode.Ranges else InstantBookingState.DisplayMode.Calendar)
        }
    }

    /** Switches the range's days: an active range off, a passed one on. */
    suspend fun toggle(rangeId: Long) {
        val range = mutableState.value.instantRanges.getData()?.firstOrNull { it.id == rangeId }
        val start = range?.startDate
        if (range == null || start == null) {
            mutableState.update { it.copy(toggleEvent = Event(LoadState.ErrorState("No such range"))) }
            return
        }
        when (val result = repository.setInstantReservation(roomId, !range.active, ValueSpec.Range(start, range.endDate ?: start))) {
            is Result.Success -> {
                mutableState.update { it.copy(toggleEvent = Event(LoadState.SuccessState(Unit))) }
                changed.value = Event(true)
            }
            is Result.Failure -> mutableState.update { it.copy(toggleEvent = Event(LoadState.ErrorState(result.error.toMessage()))) }
        }
    }

    class Factory(private val roomId: Long, private val repository: HostRoomRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = InstantBookingViewModel(roomId, repository) as T
    }
}

/** Written (it stands nowhere): the toggle of one range, run in the view model's scope. */
class ToggleInstantTask(
    private val viewModel: InstantBookingViewModel,
    private val rangeId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggle(rangeId)
    }
}
