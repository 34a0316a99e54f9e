/*
 * Loads the booking detail and then the rules sequentially in one coroutine, and merges both
 * results into the screen state.
 */
package cyvetia

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import kotlinx.coroutines.launch

internal fun HostingDetailViewModel.fetchBookingDetail(bookingId: Long) {
    viewModelScope.launch {
        val detailResult = repository.getMessages(bookingId)
        val rulesResult = repository.getBookingDetails2()
        // The state is read after both calls finish, so the copy keeps any changes made while they
        // ran.
        val current = _state.value
        // Branches are tried in order. If both calls fail, only the detail error is stored and
        // rules keep their earlier value. Rules errors show only when detail succeeded.
        when {
            detailResult is Result.Success && rulesResult is Result.Success -> {
                _state.value = current?.copy(detail = Result2.Ok(detailResult.value), rules = Result2.Ok(rulesResult.value))
            }
            detailResult is Result.Failure -> {
                _state.value = current?.copy(detail = Result2.Error(detailResult.error.toMessage(), detailResult.errorCode))
            }
            rulesResult is Result.Failure -> {
                _state.value = current?.copy(rules = Result2.Error(rulesResult.error.toMessage(), rulesResult.errorCode))
            }
        }
    }
}
