/*
 * Holds the referral screen's state. At construction it sets the referral result to Loading and
 * starts getReferralInfo in viewModelScope, which is cancelled when the ViewModel is cleared. Each
 * mutable LiveData is exposed read-only through a getter. state carries one-shot ConsumableEvent
 * results for the fragment to consume.
 */
package ir.cyvimex.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.ReferralProviderFactory
import app.common.result.Result2 as Result
import app.common.result.ConsumableEvent
import app.ui.listeners.getReferralInfo
import app.livedata.InitialLiveData
import app.model.EmptySerializable
import app.model.HostReferralUserEntity as HostReferralUser2
import app.model.ReferralInfoEntity
import app.repository2.ListingRepository2
import kotlinx.coroutines.launch

class ReferralViewModel(val roomRepository: ListingRepository2) : ViewModel() {

    @JvmField
    val mutableReferral = InitialLiveData<ReferralInfoEntity>()
    val referral: LiveData<Result<ReferralInfoEntity>> get() = mutableReferral

    val mutableReferralList = InitialLiveData<List<HostReferralUser2>>()
    val referralList: LiveData<Result<List<HostReferralUser2>>> get() = mutableReferralList

    val mutableState = MutableLiveData<ConsumableEvent<Result<EmptySerializable>>>()
    val state: LiveData<ConsumableEvent<Result<EmptySerializable>>> get() = mutableState

    init {
        mutableReferral.value = Result.Loading()
        viewModelScope.launch {
            getReferralInfo()
        }
    }

    class ViewModelFactory(private val provider: ReferralProviderFactory) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns whatever the provider yields, cast unchecked to T, so a
         * wrong type would only fail where the caller uses the result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T

    }
}
