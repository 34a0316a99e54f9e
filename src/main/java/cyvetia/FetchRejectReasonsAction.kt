/*
 * Requests the reject reasons and publishes either the list or the error message and code on
 * rejectReasons, which reasonItems combines with the selection.
 */
package cyvetia

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import kotlinx.coroutines.launch

internal fun HostingDetailViewModel.fetchRejectReasons() {
    viewModelScope.launch {
        val result = repository.getRejectReasons()
        when (result) {
            is Result.Success -> {
                rejectReasons.value = Result2.Ok(result.value)
            }
            is Result.Failure -> {
                rejectReasons.value = Result2.Error(result.error.toMessage(), result.errorCode)
            }
        }
    }
}
