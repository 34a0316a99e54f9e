package ir.cyvimex.bankaccount.newaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
