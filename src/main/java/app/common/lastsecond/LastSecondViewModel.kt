package app.common.lastsecond

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.core.state.LoadState
import app.common.result.Result
import app.common.result.toMessage
import core.app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): loads the host's last-second discount as it is created and on
 * [retry]. A reload that fails while an entry is shown keeps the entry and hands the error on once.
 */
class LastSecondViewModel(private val repository: LastSecondRepository) : ViewModel() {
    private val mutableState = MutableStateFlow(LastSecondViewState(LoadState.LoadingState()))

    @JvmField
    val state: StateFlow<LastSecondViewState> = mutableState

    init {
        retry()
    }

    fun retry() {
        val shown = mutableState.value.loadState as? LoadState.Success
        if (shown == null) mutableState.value = LastSecondViewState(LoadState.LoadingState())
        viewModelScope.launch {
            mutableState.value = when (val result = repository.getLastSecond()) {
                is Result.Success -> LastSecondViewState(LoadState.Success(result.value))
                is Result.Failure -> {
                    val error = LoadState.Error<app.common.data.model.LastSecondData>(Exception(result.error.toMessage()))
                    if (shown != null) LastSecondViewState(shown, Event(error)) else LastSecondViewState(error)
                }
            }
        }
    }

    /** Creates the view model with its repository (the screen's assisted factory). */
    fun interface Factory {
        fun create(): LastSecondViewModel
    }
}
