/*
 * Keeps the bank-account screen state in a StateFlow and loads it from the repository. Each fetch
 * first marks the state Loading, then replaces it with Ok or Error built from the repository's
 * Result. The first fetch starts in init.
 */
package ir.cyvimex.bankaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository2.ReviewRepository
import state.BankAccountState

class BankAccountViewModel @Inject constructor(private val walletRepository: ReviewRepository) : ViewModel() {

    /**
     * Lets ViewModelProvider get instances from the Dagger Provider; it returns a
     * BankAccountViewModel for any requested class, hence the unchecked cast.
     */
    class ViewModelFactory @Inject constructor(private val provider: Provider<BankAccountViewModel>) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return provider.get() as T
        }
    }

    /**
     * Starts as Empty; init changes it to Loading straight away.
     */
    private val state = MutableStateFlow(BankAccountState(Result2.Empty))
    val uiState = state.asStateFlow()

    init {
        fetchBankAccount()
    }

    fun fetchBankAccount() {
        // Loading is set synchronously, before the coroutine is launched, so collectors see
        // progress before the repository call suspends.
        state.value = state.value.copy(result = Result2.Loading())
        // Each call launches its own request in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            val result = walletRepository.getHouseRules()
            when (result) {
                is Result.Success -> state.value = state.value.copy(result = Result2.Ok(result.value))
                is Result.Failure -> state.value = state.value.copy(
                    result = Result2.Error(
                        message = result.error.toMessage(),
                        messageCode = result.errorCode
                    )
                )
            }
        }
    }

}
