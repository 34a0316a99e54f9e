/*
 * Owns the mutable queue state, exposes it read-only to the screen, and launches page fetches in
 * the view model's scope.
 */
package app.search.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.ReviewRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentQueueViewModel(
    val repository: ReviewRepository,
) : ViewModel() {
    val state = MutableStateFlow(PaymentQueueState())
    val stateFlow = state.asStateFlow()

    fun loadNextPage() {
        // Returns without fetching unless hasMore is set, and the page index comes from the state
        // as it was before replacement.
        val loading = state.value.transactions.takeIf { it.hasMore } ?: return
        // The state is replaced before the launch, so the later fetch builds on this updated
        // state.
        state.value = PaymentQueueState(state.value.transactions.toLoaded())
        viewModelScope.launch {
            FetchWithdrawTicketsAction(viewModel = this@PaymentQueueViewModel, page = loading.pageCount).invoke()
        }
    }
}
