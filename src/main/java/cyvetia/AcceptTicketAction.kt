/*
 * Runs a repository call for the booking in the view model scope and folds the outcome into the
 * screen state. Success replaces detail, and failure sets a one-shot error message.
 */
package cyvetia

import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import kotlinx.coroutines.launch

internal fun HostingDetailViewModel.acceptTicket(bookingId: Long) {
    viewModelScope.launch {
        val result = repository.getRating(bookingId)
        val current = _state.value
        when (result) {
            is Result.Success -> {
                // When _state holds null, copy is skipped and the result is dropped.
                _state.value = current?.copy(detail = Result2.Ok(result.value))
            }
            is Result.Failure -> {
                _state.value = current?.copy(error = ConsumableEvent(result.error.toMessage()))
            }
        }
    }
}
