/*
 * Loads the bank list and the user's info in parallel when created, then preselects the bank whose
 * id matches the user's bank type. Screens read one HostProfileCompletionState through
 * uiStateFlow, and each change replaces it with a copy. retry submits the chosen bank and profile
 * image and records the progress in loadingState.
 */
package app.bankmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.model.BankEntity
import app.repository.AuthenticationRepositoryImpl
import app.repository2.ReviewRepository
import dagger.internal.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class HostProfileCompletionViewModel(
    private val walletRepository: ReviewRepository,
    internal val authRepository: AuthenticationRepositoryImpl,
) : ViewModel() {
    /**
     * Every update copies uiState.value, so fields a step does not name keep their previous
     * values.
     */
    internal val uiState = MutableStateFlow(HostProfileCompletionState())
    val uiStateFlow = uiState.asStateFlow()
    /**
     * receiveAsFlow delivers each event to only one collector, and a default Channel has no
     * buffer, so a send waits until it is received.
     */
    internal val events = Channel<UiResult>()
    internal val eventFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch {
            // اجرای همزمان درخواست‌ها با استفاده از async
            val banksDeferred = async { walletRepository.getRoomTypes() }
            val userInfoDeferred = async { authRepository.remoteSource.getUserInfo() }

            // Both awaits must finish before anything is written, so neither result reaches the
            // state until the slower call returns.
            val bankTypesResult = banksDeferred.await()
            val userInfoResult = userInfoDeferred.await()

            if (bankTypesResult is Result.Success) {
                uiState.value =
                    uiState.value.copy(
                        banks = Result2.Ok(bankTypesResult.value),
                    )
            } else if (bankTypesResult is Result.Failure) {
                uiState.value =
                    uiState.value.copy(
                        banks = Result2.Error(bankTypesResult.error),
                    )
            }

            // When user info fails, userInfo keeps its default and selectedBank stays null, and no
            // error is written to the state.
            if (userInfoResult is Result.Success) {
                if (bankTypesResult is Result.Success) {
                    // Matching ignores case, so a bankType of "abc" selects a bank whose bankId is
                    // "ABC". With no match, selectedBank becomes null.
                    val selectedBank: BankEntity? =
                        bankTypesResult.value.firstOrNull {
                            it.bankId.equals(userInfoResult.value.bankType, ignoreCase = true)
                        }
                    uiState.value =
                        uiState.value.copy(selectedBank = selectedBank, userInfo = userInfoResult.value)
                }else{
                    uiState.value =
                        uiState.value.copy(selectedBank = null, userInfo = userInfoResult.value)
                }
            }
        }
    }

    class ViewModelFactory(
        private val provider: Provider<HostProfileCompletionViewModel>,
    ) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and casts the provider's instance, so it works only when
         * asked for HostProfileCompletionViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
    }

    fun clearError() {
        uiState.value =
            uiState.value.copy(
                error = FieldState(),
            )
    }

    /**
     * Marks the submit as loading first, then sends the current selectedBank and
     * selectedProfileImageUri. The outcome lands in loadingState as Ok with the returned value, or
     * as Error.
     */
    fun retry() {
        uiState.value =
            uiState.value.copy(
                loadingState = Result2.Loading(),
            )
        viewModelScope.launch {
            when (
                val result =
                    authRepository.updateHostInfo(
                        uiState.value.selectedBank,
                        uiState.value.selectedProfileImageUri,
                    )
            ) {
                is Result.Success -> {
                    uiState.value = uiState.value.copy(loadingState = Result2.Ok(result.value))
                }

                is Result.Failure -> {
                    uiState.value = uiState.value.copy(loadingState = Result2.Error(result.error))
                }
            }
        }
    }
}
