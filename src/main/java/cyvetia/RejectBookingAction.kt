/*
 * Sends a rejection request and reports the outcome as a one-shot result on _rejectResult. On
 * success, the returned value also replaces the detail in _state.
 */
package cyvetia

import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.EmptySerializable
import app.model.RejectionRequestEntity
import app.model.HostingDetailEntity as RentDetail
import kotlinx.coroutines.launch

internal fun HostingDetailViewModel.rejectBooking(request: RejectionRequestEntity, detail: RentDetail) {
    viewModelScope.launch {
        val result = repository.getRecommendations(request)
        when (result) {
            is Result.Success -> {
                // The result event is set before the state update, and setValue notifies
                // synchronously, so rejectResult observers see success before the new detail. On
                // failure, _state is left unchanged.
                _rejectResult.value = ConsumableEvent(Result2.Ok(EmptySerializable()))
                val current = _state.value
                _state.value = current?.copy(detail = Result2.Ok(result.value))
            }
            is Result.Failure -> {
                _rejectResult.value = ConsumableEvent(Result2.Error(result.error.toMessage(), result.errorCode))
            }
        }
    }
}
