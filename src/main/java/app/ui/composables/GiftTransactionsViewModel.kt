/*
 * Keeps the screen state in one MutableStateFlow and exposes it read-only as uiState. Each update
 * replaces the whole GiftTransactionsState through copy. Transactions load once at construction
 * and again on retry, moving from Loading to Ok or Error according to the repository's ApiResult.
 * Report pages load on demand from the list, and each response is folded into the paged state with
 * withResult.
 */
package app.ui.composables

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result as ApiResult
import app.common.result.Result2 as Result
import app.model.PaginationEntity
import app.repository2.ReviewRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GiftTransactionsViewModel internal constructor(private val repository: ReviewRepository) :
    ViewModel() {

    private val stateFlow = MutableStateFlow(GiftTransactionsState())
    val uiState = stateFlow.asStateFlow()

    init {
        loadTransactions()
    }

    /**
     * loads the gift transactions and keeps them in the screen state
     */
    fun loadTransactions() {
        stateFlow.value = stateFlow.value.copy(transactions = Result.Loading())

        viewModelScope.launch {
            when (val transactions = repository.getFaq()) {
                is ApiResult.Success -> stateFlow.value =
                    stateFlow.value.copy(transactions = Result.Ok(transactions.value))
                is ApiResult.Failure -> stateFlow.value =
                    stateFlow.value.copy(transactions = Result.Error(transactions.error))
            }
        }
    }

    fun loadMoreTransactions() {

        val pagedState = stateFlow.value.transactionsReports

        // Returns at once when the paged state reports no further pages, so later end-of-list
        // signals do nothing.
        if (!pagedState.hasMore) return

        // Only while there are no report items yet is the state switched to its loaded form, which
        // the list shows as a spinner; once items exist they stay on screen while the next page
        // loads.
        if (!uiState.value.transactionsReports.hasItems()) {
            val value = stateFlow.value
            stateFlow.value = value.copy(transactionsReports = value.transactionsReports.toLoaded())
        }

        viewModelScope.launch {

            // The page number is pageCount as read when loadMoreTransactions was called, not when
            // the coroutine runs.
            loadReports(pagedState.pageCount)
        }
    }

    private suspend fun loadReports(page: Int) {
        val reports = repository.getLocationInfo(PaginationEntity(10, page))
        // The state is read again after the suspending call, so the transactions part is not
        // overwritten with an older copy.
        stateFlow.value = stateFlow.value.copy(
            transactionsReports = stateFlow.value.transactionsReports.withResult(reports)
        )
    }
}
