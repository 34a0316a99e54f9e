/*
 * Holds the bank list as a LiveData of Result2 states and loads it from the repository in the view
 * model's coroutine scope.
 */
package ir.cyvimex.bankaccount.bankpicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.BankEntity
import kotlinx.coroutines.launch
import app.livedata.InitialLiveData
import picker.BankPickerViewModelProvider
import app.repository2.ReviewRepository
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import timber.log.Timber

class BankPickerViewModel(
    private val walletRepository: ReviewRepository
) : ViewModel() {

    class ViewModelFactory(private val bankProvider: BankPickerViewModelProvider) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored and the provider's object is cast to T, so this
            // factory only serves BankPickerViewModel.
            return bankProvider.get() as T
        }
    }

    private val mutableBanks = InitialLiveData<List<BankEntity>>()
    val banks: InitialLiveData<List<BankEntity>> = mutableBanks

    fun fetchBanks() {
        Timber.d("fetchBanks: ")
        // Loading is published synchronously before the launch, and calling again starts another
        // request, so whichever request finishes last sets the final value.
        mutableBanks.value = Result2.Loading()
        viewModelScope.launch {
            when (val res = walletRepository.getRoomTypes()) {
                is Result.Success -> {
                    mutableBanks.value = Result2.Ok(res.value)
                }
                is Result.Failure -> {
                    mutableBanks.value = Result2.Error(res.error.toMessage(), res.errorCode)
                }
            }
        }
    }
}
