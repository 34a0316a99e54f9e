package core.app.hosting.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.HostingDetailEntity
import app.repository2.ListingRepository
import kotlinx.coroutines.launch

/**
 * The new booking alert's state: [alert] is the host's answer to the booking (none yet, being
 * sent, accepted, or refused with the server's message). Accepting is the request list's accept
 * ([ListingRepository.getRating], the booking request's accept).
 */
class HostingAlertViewModel(private val repository: ListingRepository) : ViewModel() {
    private val _alert = MutableLiveData<Result2<HostingDetailEntity>?>(null)
    val alert: LiveData<Result2<HostingDetailEntity>?> = _alert

    fun accept(bookingId: Long) {
        // One request at a time: a second tap while the first is sent does nothing.
        if (_alert.value is Result2.Loading) return
        _alert.value = Result2.Loading()
        viewModelScope.launch {
            _alert.value = when (val result = repository.getRating(bookingId)) {
                is Result.Success -> Result2.Ok(result.value)
                is Result.Failure -> Result2.Error(result.error.toMessage(), result.errorCode)
            }
        }
    }

    class Factory(private val repository: ListingRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HostingAlertViewModel(repository) as T
    }
}
