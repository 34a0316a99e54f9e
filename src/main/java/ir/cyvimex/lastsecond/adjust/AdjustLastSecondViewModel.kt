/*
 * State starts as loading. init starts collecting events and then calls load. Discount and time
 * events only copy the state. Submit and Deactivate go through send, which needs loaded info and
 * publishes first a loading submitEvent, then the call's result. The collector handles one event
 * at a time, so a running send holds back later events until its call returns.
 */
package ir.cyvimex.lastsecond.adjust

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.core.state.LoadState
import app.common.result.Result
import app.common.result.TimeOfDay
import app.common.result.toMessage
import core.app.util.event.Event
import ir.cyvimex.data.model.LastSecondInfo
import ir.cyvimex.lastsecond.AdjustLastSecondRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): loads the room's data as it is created, keeps the chosen hour and
 * percent (the active discount's at first), and sets or removes the discount on the screen's events.
 */
class AdjustLastSecondViewModel(private val repository: AdjustLastSecondRepository) : ViewModel() {
    private val mutableState = MutableStateFlow(AdjustLastSecondState(LoadState.LoadingState()))

    @JvmField
    val state: StateFlow<AdjustLastSecondState> = mutableState

    /**
     * The 16-slot buffer lets non-suspending emits such as tryEmit succeed while the collector is
     * busy, up to 16 pending events.
     */
    @JvmField
    val events = MutableSharedFlow<AdjustLastSecondEvent>(extraBufferCapacity = 16)

    init {
        // The shared flow has no replay, so events emitted before this collector subscribes are
        // lost.
        viewModelScope.launch {
            events.collect { event ->
                when (event) {
                    is DiscountChanged -> mutableState.update { it.copy(discount = event.discount) }
                    is TimeChanged -> mutableState.update { it.copy(time = event.time) }
                    Retry -> load()
                    Submit -> send { info, state ->
                        val discount = state.discount ?: return@send Result.Failure<Any>(app.common.result.AppError.MessageError(""))
                        // With no chosen hour, the discount starts at 15:00.
                        repository.submit(info, discount, state.time ?: TimeOfDay(15, 0))
                    }
                    Deactivate -> send { info, _ -> repository.deactivate(info) }
                }
            }
        }
        load()
    }

    private fun load() {
        // Loading is set at once, before the coroutine, so a Retry shows progress immediately.
        mutableState.update { it.copy(info = LoadState.LoadingState()) }
        viewModelScope.launch {
            when (val result = repository.getInfo()) {
                is Result.Success -> mutableState.update {
                    val active = result.value.activation
                    // An active discount overwrites the chosen values: 20% from 18:00 gives
                    // discount 20 and time 18:00. Without one, the user's earlier choices are
                    // kept.
                    it.copy(info = LoadState.Success(result.value), time = active?.startTime ?: it.time, discount = active?.percent ?: it.discount)
                }
                is Result.Failure -> mutableState.update { it.copy(info = LoadState.Error(Exception(result.error.toMessage()))) }
            }
        }
    }

    /** Runs [call] on the loaded data; its result becomes the submit event, then the data loads again. */
    private suspend fun send(call: suspend (LastSecondInfo, AdjustLastSecondState) -> Result<*>) {
        val current = mutableState.value
        // If the info is not loaded, nothing is sent and no submitEvent appears.
        val info = (current.info as? LoadState.Success)?.data ?: return
        // The loading event lets the screen show progress while the call runs.
        mutableState.update { it.copy(submitEvent = Event(LoadState.LoadingState<Any>())) }
        val event: LoadState<*> = when (val result = call(info, current)) {
            is Result.Success -> LoadState.Success(result.value)
            is Result.Failure -> LoadState.Error<Any>(Exception(result.error.toMessage().ifEmpty { null }))
        }
        mutableState.update { it.copy(submitEvent = Event(event)) }
    }

    /** Creates the view model with its repository (the screen's assisted factory). */
    fun interface Factory {
        /**
         * Each call makes a new instance. AdjustLastSecondModule keeps one per fragment store.
         */
        fun create(): AdjustLastSecondViewModel
    }
}
