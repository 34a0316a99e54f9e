package app.core.bankaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.common.result.ConsumableEvent
import app.core.common.state.Change
import app.core.common.state.LoadState
import app.repository2.ReviewRepository

/**
 * Written (it stands nowhere): the older Java new account form's view model: each field's change,
 * the picked bank, and the send's state ([submitStatus], handed on as one-time [state] events) and
 * the server's [message]. [SubmitNewAccount] sends the form.
 */
class NewAccountViewModel(internal val repository: ReviewRepository) : ViewModel() {
    @JvmField val firstName = MutableLiveData<Change<*>>()
    @JvmField val lastName = MutableLiveData<Change<*>>()
    @JvmField val cardNumber = MutableLiveData<Change<*>>()
    @JvmField val shebaNumber = MutableLiveData<Change<*>>()
    @JvmField val accountNumber = MutableLiveData<Change<*>>()
    @JvmField val bank = MutableLiveData<Change<*>>()
    @JvmField val submitStatus = MutableLiveData<LoadState<Unit>>()
    @JvmField val message = MutableLiveData<String?>()
    @JvmField val state: LiveData<ConsumableEvent<LoadState<Unit>>> = submitStatus.map { ConsumableEvent(it) }

    class ViewModelFactory(private val repository: ReviewRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NewAccountViewModel(repository) as T
    }
}
