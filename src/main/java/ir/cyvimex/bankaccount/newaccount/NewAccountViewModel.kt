package ir.cyvimex.bankaccount.newaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.model.EmptySerializable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.mapper.IndexedApiFactory
import app.repository2.ReviewRepository
import bankaccount.newaccount.state.NewAccountState

class NewAccountViewModel(
    private val repository: ReviewRepository
) : ViewModel() {
    /**
     * Starts with no selected bank and no result. It is internal so the fragment can write
     * selectedBank directly.
     */
    internal val state = MutableStateFlow(NewAccountState(null, null))
    val stateFlow = state.asStateFlow()

    /**
     * Sends the form's account for the bank picked in [state] (the API keeps one account a user: it
     * replaces the ones before). The owner's name is split at its first space into first and last
     * name. The outcome, Loading first, is published as the state's newAccountResult.
     */
    fun addNewAccount(request: NewAccountRequest) {
        state.value = state.value.copy(newAccountResult = ConsumableEvent(Result2.Loading()))
        val names = request.bankOwnerName.split(" ", limit = 2)
        viewModelScope.launch {
            val result = repository.getAddressDetail(
                names[0],
                names.getOrElse(1) { "" }.trim(),
                state.value.selectedBank?.bankId.orEmpty(),
                request.bankShaba,
                request.bankNumber,
                "",
            )
            state.value = state.value.copy(
                newAccountResult = ConsumableEvent(
                    when (result) {
                        is Result.Success -> Result2.Ok(EmptySerializable())
                        is Result.Failure -> Result2.Error(result.error)
                    }
                )
            )
        }
    }
    class Factory(
        private val provider: IndexedApiFactory
    ): ViewModelProvider.Factory{
        // create returns whatever the provider gives, whatever modelClass asks for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provider.get() as T
        }
    }
}
