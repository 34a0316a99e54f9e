/*
 * Holds the referral screen state in a MutableStateFlow and starts loading referral info when the
 * view model is created. The load moves userReferralInfo from Empty to Loading and then to Ok or
 * Error, depending on the repository result. Each update copies the current state, so the other
 * fields keep their values.
 */
package ir.cyvimex.profile.guestreferral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import dagger.internal.Provider
import app.repository2.ListingRepository2
import guest.referral.GuestReferralState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GuestReferralViewModel(
    val roomRepository: ListingRepository2
) : ViewModel() {

    val state = MutableStateFlow(
        GuestReferralState("09", null, Result2.Empty, null, null, false)
    )

    init {
        getUserReferralInfo()
    }

    /**
     * Loading is set before the coroutine starts, so collectors see the indicator state before any
     * result. Calling this again launches another load.
     */
    fun getUserReferralInfo() {
        state.value = state.value.copy(userReferralInfo = Result2.Loading())
        viewModelScope.launch {
            // A repository Failure keeps its error inside Result2.Error, and a Success wraps its
            // value in Result2.Ok.
            when (val result = roomRepository.getFavorites()) {
                is Result.Failure -> state.value =
                    state.value.copy(userReferralInfo = Result2.Error(result.error))

                is Result.Success -> state.value =
                    state.value.copy(userReferralInfo = Result2.Ok(result.value))
            }
        }
    }

    class ViewModelFactory(
        private val provider: Provider<*>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked here. If the provider yields another type, the
            // ClassCastException appears where the caller uses the result.
            return provider.get() as T
        }
    }
}
